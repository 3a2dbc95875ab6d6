/*
 * Single callback that receives an updated PersistentNotiItem on each update.
 */
package com.bb.aa.nav;

import com.smart.religion.model.PersistentNotiItem;

/**
 * Description : 常驻通知项更新回调
 */
public interface PersistentNotiListener {
    void onPersistentNotiUpdated(PersistentNotiItem item);
}
