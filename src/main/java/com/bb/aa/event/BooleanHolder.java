/*
 * A mutable boolean in one public field, shareable between callers.
 */
package com.bb.aa.event;

public class BooleanHolder{

    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

}
