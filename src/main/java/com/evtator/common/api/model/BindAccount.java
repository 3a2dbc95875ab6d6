/*
 * A Parcelable and Serializable record of one bound account with its source, name and version.
 * writeToParcel and the Parcel constructor handle source, name, version in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BindAccount implements Parcelable, Serializable {
    /**
     * source : wb/wx/phone/email
     * name : 脱敏后的账号
     */

    public String source;

    public String name;

    public int version;


    public BindAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.name);
        dest.writeInt(this.version);
    }

    /**
     * Must read in exactly the order writeToParcel writes; reordering one side alone shifts every
     * later field.
     */
    public BindAccount(Parcel in) {
        this.source = in.readString();
        this.name = in.readString();
        this.version = in.readInt();
    }

    public static final Creator<BindAccount> CREATOR = new Creator<BindAccount>() {
        @Override
        public BindAccount createFromParcel(Parcel source) {
            return new BindAccount(source);
        }

        @Override
        public BindAccount[] newArray(int size) {
            return new BindAccount[size];
        }
    };
}
