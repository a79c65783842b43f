/*
 * Data holder for a query string, a total and a list of tips that starts empty.
 */
package com.valtetia.reader.bean;

import java.util.ArrayList;

public class QueryTip extends Jsonable {
    public String query;
    public int total;
    public ArrayList<String> tips = new ArrayList<String>();
}
