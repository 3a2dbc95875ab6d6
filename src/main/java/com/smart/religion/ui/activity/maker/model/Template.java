/*
 * Serializable value holder pairing an int id with a url string.
 */
package com.smart.religion.ui.activity.maker.model;

import java.io.Serializable;

public class Template implements Serializable {

    public int id;
    public String url;
}
