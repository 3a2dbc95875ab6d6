/*
 * Serializable type group with an id, type, title and its list of DoasSceneInfo scenes.
 */
package com.smart.religion.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DoasTypeListInfo implements Serializable{

    public int id;
    public int type;
    public String title;
    public ArrayList<DoasSceneInfo> scenes;
}
