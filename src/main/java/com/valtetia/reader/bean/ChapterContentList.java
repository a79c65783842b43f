/*
 * Wrapper of a total and a list of ChapterContent entries that starts empty.
 */
package com.valtetia.reader.bean;

import java.util.ArrayList;

public class ChapterContentList extends Jsonable {
    public int total;
    public ArrayList<ChapterContent> matches = new ArrayList<ChapterContent>();

}
