/*
 * A Throwable that carries a public numeric error code and a message string.
 */
package com.smart.religion.tools.net;

public class ErrorCodeThrowable extends Throwable{
    public int code;
    public String message;
}
