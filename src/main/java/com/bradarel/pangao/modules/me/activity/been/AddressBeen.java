/*
 * Holds the consignee address response as Gson fills it: a status code, a message and a list of
 * DataBean, one per address. DataBean is also Parcelable, so one address can be put into an Intent
 * or Bundle. writeToParcel and the Parcel constructor must keep the same field order. toString on
 * both classes prints every field for logging.
 */
package com.bradarel.pangao.modules.me.activity.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The account's consignee addresses from listConsig.do, read by Gson. state3 is "0" for the
 * default address and "1" for the others.
 */
public class AddressBeen {

    /**
     * Gson fills these private fields by matching them to the JSON keys; they have no setters.
     */
    private String statusCode;
    private String msg;
    /**
     * Null when the response has no data key, so callers check it before iterating.
     */
    private List<DataBean> data;

    public String getStatusCode() {
        return statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AddressBeen{" +
                "statusCode='" + statusCode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Field names must match the JSON keys, since Gson maps by field name.
     */
    public static class DataBean implements Parcelable {
        private int consigneeId;
        private String accountNumber;
        private String consigneeName;
        private String consigneePhone;
        private String region;
        private String fullAddress;
        private String state3;

        public int getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(int consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public String getState3() {
            return state3;
        }

        public void setState3(String state3) {
            this.state3 = state3;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "consigneeId=" + consigneeId +
                    ", accountNumber='" + accountNumber + '\'' +
                    ", consigneeName='" + consigneeName + '\'' +
                    ", consigneePhone='" + consigneePhone + '\'' +
                    ", region='" + region + '\'' +
                    ", fullAddress='" + fullAddress + '\'' +
                    ", state3='" + state3 + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // No field is a file descriptor, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here, an int id then six strings, is the read order in
            // DataBean(Parcel); a new field goes at the same place in both.
            dest.writeInt(this.consigneeId);
            dest.writeString(this.accountNumber);
            dest.writeString(this.consigneeName);
            dest.writeString(this.consigneePhone);
            dest.writeString(this.region);
            dest.writeString(this.fullAddress);
            dest.writeString(this.state3);
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so this brings it
         * back for Gson and for code that fills an address through setters.
         */
        public DataBean() {
        }

        /**
         * Reads in the order writeToParcel wrote; a null written by writeString comes back as null
         * from readString.
         */
        protected DataBean(Parcel in) {
            this.consigneeId = in.readInt();
            this.accountNumber = in.readString();
            this.consigneeName = in.readString();
            this.consigneePhone = in.readString();
            this.region = in.readString();
            this.fullAddress = in.readString();
            this.state3 = in.readString();
        }

        /**
         * Lets the platform rebuild a DataBean from a Parcel, for example when an Intent extra is
         * read; the field must be named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used for Parcelable arrays; every slot starts null.
                return new DataBean[size];
            }
        };
    }
}
