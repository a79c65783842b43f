/*
 * Plain data holder for one ad: title, image, link, description, type and action.
 */
package com.valtetia.reader.bean;

public class AdsBean extends Jsonable {
    public String title;
    public String img;
    public String url;
    public String description;
    public String type;
    public String action;
}
