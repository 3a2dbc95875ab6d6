/*
 * A configuration entry with a value, name and code plus a map of per-key texts, passed through
 * Parcels or Java serialization. getValue() returns the raw value field, while getValue(String)
 * looks a key up in the map. In a Parcel the map follows the three strings as one serialized
 * object.
 */
package com.evtator.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class Config implements Parcelable, Serializable {
    /**
     * value : Yes
     * field : {"vi":"có","zh-CN":"有"}
     * name : Order Payment Fail
     * code : SYS_PAYMENT_FAIL
     */

    public String value;
    public HashMap<String, String> field;
    public String name;
    public String code;

    public String getCode() {
        return code;
    }

    public HashMap<String, String> getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    /**
     * With the sample map above, getValue("vi") returns "có"; a null or empty map gives "", while
     * a key missing from a non-empty map gives null.
     */
    public String getValue(String code) {
        if (field != null && field.size() != 0) {
            return field.get(code);
        }
        return "";
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setField(HashMap<String, String> field) {
        this.field = field;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads value, name, code, field in the order writeToParcel writes them.
     */
    @SuppressWarnings("unchecked")
    public Config(Parcel in) {
        this.value = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        // readSerializable returns a plain Serializable, so this cast to the map type is
        // unchecked, which the annotation silences.
        this.field = (HashMap<String, String>) in.readSerializable();
    }

    public Config() {
    }

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeSerializable(this.field);
    }
}
