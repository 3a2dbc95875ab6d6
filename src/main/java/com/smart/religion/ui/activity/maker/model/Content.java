/*
 * Serializable value holder pairing an int id with a text string.
 */
package com.smart.religion.ui.activity.maker.model;

import java.io.Serializable;

public class Content implements Serializable {

    public int id;
    public String text;
}
