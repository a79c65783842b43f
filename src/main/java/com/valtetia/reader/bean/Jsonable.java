/*
 * Empty base class with no members; every data holder shown here extends it.
 */
package com.valtetia.reader.bean;

public class Jsonable {
}
