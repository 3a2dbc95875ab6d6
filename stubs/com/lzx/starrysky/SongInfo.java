// Stand-in for StarrySky's SongInfo (not served by the registry): one playable track and the app's own object
// attached to it.
package com.lzx.starrysky;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Objects;

public class SongInfo implements Parcelable {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String artist = "";
    private String songCover = "";
    private long duration = -1;
    private HashMap<String, String> headData = new HashMap<>();
    private Object objectValue;

    public SongInfo() {
    }

    public SongInfo(String songId, String songUrl, String songName, String artist) {
        this(songId, songUrl, songName, artist, "");
    }

    public SongInfo(String songId, String songUrl, String songName, String artist, String songCover) {
        this.songId = songId;
        this.songUrl = songUrl;
        this.songName = songName;
        this.artist = artist;
        this.songCover = songCover;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public HashMap<String, String> getHeadData() {
        return headData;
    }

    public Object getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(Object objectValue) {
        this.objectValue = objectValue;
    }

    /** Two songs are the same song when their ids are equal. */
    @Override
    public boolean equals(Object other) {
        return other instanceof SongInfo && Objects.equals(songId, ((SongInfo) other).songId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(songId);
    }

    @Override
    public String toString() {
        return "SongInfo(songId=" + songId + ", songUrl=" + songUrl + ", songName=" + songName + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The attached object is not written: it stays with this process's copy. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songId);
        dest.writeString(songUrl);
        dest.writeString(songName);
        dest.writeString(artist);
        dest.writeString(songCover);
        dest.writeLong(duration);
        dest.writeSerializable(headData);
    }

    @SuppressWarnings("unchecked")
    public static final Creator<SongInfo> CREATOR = new Creator<SongInfo>() {
        @Override
        public SongInfo createFromParcel(Parcel in) {
            SongInfo info = new SongInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            info.duration = in.readLong();
            info.headData = (HashMap<String, String>) in.readSerializable();
            return info;
        }

        @Override
        public SongInfo[] newArray(int size) {
            return new SongInfo[size];
        }
    };
}
