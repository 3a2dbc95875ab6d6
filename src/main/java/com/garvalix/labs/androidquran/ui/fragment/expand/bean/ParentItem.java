/*
 * Holds an expand flag and an integer type for a list row and makes both parcelable, so an item
 * can be passed through a Bundle or Intent and rebuilt by CREATOR with the same two values.
 */
package com.garvalix.labs.androidquran.ui.fragment.expand.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentItem  implements Parcelable {
    public boolean isExpand=false;

    public int type = 0x2329;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }




    /**
     * Reads the fields in the order writeToParcel writes them, first the flag as one byte and then
     * the int type; any nonzero byte counts as expanded, and changing the order on either side
     * would mix up the two values.
     */
    public ParentItem(Parcel in) {
        isExpand = in.readByte() != 0;
        type = in.readInt();
    }


    public ParentItem() {

    }

    public static final Creator<ParentItem> CREATOR = new Creator<ParentItem>() {
        @Override
        public ParentItem createFromParcel(Parcel in) {
            return new ParentItem(in);
        }

        @Override
        public ParentItem[] newArray(int size) {
            return new ParentItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isExpand ? 1 : 0));
        dest.writeInt(type);
    }
}
