/*
 * One donation project, holding its texts, URLs, score totals and a list of History records, that
 * can be stored with Java serialization or passed as an Android Parcel. The Parcel order differs
 * from the declaration order: periodId follows id directly, and sourceUrl comes before sourceName.
 * The constructor mirrors that order exactly. The nested history list is written with
 * writeTypedList and restored through History.CREATOR, so History's own field order applies inside
 * it.
 */
package com.evtator.common.mission.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ProjtDetail implements Serializable, Parcelable {
    public int id;//工程id
    public String sourceName;//多语言来源名称
    public String bannerUrl;//海报网址
    public String title;//题目
    public String coutentUrl;//详情网址
    public int targetScore;//目标数
    public int periodId;//本轮id
    public int memberScore;//用户扔的数量
    public int memberCount;//用户总共数
    public String shareContent;
    public List<History> history;
    public int donatedScore;//用户捐赠总数
    public String sourceUrl;//来源网址

    public ProjtDetail() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.periodId);
        parcel.writeString(this.bannerUrl);
        parcel.writeString(this.sourceUrl);
        parcel.writeString(this.sourceName);
        parcel.writeString(this.coutentUrl);
        parcel.writeString(this.title);
        parcel.writeInt(this.targetScore);
        parcel.writeInt(this.memberScore);
        parcel.writeInt(this.memberCount);
        parcel.writeInt(this.donatedScore);
        parcel.writeString(this.shareContent);
        // Each element is written through History.writeToParcel; a null list is written as a
        // marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(this.history);
    }

    /**
     * Reads in writeToParcel's sequence, not declaration order; any mismatch shifts every later
     * value into the wrong field.
     */
    public ProjtDetail(Parcel parcel) {
        this.id = parcel.readInt();
        this.periodId = parcel.readInt();
        this.bannerUrl = parcel.readString();
        this.sourceUrl = parcel.readString();
        this.sourceName = parcel.readString();
        this.coutentUrl = parcel.readString();
        this.title = parcel.readString();
        this.targetScore = parcel.readInt();
        this.memberScore = parcel.readInt();
        this.memberCount = parcel.readInt();
        this.donatedScore = parcel.readInt();
        this.shareContent = parcel.readString();
        this.history = parcel.createTypedArrayList(History.CREATOR);
    }

    /**
     * UserDonationProjt passes this factory to createTypedArrayList to rebuild its list of
     * projects.
     */
    public static final Creator<ProjtDetail> CREATOR = new Creator<ProjtDetail>() {
        public ProjtDetail createFromParcel(Parcel parcel) {
            return new ProjtDetail(parcel);
        }

        public ProjtDetail[] newArray(int i) {
            return new ProjtDetail[i];
        }
    };
}
