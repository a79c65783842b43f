/*
 * Data holder that holds only a title and a content string.
 */
package com.valtetia.reader.bean.baidu;

import com.valtetia.reader.bean.Jsonable;

public class BContent extends Jsonable {
    public String title;
    public String content;
}
