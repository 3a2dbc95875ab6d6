/*
 * Holds one app version record (ids, numeric and text version, a force value, title and content
 * text, a link, an image with two scale factors, and a boolean) and moves it through a Parcel or
 * Java serialization. writeToParcel and the Parcel constructor share one field order, and CREATOR
 * feeds parcels into that constructor.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VersionD implements Parcelable, Serializable {
    public int id;
    public int platform;
    public long versionNo;
    public String version;
    public String versionTime;
    public int force;
    public String title;
    public String content;
    public String url;
    public String image;
    public float imageScreenScale;
    public float imageScale;
    public boolean moveApp;

    public VersionD() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.platform);
        dest.writeLong(this.versionNo);
        dest.writeString(this.version);
        dest.writeString(this.versionTime);
        dest.writeInt(this.force);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.image);
        dest.writeFloat(this.imageScreenScale);
        dest.writeFloat(this.imageScale);
        // writeBoolean and readBoolean form a matched pair; in the parcel the value travels as an
        // int of 1 or 0.
        dest.writeBoolean(this.moveApp);
    }

    /**
     * Mirrors writeToParcel, reading the same types in the same order.
     */
    public VersionD(Parcel in) {
        this.id = in.readInt();
        this.platform = in.readInt();
        this.versionNo = in.readLong();
        this.version = in.readString();
        this.versionTime = in.readString();
        this.force = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.image = in.readString();
        this.imageScreenScale = in.readFloat();
        this.imageScale = in.readFloat();
        this.moveApp = in.readBoolean();
    }

    public static final Creator<VersionD> CREATOR = new Creator<VersionD>() {
        @Override
        public VersionD createFromParcel(Parcel source) {
            return new VersionD(source);
        }

        @Override
        public VersionD[] newArray(int size) {
            return new VersionD[size];
        }
    };
}
