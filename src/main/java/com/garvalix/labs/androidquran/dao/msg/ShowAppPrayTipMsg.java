/*
 * Serializable message carrying two strings, a title and a content text.
 */
package com.garvalix.labs.androidquran.dao.msg;

import java.io.Serializable;

public class ShowAppPrayTipMsg implements Serializable {

    public String title;
    public String content;
}
