/*
 * Holds one message as a single public text string.
 */
package com.smart.religion.model;

public class FridayMsgItem {
    public String text;
}
