/*
 * Flattens a DuaNodeItemSub into plain fields. It copies from the node's favorite record when one
 * is present, and otherwise from its has-read record. dataType records the source that was used: 0
 * for the favorite record and 1 for the has-read record.
 */
package com.smart.religion.model;

import com.evtator.common.objectbox.DoasFavoriteItem;
import com.evtator.common.objectbox.DoasHasReadItem;

public class DuaNodeItemSubSavedInfo {

    public long id;
    public int itemNum;
    public int typeListId;
    public int sceneInfoId;
    public int sceneItemId;
    public String sceneItemName;
    public int sceneItemNum;
    /**
     * When neither record is set, every field keeps its default: dataType 0, the numbers 0,
     * sceneItemName null and the flag false.
     */
    public int dataType = 0;
    public boolean firstShowCheckedFlag = false;

    public DuaNodeItemSubSavedInfo(DuaNodeItemSub duaNodeItemSub){
        DoasFavoriteItem favoriteItem = duaNodeItemSub.getFavoriteItem();
        if (favoriteItem != null){
            this.id = favoriteItem.id;
            this.itemNum = favoriteItem.itemNum;
            this.typeListId = favoriteItem.typeListId;
            this.sceneInfoId = favoriteItem.sceneInfoId;
            this.sceneItemId = favoriteItem.sceneItemId;
            this.sceneItemName = favoriteItem.sceneItemName;
            this.sceneItemNum = favoriteItem.sceneItemNum;
            this.dataType = 0;
            this.firstShowCheckedFlag = favoriteItem.firstShowCheckedFlag;
            // Returning here gives the favorite record priority, so a node carrying both records
            // is copied from the favorite one only.
            return;
        }
        DoasHasReadItem hasReadItem = duaNodeItemSub.getHasReadItem();
        if (hasReadItem != null){
            this.id = hasReadItem.id;
            this.itemNum = hasReadItem.itemNum;
            this.typeListId = hasReadItem.typeListId;
            this.sceneInfoId = hasReadItem.sceneInfoId;
            this.sceneItemId = hasReadItem.sceneItemId;
            this.sceneItemName = hasReadItem.sceneItemName;
            this.sceneItemNum = hasReadItem.sceneItemNum;
            this.dataType = 1;
            this.firstShowCheckedFlag = hasReadItem.firstShowCheckedFlag;
        }
    }
}
