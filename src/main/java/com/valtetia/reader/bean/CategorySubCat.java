/*
 * Data holder for a subcategory that holds only its name and its link.
 */
package com.valtetia.reader.bean;

public class CategorySubCat extends Jsonable {
    public String category;
    public String url;
}
