/*
 * Immutable pair of a SuraAyah and the SongInfo queued for it, compared by value so two pairs with
 * equal parts count as the same playback item.
 */
package com.app.core.audio;

import kotlin.jvm.internal.Intrinsics;
import com.lzx.starrysky.SongInfo;
import com.garvalix.data.model.SuraAyah;

/**
 * 保存当前播放数据
 */
public final class SuraAyahSongInfo {

    public final SuraAyah suraAyah;

    public final SongInfo songInfo;

    public final SongInfo getSongInfo() {
        return this.songInfo;
    }

    public final SuraAyah getSuraAyah() {
        return this.suraAyah;
    }

    public SuraAyahSongInfo(SuraAyah suraAyah, SongInfo songInfo) {
        // Both parts are required; passing null for either one fails here, before any field is
        // set.
        Intrinsics.checkNotNullParameter(suraAyah, "suraAyah");
        Intrinsics.checkNotNullParameter(songInfo, "songInfo");
        this.suraAyah = suraAyah;
        this.songInfo = songInfo;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuraAyahSongInfo) {
                SuraAyahSongInfo that = (SuraAyahSongInfo)other;
                // Equality needs both parts to match through their own equals; a matching ayah
                // alone is not enough.
                if (Intrinsics.areEqual(this.suraAyah, that.suraAyah) && Intrinsics.areEqual(this.songInfo, that.songInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        SuraAyah ayah = this.suraAyah;
        // Combines the two hashes as ayahHash * 31 + songHash, so hashes 2 and 5 give 67,
        // consistent with equals using both parts.
        int result = (ayah != null ? ayah.hashCode() : 0) * 31;
        SongInfo info = this.songInfo;
        int hash = (info != null ? info.hashCode() : 0) + result;
        return hash;
    }

    public String toString() {
        return "SuraAyahSongInfo(suraAyah=" + this.suraAyah + ", songInfo=" + this.songInfo + ")";
    }
}
