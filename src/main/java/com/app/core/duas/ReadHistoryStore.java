package com.app.core.duas;

import io.objectbox.Box;
import com.bb.aa.database.BoxStoreHolder;
import com.app.core.v3.DateFormatter;
import com.evtator.common.objectbox.DoasReadHistory;
import com.evtator.common.objectbox.DoasReadHistory_;

import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public final class ReadHistoryStore {
   public static final ReadHistoryStore instance = new ReadHistoryStore();
   public static final Box<DoasReadHistory> box;

   static {
      // box is fixed at class load; when it is null, hasReadToday returns false and removals and
      // puts are skipped.
      BoxStore store = BoxStoreHolder.instance.getBoxStore();
      box = store != null ? store.boxFor(DoasReadHistory.class) : null;
   }

   // Applies the default arguments: mask bits 2 and 4 reset the item and detail ids to 0.
   public static boolean hasReadToday(ReadHistoryStore store, int sceneInfoId, int sceneItemId, int detailItemId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         sceneItemId = 0;
      }

      if ((mask & 4) != 0) {
         detailItemId = 0;
      }

      // store must not be null; marker has no effect on the result.
      return store.hasReadToday(sceneInfoId, sceneItemId, detailItemId);
   }

   // Deletes today's history entries for the same scene, item and detail.
   public final void removeTodayHistory(DoasReadHistory saveData) {
      if (box == null) {
         return;
      }
      QueryBuilder<DoasReadHistory> builder = box.query();
      Property<DoasReadHistory> property = DoasReadHistory_.sceneInfoId;
      builder.equal(property, saveData.sceneInfoId);
      property = DoasReadHistory_.sceneItemId;
      builder.equal(property, saveData.sceneItemId);
      property = DoasReadHistory_.detailItemId;
      builder.equal(property, saveData.detailItemId);
      // Matches only entries whose createTimeDay equals today's date in yyyy-MM-dd form, so stored
      // days must use that same format.
      builder.equal(DoasReadHistory_.createTimeDay, DateFormatter.formatToday(DateFormatter.getFormatter("yyyy-MM-dd")), QueryBuilder.StringOrder.CASE_INSENSITIVE);
      builder.build().remove();
   }

   // Ids of 0 or less are left out of the match.
   public final boolean hasReadToday(int sceneInfoId, int sceneItemId, int detailItemId) {
      boolean read = false;
      if (box == null) {
         return false;
      }
      QueryBuilder<DoasReadHistory> builder = box.query();
      Property<DoasReadHistory> property = DoasReadHistory_.sceneInfoId;
      // sceneInfoId is always part of the match, even when it is 0.
      builder.equal(property, sceneInfoId);
      if (sceneItemId > 0) {
         property = DoasReadHistory_.sceneItemId;
         builder.equal(property, sceneItemId);
      }

      if (detailItemId > 0) {
         property = DoasReadHistory_.detailItemId;
         builder.equal(property, detailItemId);
      }

      builder.equal(DoasReadHistory_.createTimeDay, DateFormatter.formatToday(DateFormatter.getFormatter("yyyy-MM-dd")), QueryBuilder.StringOrder.CASE_INSENSITIVE);
      // Any matching entry for today counts as read.
      if (builder.build().count() > 0L) {
         read = true;
      }

      return read;
   }

   public final void replaceHistory(DoasReadHistory saveData) {
      // Clearing today's matching entries first leaves at most one entry per scene, item, detail
      // and day after this call.
      removeTodayHistory(saveData);
      if (box != null) {
         box.put(saveData);
      }

   }
}
