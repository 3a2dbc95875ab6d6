/*
 * BaseResponse subclass whose list of ShareImgeData can be parcelled. The parcel holds only the
 * list and none of the BaseResponse fields, so those fields come back with their defaults after
 * unparcelling.
 */
package com.evtator.common.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class ShareImgeResponse extends BaseResponse implements Parcelable {

    public ArrayList<ShareImgeData> data;//分享图片列表

    public ShareImgeResponse() {
        super();
    }

    public ShareImgeResponse(Parcel in) {
        // Reads the list with ShareImgeData.CREATOR; a list written as null comes back as null,
        // and an empty list comes back empty.
        data = in.createTypedArrayList(ShareImgeData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads exactly this one list.
        dest.writeTypedList(data);
    }



    public static final Creator<ShareImgeResponse> CREATOR = new Creator<ShareImgeResponse>() {
        @Override
        public ShareImgeResponse createFromParcel(Parcel in) {
            return new ShareImgeResponse(in);
        }

        @Override
        public ShareImgeResponse[] newArray(int size) {
            return new ShareImgeResponse[size];
        }
    };
}
