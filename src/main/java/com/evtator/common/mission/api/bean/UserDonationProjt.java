/*
 * A user's donation summary, made of balance, number of donations and total donated score, plus
 * the projects donated to. It is parceled as three ints followed by a typed list of ProjtDetail.
 * The Parcel constructor and writeToParcel must agree on that order, and each list element carries
 * its own nested History list.
 */
package com.evtator.common.mission.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class UserDonationProjt implements Serializable, Parcelable {
    public int balance;//用户的余额
    public int donatedTimes;//用户捐赠的次数
    public int donatedScore;//用户捐赠的总积分数
    public List<ProjtDetail> history;//该用户一共捐赠过的项目

    /**
     * The only constructor reads from a Parcel: balance, donatedTimes, donatedScore, then the
     * project list via ProjtDetail.CREATOR.
     */
    public UserDonationProjt(Parcel in) {
        balance = in.readInt();
        donatedTimes = in.readInt();
        donatedScore = in.readInt();
        history = in.createTypedArrayList(ProjtDetail.CREATOR);
    }

    public static final Creator<UserDonationProjt> CREATOR = new Creator<UserDonationProjt>() {
        @Override
        public UserDonationProjt createFromParcel(Parcel in) {
            return new UserDonationProjt(in);
        }

        @Override
        public UserDonationProjt[] newArray(int size) {
            return new UserDonationProjt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(balance);
        dest.writeInt(donatedTimes);
        dest.writeInt(donatedScore);
        dest.writeTypedList(history);
    }
}
