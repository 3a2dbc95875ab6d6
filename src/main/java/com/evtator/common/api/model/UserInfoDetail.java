/*
 * Carries a user's profile values (display text, contact details, body measurements, step target,
 * counters, timestamps and linked accounts) between Android components as a Parcelable, and also
 * through Java serialization. writeToParcel and the Parcel constructor are a matched pair: they
 * write and read values in one fixed sequence. CREATOR routes unparcelling into that constructor.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class UserInfoDetail implements Parcelable, Serializable {
    public int icon;
    public String title;
    public String detail;
    public String name;
    public String portrait;
    public String mobile;
    /**
     * gender starts at 2 on an instance built with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever value was written.
     */
    public int gender = 2;
    public String age;
    public String height;
    public String weight;
    public String targetStep;
    public int status;
    public int exerciseDays;
    public long createTime;
    public String inviterChannel;
    public MemberVipData vip;
    public MemberAccount account;
    public List<BindAccount> accounts;
    public int isScored;
    public String inviterCode;

    public UserInfoDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.detail);
        dest.writeString(this.name);
        dest.writeString(this.portrait);
        dest.writeString(this.mobile);
        dest.writeInt(this.gender);
        dest.writeString(this.age);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.targetStep);
        dest.writeInt(this.status);
        dest.writeInt(this.exerciseDays);
        dest.writeLong(this.createTime);
        dest.writeString(this.inviterChannel);
        // writeParcelable records the object's class so the reader can rebuild it with
        // MemberAccount's class loader. writeTypedList writes no class names, so the reader must
        // supply BindAccount.CREATOR. A null list is written as a marker and read back as null.
        dest.writeParcelable(this.account, flags);
        dest.writeTypedList(this.accounts);
        dest.writeInt(this.isScored);
        dest.writeString(this.inviterCode);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them, with the same type at each
     * step.
     */
    public UserInfoDetail(Parcel in) {
        this.icon = in.readInt();
        this.title = in.readString();
        this.detail = in.readString();
        this.name = in.readString();
        this.portrait = in.readString();
        this.mobile = in.readString();
        this.gender = in.readInt();
        this.age = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.targetStep = in.readString();
        this.status = in.readInt();
        this.exerciseDays = in.readInt();
        this.createTime = in.readLong();
        this.inviterChannel = in.readString();
        this.account = in.readParcelable(MemberAccount.class.getClassLoader());
        this.accounts = in.createTypedArrayList(BindAccount.CREATOR);
        this.isScored = in.readInt();
        this.inviterCode = in.readString();
    }

    /**
     * Parcelable requires this static field: the framework uses it to rebuild instances from a
     * Parcel and to allocate typed arrays of them.
     */
    public static final Creator<UserInfoDetail> CREATOR = new Creator<UserInfoDetail>() {
        @Override
        public UserInfoDetail createFromParcel(Parcel source) {
            return new UserInfoDetail(source);
        }

        @Override
        public UserInfoDetail[] newArray(int size) {
            return new UserInfoDetail[size];
        }
    };
}
