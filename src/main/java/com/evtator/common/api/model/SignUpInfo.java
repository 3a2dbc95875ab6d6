/*
 * Sign-in state that crosses Parcels or Java serialization. The parcel order is pf, amt, pfExtra,
 * pfAd, style, checkin, serial, isAd rather than declaration order, and the Parcel constructor
 * reads the same sequence, so both sides must change together.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SignUpInfo implements Parcelable, Serializable {

    /**
     * checkin : 1
     * serial : 2
     * pfAd : 2000
     * isAd : 0 1
     * style : 1
     */

    public int pf;
    public int amt;
    public int checkin;//0没领取  1已领取
    public int serial;//已签到天数 0表示首次领取
    /**
     * Boxed so that an absent reward stays null through a parcel round trip, unlike the int
     * fields.
     */
    public Integer pfAd;//广告奖励 无为null 金币
    public int pfExtra;//累计金额

    public int isAd;//广告奖励的次数 0未完成  1已完成
    public int style;//遮罩样式 0 无遮罩 1 有遮罩

    public SignUpInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pf);
        dest.writeInt(this.amt);
        dest.writeInt(this.pfExtra);
        // pfAd may be null, so it is written as a nullable value
        dest.writeValue(this.pfAd);
        dest.writeInt(this.style);

        dest.writeInt(this.checkin);
        dest.writeInt(this.serial);
        dest.writeInt(this.isAd);
    }

    public SignUpInfo(Parcel in) {
        this.pf = in.readInt();
        this.amt = in.readInt();
        this.pfExtra = in.readInt();
        // readValue returns what writeValue stored, an Integer or null, using the Integer class
        // loader for the read.
        this.pfAd = (Integer) in.readValue(Integer.class.getClassLoader());
        this.style = in.readInt();

        this.checkin = in.readInt();
        this.serial = in.readInt();
        this.isAd = in.readInt();
    }

    public static final Creator<SignUpInfo> CREATOR = new Creator<SignUpInfo>() {
        @Override
        public SignUpInfo createFromParcel(Parcel source) {
            return new SignUpInfo(source);
        }

        @Override
        public SignUpInfo[] newArray(int size) {
            return new SignUpInfo[size];
        }
    };
}
