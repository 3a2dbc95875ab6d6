// Stand-in for EasyFloat's SidePattern (not served by the registry): which screen edge a floating window keeps to.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** After a drag the window moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
