/*
 * Data holder for one category: its link, numeric catid, name and a list of subcategories that
 * starts empty.
 */
package com.valtetia.reader.bean;

import java.util.ArrayList;

public class Category extends Jsonable {
    public String url;
    public int catid;
    public String category;
    public ArrayList<CategorySubCat> subcat = new ArrayList<CategorySubCat>();
}
