/*
 * ObjectBox entity for one favourite item whose public fields are read directly by its cursor;
 * firstShowCheckedFlag starts as true.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;

@Entity
public class DoasFavoriteItem {
    public long id;
    public int itemNum;
    public int typeListId;
    public int sceneInfoId;
    public int sceneItemId;
    public String sceneItemName;
    public int sceneItemNum;
    public boolean firstShowCheckedFlag=true;

}
