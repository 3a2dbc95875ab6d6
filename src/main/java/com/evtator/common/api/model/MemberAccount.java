/*
 * Account figures for one member that cross Parcels or Java serialization. writeToParcel writes
 * id, memberId, bln, frozen and pf as ints, then amt as a double, createTime as a long and day as
 * an int. The Parcel constructor reads them in that order, and CREATOR rebuilds instances through
 * it.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MemberAccount implements Parcelable, Serializable {
    /**
     * id : 1
     * memberId : 1450
     * bln : 997
     * frozen : 2
     * pf : 5005
     * createTime : 1569561116008
     * day : 20190927
     */

    public int id;
    public int memberId;
    public int bln;
    public int frozen;
    public int pf;//累计收益
    /**
     * The only fractional field; written with writeDouble, it must be read with readDouble at the
     * same position.
     */
    public double amt;
    /**
     * A long, since the sample value in the comment above is beyond int range.
     */
    public long createTime;
    public int day;


    public MemberAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.memberId);
        dest.writeInt(this.bln);
        dest.writeInt(this.frozen);
        dest.writeInt(this.pf);
        dest.writeDouble(this.amt);
        dest.writeLong(this.createTime);
        dest.writeInt(this.day);
    }

    public MemberAccount(Parcel in) {
        this.id = in.readInt();
        this.memberId = in.readInt();
        this.bln = in.readInt();
        this.frozen = in.readInt();
        this.pf = in.readInt();
        this.amt = in.readDouble();
        this.createTime = in.readLong();
        this.day = in.readInt();
    }

    public static final Creator<MemberAccount> CREATOR = new Creator<MemberAccount>() {
        @Override
        public MemberAccount createFromParcel(Parcel source) {
            return new MemberAccount(source);
        }

        @Override
        public MemberAccount[] newArray(int size) {
            return new MemberAccount[size];
        }
    };
}
