/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.bb.aa.event;

public class Holder {

}
