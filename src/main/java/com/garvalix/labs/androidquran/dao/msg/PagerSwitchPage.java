/*
 * Serializable message that carries a single int page position.
 */
package com.garvalix.labs.androidquran.dao.msg;

import java.io.Serializable;

public class PagerSwitchPage implements Serializable {
    public int position;
}
