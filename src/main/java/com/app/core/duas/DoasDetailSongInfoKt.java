/*
 * Turns a dua detail into a SongInfo for the player, returning null when it has neither audio nor
 * a positive sura, so callers must handle null.
 */
package com.app.core.duas;

import android.text.TextUtils;

import com.bb.aa.core.QuranSingletons;
import com.lzx.starrysky.SongInfo;
import com.smart.religion.model.DoasDetailItemInfo;

public final class DoasDetailSongInfoKt {
   // Builds a song from the detail's own audio, or else from its sura and ayah.
   public static final SongInfo toSongInfo(DoasDetailItemInfo detail) {
      SongInfo info;
      if (!TextUtils.isEmpty(detail.audio)) {
         info = new SongInfo();
         String value = detail.audio;
         info.setSongUrl(value);
         value = detail.refrence;
         info.setSongName(value);
         value = detail.audio;
         // The audio URL doubles as the song id, so details sharing a URL share an id.
         info.setSongId(value);
      } else if (detail.sura > 0) {
         info = QuranSingletons.instance.getSongInfo(detail.sura, detail.ayah);
         info.setObjectValue(new Object());
      } else {
         info = null;
      }

      return info;
   }
}
