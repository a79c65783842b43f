/*
 * Data holder for an update offer: download link, version code and name, changelog.
 */
package com.valtetia.reader.bean;

public class AppUpdate extends Jsonable {
    public String url;
    public int version_code;
    public String version_name;
    public String changelog;
}
