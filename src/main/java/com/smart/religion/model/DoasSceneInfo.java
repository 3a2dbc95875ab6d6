/*
 * Serializable holder for one scene summary: ids, type, name, icon and count.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class DoasSceneInfo implements Serializable {

    public int listId;
    public int type;
    public String name;
    public String icon;
    public int count;
    public int id;
}
