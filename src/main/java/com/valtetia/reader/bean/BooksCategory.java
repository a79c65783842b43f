/*
 * Wrapper of a total and a list of Category entries; the list starts empty, not null.
 */
package com.valtetia.reader.bean;

import java.util.ArrayList;

public class BooksCategory extends Jsonable {
    public int total;
    public ArrayList<Category> matches = new ArrayList<Category>();
}
