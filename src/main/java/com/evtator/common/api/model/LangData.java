/*
 * A system language entry with a code, two names, an icon and a color, all strings, moved through
 * Parcels or Java serialization. writeToParcel writes the five fields in declaration order, the
 * Parcel constructor reads them back in that order, and CREATOR builds instances through that
 * constructor.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 系统多语言
 */
public class LangData implements Parcelable, Serializable {

    public String code;
    public String name;
    public String enName;
    public String icon;
    public String color;


    public LangData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.enName);
        dest.writeString(this.icon);
        dest.writeString(this.color);
    }

    /**
     * Every field is a string, so two swapped reads would not fail but would put values in the
     * wrong fields.
     */
    public LangData(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.enName = in.readString();
        this.icon = in.readString();
        this.color = in.readString();
    }

    public static final Creator<LangData> CREATOR = new Creator<LangData>() {
        @Override
        public LangData createFromParcel(Parcel source) {
            return new LangData(source);
        }

        @Override
        public LangData[] newArray(int size) {
            return new LangData[size];
        }
    };
}
