/*
 * Holds four values and implements Android's Parcelable so it can be written to and rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor must handle fields in the same order, title,
 * description, createdtimestamp, refundstatus, because a Parcel is read back sequentially.
 */
package com.zalrivan.gart.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundBean  implements Parcelable {
    private String title;
    private String description;
    private Long createdtimestamp;
    private String refundstatus;

    public RefundBean() {
    }

    protected RefundBean(Parcel in) {
        title = in.readString();
        description = in.readString();
        // A presence byte precedes the timestamp: 0 means null and no long follows, any other byte
        // means a long follows, e.g. 42L is written as byte 1 then 42.
        if (in.readByte() == 0) {
            createdtimestamp = null;
        } else {
            createdtimestamp = in.readLong();
        }
        refundstatus = in.readString();
    }

    /**
     * Android looks up this public static final CREATOR field to rebuild instances; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<RefundBean> CREATOR = new Creator<RefundBean>() {
        @Override
        public RefundBean createFromParcel(Parcel in) {
            return new RefundBean(in);
        }

        @Override
        public RefundBean[] newArray(int size) {
            return new RefundBean[size];
        }
    };

    public String getRefundstatus() {
        return refundstatus;
    }

    public void setRefundstatus(String refundstatus) {
        this.refundstatus = refundstatus;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(Long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // The null check must come before writeLong, which unboxes the Long and would throw on
        // null.
        if (createdtimestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createdtimestamp);
        }
        dest.writeString(refundstatus);
    }
}
