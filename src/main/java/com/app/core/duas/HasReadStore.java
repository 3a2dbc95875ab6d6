/*
 * Tracks which dua entries are marked as read, using an ObjectBox box behind a single static
 * instance, and can open the detail screen for a read entry. The box is resolved once at class
 * load. When the store is missing it stays null, so removals and saves are skipped, isRead answers
 * false and getRead answers null. updateRead takes the current read state from the caller and
 * flips it.
 */
package com.app.core.duas;

import android.content.Context;
import android.os.Bundle;

import io.objectbox.Box;
import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.util.IntentJumper;
import com.evtator.common.objectbox.DoasHasReadItem;
import com.smart.religion.model.DoasSceneInfo;
import com.smart.religion.model.DoasSceneItemInfo;
import com.smart.religion.ui.activity.duas.DoasDetailActivity;

import io.objectbox.BoxStore;

import java.util.List;

public final class HasReadStore {
   public static final HasReadStore instance = new HasReadStore();
   public static final Box<DoasHasReadItem> box;

   static {
      BoxStore store = BoxStoreHolder.instance.getBoxStore();
      box = store != null ? store.boxFor(DoasHasReadItem.class) : null;
   }

   public final boolean isRead(long id) {
      Box<DoasHasReadItem> readItems = box;
      // A missing box and an absent id both count as unread.
      return (readItems != null ? readItems.get(id) : null) != null;
   }

   public final void openDetail(DoasHasReadItem item, final Context context) {
      final Bundle bundle = new Bundle();
      final DoasSceneItemInfo info = new DoasSceneItemInfo();
      info.id = item.sceneItemId;
      info.name = item.sceneItemName;
      info.number = item.sceneItemNum;
      // The bundle carries a scene item and scene info rebuilt from the stored ids, name and
      // number, plus the item id.
      bundle.putSerializable("data", info);
      DoasSceneInfo sceneInfo = new DoasSceneInfo();
      sceneInfo.id = item.sceneInfoId;
      bundle.putSerializable("sceneInfo", sceneInfo);
      bundle.putLong("id", item.id);
      IntentJumper.jumpForResult(context, DoasDetailActivity.class, bundle, 3);
   }

   public final void removeRead(long id) {
      Box<DoasHasReadItem> readItems = box;
      if (readItems != null) {
         readItems.remove(id);
      }
   }

   public final List<DoasHasReadItem> getRead() {
      List<DoasHasReadItem> readItems;
      if (box != null) {
         readItems = box.getAll();
      } else {
         readItems = null;
      }

      return readItems;
   }

   public final void saveRead(DoasHasReadItem item) {
      if (box != null) {
         // Removing first replaces an earlier entry with the same id.
         removeRead(item.id);
      }

      if (box != null) {
         box.put(item);
      }

   }

   // Toggles the read mark: an item already marked as read gets removed, otherwise it is saved.
   public final void updateRead(boolean read, DoasHasReadItem item) {
      if (read) {
         removeRead(item.id);
      } else {
         saveRead(item);
      }
   }
}
