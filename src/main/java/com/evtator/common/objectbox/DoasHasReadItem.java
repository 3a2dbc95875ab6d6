/*
 * An ObjectBox entity whose rows carry an auto-assigned long id, four int references, an item name
 * and count, and a flag that starts as true.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DoasHasReadItem {

    @Id
    public long id;

    public int itemNum;

    public int typeListId;

    public int sceneInfoId;

    public int sceneItemId;

    public String sceneItemName;

    public int sceneItemNum;

    /**
     * 第一次显示checked
     */
    public boolean firstShowCheckedFlag = true;
}
