/*
 * Stores favorite dua entries in an ObjectBox box held by one shared static instance, and opens
 * the detail screen for a stored favorite. The box is fetched once when the class loads. If no
 * store exists then, box stays null, writes do nothing, isFavorite gives false and getFavorites
 * gives null. updateFavorite chooses removal or saving from the flag the caller passes.
 */
package com.app.core.duas;

import android.content.Context;
import android.os.Bundle;

import io.objectbox.Box;
import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.util.IntentJumper;
import com.evtator.common.objectbox.DoasFavoriteItem;
import com.smart.religion.model.DoasSceneInfo;
import com.smart.religion.model.DoasSceneItemInfo;
import com.smart.religion.ui.activity.duas.DoasDetailActivity;

import io.objectbox.BoxStore;

import java.util.List;

public final class FavoriteStore {
   public static final FavoriteStore instance = new FavoriteStore();
   public static final Box<DoasFavoriteItem> box;

   static {
      BoxStore store = BoxStoreHolder.instance.getBoxStore();
      box = store != null ? store.boxFor(DoasFavoriteItem.class) : null;
   }

   public final boolean isFavorite(long id) {
      // Box.get returns null when no entity has that id.
      return box != null && box.get(id) != null;
   }

   public final void openDetail(DoasFavoriteItem item, Context context) {
      Bundle bundle = new Bundle();
      DoasSceneItemInfo info = new DoasSceneItemInfo();
      info.id = item.sceneItemId;
      info.name = item.sceneItemName;
      info.number = item.sceneItemNum;
      // Only ids, name and number are rebuilt from the stored item, and other scene fields stay at
      // their defaults.
      bundle.putSerializable("data", info);
      DoasSceneInfo sceneInfo = new DoasSceneInfo();
      sceneInfo.id = item.sceneInfoId;
      bundle.putSerializable("sceneInfo", sceneInfo);
      bundle.putLong("id", item.id);
      // 3 is the request code returned with the result.
      IntentJumper.jumpForResult(context, DoasDetailActivity.class, bundle, 3);
   }

   public final void removeFavorite(long id) {
      Box<DoasFavoriteItem> favorites = box;
      if (favorites != null) {
         favorites.remove(id);
      }
   }

   public final List<DoasFavoriteItem> getFavorites() {
      List<DoasFavoriteItem> favorites;
      if (box != null) {
         favorites = box.getAll();
      } else {
         favorites = null;
      }

      return favorites;
   }

   public final void saveFavorite(DoasFavoriteItem saveData) {
      if (box != null) {
         // Any entry with the same id is removed before the put.
         removeFavorite(saveData.id);
      }

      if (box != null) {
         box.put(saveData);
      }

   }

   // Toggles the favorite: an item that is already a favorite gets removed, otherwise it is saved.
   public final void updateFavorite(boolean favorited, DoasFavoriteItem saveData) {
      if (favorited) {
         removeFavorite(saveData.id);
      } else {
         saveFavorite(saveData);
      }
   }
}
