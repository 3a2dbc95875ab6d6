/*
 * Share-image entry that can cross process or Intent boundaries either as a Parcelable or through
 * Java serialization. writeToParcel and the Parcel constructor must use the same field order, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.evtator.common.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ShareImgeData implements Parcelable, Serializable {
    public String image ;

    public int size ;
    public int length;

    public String color;
    public String icon;

    public int logo;

    public ShareImgeData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order image, icon, color, size, logo, length, not in declaration order;
        // the Parcel constructor reads the same order, so both must change together.
        dest.writeString(this.image);
        dest.writeString(icon);
        dest.writeString(color);
        dest.writeInt(size);
        dest.writeInt(logo);
        dest.writeInt(length);
    }
    public ShareImgeData(Parcel in) {
        this.image = in.readString();
        this.icon = in.readString();
        this.color = in.readString();
        this.size = in.readInt();
        this.logo = in.readInt();
        this.length = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android looks up this static field by name to unparcel the type, including inside typed
     * lists.
     */
    public static final Creator<ShareImgeData> CREATOR = new Creator<ShareImgeData>() {
        @Override
        public ShareImgeData createFromParcel(Parcel in) {
            return new ShareImgeData(in);
        }

        @Override
        public ShareImgeData[] newArray(int size) {
            return new ShareImgeData[size];
        }
    };
}
