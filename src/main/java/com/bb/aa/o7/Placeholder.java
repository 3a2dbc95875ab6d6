/*
 * Declares an empty class that carries no state or behaviour.
 */
package com.bb.aa.o7;

public class Placeholder {
}
