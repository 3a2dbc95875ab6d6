/*
 * Serializable scene holding its DoasDetailItemInfo entries in items, with a checked flag that
 * starts false.
 */
package com.smart.religion.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DoasSceneItemInfo implements Serializable {

    public int id;
    public String name;
    public int count;
    public int number;
    public ArrayList<DoasDetailItemInfo> items;
    public boolean firstShowCheckedFlag = false;
}
