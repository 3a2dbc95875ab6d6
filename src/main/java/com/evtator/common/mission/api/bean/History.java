/*
 * One donation history record that can be stored with Java serialization or passed as an Android
 * Parcel. writeToParcel writes its thirteen fields in a fixed order, and the History(Parcel)
 * constructor reads them back in that same order. CREATOR wraps that constructor so Parcel helpers
 * can rebuild single records or typed lists, as ProjtDetail does for its history.
 */
package com.evtator.common.mission.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class History implements Serializable, Parcelable {

    public String id;
    public String memberId;
    public String projectId;
    public String periodId;
    public String mobile;
    public String email;
    public String status;
    public String name;
    public String comment;
    public int score;
    public long createTime;
    public String updateTime;
    public String isMe;

    /**
     * Builds an empty record; every String stays null and score and createTime stay 0 until
     * assigned.
     */
    public History() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.memberId);
        parcel.writeString(this.projectId);
        parcel.writeString(this.periodId);
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeString(this.status);
        parcel.writeString(this.name);
        parcel.writeString(this.comment);
        // score and createTime are written with writeInt and writeLong, so the reader must use
        // readInt and readLong at these two positions; all other fields are strings.
        parcel.writeInt(this.score);
        parcel.writeLong(this.createTime);
        parcel.writeString(this.updateTime);
        parcel.writeString(this.isMe);
    }

    /**
     * Reads in writeToParcel's sequence; a new field has to be added at the same spot in both
     * methods.
     */
    public History(Parcel parcel) {
        this.id = parcel.readString();
        this.memberId = parcel.readString();
        this.projectId = parcel.readString();
        this.periodId = parcel.readString();
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.status = parcel.readString();
        this.name = parcel.readString();
        this.comment = parcel.readString();
        this.score = parcel.readInt();
        this.createTime = parcel.readLong();
        this.updateTime = parcel.readString();
        this.isMe = parcel.readString();
    }

    /**
     * ProjtDetail's Parcel constructor passes this factory to createTypedArrayList to rebuild its
     * history list.
     */
    public static final Creator<History> CREATOR = new Creator<History>() {
        public History createFromParcel(Parcel parcel) {
            return new History(parcel);
        }

        public History[] newArray(int i) {
            return new History[i];
        }
    };
}
