/*
 * Serializable event with one int code, which is zero when the no-argument constructor is used.
 */
package com.evtator.common.event;

import java.io.Serializable;

public class LoginOutEvent implements Serializable {

    public int code;

    public LoginOutEvent() {

    }

    public LoginOutEvent(int code) {
        this.code = code;
    }
}
