/*
 * Declares an empty class with no fields or methods.
 */
package com.bb.aa.placeholder;

public class Placeholder {
}
