/*
 * Lets Android parcel a goods item's reviews. Ping writes its DataBean list as a typed list, and
 * each DataBean writes its seven fields in a fixed order that its Parcel constructor reads back in
 * the same order.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reviews of one goods item from listEvalu.do, read by Gson and passed to PinglunActivity in a
 * Bundle.
 */
public class Ping implements Parcelable {

    /**
     * May be null; writeTypedList then writes a marker that createTypedArrayList reads back as
     * null.
     */
    public List<DataBean> data;

    public static class DataBean implements Parcelable {
        public int starNum;
        public String evaluateName;
        public String evaluateContent;
        public List<String> pictureName;
        /**
         * Epoch milliseconds.
         */
        public long buyDate;
        public long evaluateDate;
        public String evaluatePortrait;

        @Override
        public String toString() {
            return "DataBean{" +
                    "starNum=" + starNum +
                    ", evaluateName='" + evaluateName + '\'' +
                    ", evaluateContent='" + evaluateContent + '\'' +
                    ", pictureName=" + pictureName +
                    ", buyDate=" + buyDate +
                    ", evaluateDate=" + evaluateDate +
                    ", evaluatePortrait='" + evaluatePortrait + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            // No field holds a file descriptor, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor field for
            // field; a new field has to go in at the same position in both.
            dest.writeInt(this.starNum);
            dest.writeString(this.evaluateName);
            dest.writeString(this.evaluateContent);
            // A null list is written so that createStringArrayList reads it back as null rather
            // than as an empty list.
            dest.writeStringList(this.pictureName);
            dest.writeLong(this.buyDate);
            dest.writeLong(this.evaluateDate);
            dest.writeString(this.evaluatePortrait);
        }

        public DataBean() {
        }

        /**
         * Called by CREATOR; reads the fields in the exact order writeToParcel wrote them.
         */
        protected DataBean(Parcel in) {
            this.starNum = in.readInt();
            this.evaluateName = in.readString();
            this.evaluateContent = in.readString();
            this.pictureName = in.createStringArrayList();
            this.buyDate = in.readLong();
            this.evaluateDate = in.readLong();
            this.evaluatePortrait = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public String toString() {
        return "Ping{" +
                "data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    public Ping() {
    }

    protected Ping(Parcel in) {
        // Uses DataBean.CREATOR to rebuild each element that writeTypedList wrote.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<Ping> CREATOR = new Creator<Ping>() {
        @Override
        public Ping createFromParcel(Parcel source) {
            return new Ping(source);
        }

        @Override
        public Ping[] newArray(int size) {
            return new Ping[size];
        }
    };
}
