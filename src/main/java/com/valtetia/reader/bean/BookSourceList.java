/*
 * Serializable wrapper that pairs a total with a list of BookSource entries; the list starts
 * empty, not null.
 */
package com.valtetia.reader.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BookSourceList extends Jsonable implements Serializable {
    public int total;
    public ArrayList<BookSource> matches = new ArrayList<BookSource>();
}
