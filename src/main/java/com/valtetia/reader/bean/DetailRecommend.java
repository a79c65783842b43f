/*
 * Holds a single list of Books named recommend, which starts empty; it has no total.
 */
package com.valtetia.reader.bean;

import java.util.ArrayList;

public class DetailRecommend extends Jsonable {
    public ArrayList<Books> recommend = new ArrayList<Books>();
}
