/*
 * Data holder for one BDir entry: text, cid and href strings plus an int index.
 */
package com.valtetia.reader.bean.baidu;

import com.valtetia.reader.bean.Jsonable;

public class BDir extends Jsonable {
    public String text;
    public String cid;
    public String href;
    public int index;
}
