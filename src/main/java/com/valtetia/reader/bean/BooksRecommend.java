/*
 * Wrapper of a total and a list of Books; the list starts empty, not null.
 */
package com.valtetia.reader.bean;

import java.util.ArrayList;

public class BooksRecommend extends Jsonable {
    public int total;
    public ArrayList<Books> matches = new ArrayList<Books>();
}
