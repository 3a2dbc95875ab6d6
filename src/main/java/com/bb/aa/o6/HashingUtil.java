/*
 * Declares a class that has no fields, constructors of its own or methods.
 */
package com.bb.aa.o6;

public class HashingUtil {
}
