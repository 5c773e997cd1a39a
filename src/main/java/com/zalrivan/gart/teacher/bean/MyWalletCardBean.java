/*
 * Carries one record of fifteen fields and lets Android pass it between components as a Parcel.
 * writeToParcel flattens the fields in a fixed order, and the protected constructor, reached
 * through CREATOR, reads them back in that same order. The order is the contract between the two
 * methods, because a Parcel stores values by position, not by name. The getters and setters only
 * read or assign fields and play no part in parcelling.
 */
package com.zalrivan.gart.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrivan.gart.teacher.base.bean.BaseBean;

public class MyWalletCardBean extends BaseBean implements Parcelable {

    private String accountno;
    private String bankid;
    private String bankname;
    private int banktype;
    private int createdby;
    private String createdbyname;
    private long createdtimestamp;
    private String customerbankid;
    private String customerid;
    private String customername;
    private String isvalid;
    private String cardholder;
    private int lastmodifiedby;
    private String lastmodifiedbyname;
    private long lastmodifiedtimestamp;

    /**
     * Reads each field in exactly the order writeToParcel wrote it. If a field is added, removed
     * or moved in one method but not the other, every later read shifts: removing the banktype
     * read would make createdby receive the value written for banktype. A String written as null
     * comes back as null.
     */
    protected MyWalletCardBean(Parcel in) {
        accountno = in.readString();
        bankid = in.readString();
        bankname = in.readString();
        banktype = in.readInt();
        createdby = in.readInt();
        createdbyname = in.readString();
        createdtimestamp = in.readLong();
        customerbankid = in.readString();
        customerid = in.readString();
        customername = in.readString();
        isvalid = in.readString();
        cardholder = in.readString();
        lastmodifiedby = in.readInt();
        lastmodifiedbyname = in.readString();
        lastmodifiedtimestamp = in.readLong();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable.
     * createFromParcel delegates to the protected constructor. newArray returns an array of the
     * requested length, filled with nulls, for reading typed arrays.
     */
    public static final Creator<MyWalletCardBean> CREATOR = new Creator<MyWalletCardBean>() {
        @Override
        public MyWalletCardBean createFromParcel(Parcel in) {
            return new MyWalletCardBean(in);
        }

        @Override
        public MyWalletCardBean[] newArray(int size) {
            return new MyWalletCardBean[size];
        }
    };

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getBanktype() {
        return banktype;
    }

    public void setBanktype(int banktype) {
        this.banktype = banktype;
    }

    public int getCreatedby() {
        return createdby;
    }

    public void setCreatedby(int createdby) {
        this.createdby = createdby;
    }

    public String getCreatedbyname() {
        return createdbyname;
    }

    public void setCreatedbyname(String createdbyname) {
        this.createdbyname = createdbyname;
    }

    public long getCreatedtimestamp() {
        return createdtimestamp;
    }

    public void setCreatedtimestamp(long createdtimestamp) {
        this.createdtimestamp = createdtimestamp;
    }

    public String getCustomerbankid() {
        return customerbankid;
    }

    public void setCustomerbankid(String customerbankid) {
        this.customerbankid = customerbankid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public int getLastmodifiedby() {
        return lastmodifiedby;
    }

    public void setLastmodifiedby(int lastmodifiedby) {
        this.lastmodifiedby = lastmodifiedby;
    }

    public String getLastmodifiedbyname() {
        return lastmodifiedbyname;
    }

    public void setLastmodifiedbyname(String lastmodifiedbyname) {
        this.lastmodifiedbyname = lastmodifiedbyname;
    }

    public long getLastmodifiedtimestamp() {
        return lastmodifiedtimestamp;
    }

    public void setLastmodifiedtimestamp(long lastmodifiedtimestamp) {
        this.lastmodifiedtimestamp = lastmodifiedtimestamp;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, and the flags argument does
     * not change what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountno);
        dest.writeString(bankid);
        dest.writeString(bankname);
        dest.writeInt(banktype);
        dest.writeInt(createdby);
        dest.writeString(createdbyname);
        dest.writeLong(createdtimestamp);
        dest.writeString(customerbankid);
        dest.writeString(customerid);
        dest.writeString(customername);
        dest.writeString(isvalid);
        dest.writeString(cardholder);
        dest.writeInt(lastmodifiedby);
        dest.writeString(lastmodifiedbyname);
        dest.writeLong(lastmodifiedtimestamp);
    }

    /**
     * Returns 0 because none of the contents is a file descriptor; every field is a String or a
     * primitive.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
