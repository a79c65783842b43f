/*
 * Data holder that holds only a gid and a last_sort number.
 */
package com.valtetia.reader.bean;

public class PushBean extends Jsonable {
    public long gid;
    public int last_sort;
}
