/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.bb.aa.oned;

public abstract class OneDimensionalBase {
}
