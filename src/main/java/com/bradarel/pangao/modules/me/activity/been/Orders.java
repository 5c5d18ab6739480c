/*
 * Models an order-list response: a status code and message over a list of orders, each order
 * holding string fields, one int state and its own list of goods. All three levels implement
 * Parcelable so the whole tree can travel through an Android Parcel. Each writeToParcel writes its
 * fields in a fixed sequence that the matching Parcel constructor reads back in exactly the same
 * sequence. Nested lists go through writeList and readList, which rebuild each element through
 * that element class's CREATOR, found with the class loader passed in.
 */
package com.bradarel.pangao.modules.me.activity.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Orders implements Parcelable {

    private String msg;
    private String statusCode;
    /**
     * Null after the no-arg constructor until setData runs; after unparceling it is always a fresh
     * ArrayList built by the Parcel constructor.
     */
    private List<DataBean> data;

    /**
     * Each order in data prints through DataBean.toString, which in turn prints its goodViews, so
     * the output covers the whole tree.
     */
    @Override
    public String toString() {
        return "Orders{" +
                "msg='" + msg + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", data=" + data +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Zero signals that none of the contents are file descriptors; the nested classes return the
     * same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence msg, statusCode, data must match the read sequence in Orders(Parcel);
     * adding a field means adding it at the same position in both places, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.statusCode);
        // writeList stores each DataBean as a Parcelable together with its class name, which is
        // why reading needs a class loader able to resolve DataBean.
        dest.writeList(this.data);
    }

    /**
     * Leaves every field null; values come only through the setters.
     */
    public Orders() {
    }

    /**
     * Reached through CREATOR when a Parcel is read back.
     */
    protected Orders(Parcel in) {
        this.msg = in.readString();
        this.statusCode = in.readString();
        // readList appends into an existing list rather than returning one, so the list has to be
        // created first.
        this.data = new ArrayList<DataBean>();
        in.readList(this.data, DataBean.class.getClassLoader());
    }

    /**
     * Parcel locates this field by its exact public static final name CREATOR; renaming it makes
     * unparceling Orders fail.
     */
    public static final Parcelable.Creator<Orders> CREATOR = new Parcelable.Creator<Orders>() {
        @Override
        public Orders createFromParcel(Parcel source) {
            return new Orders(source);
        }

        @Override
        public Orders[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Orders[size];
        }
    };

    /**
     * One order. The money values freight, favorable and sumMoney are held as strings, so any
     * arithmetic on them needs parsing first; orderState is the only numeric field.
     */
    public static class DataBean implements Parcelable {

        private String accountNumber;
        private String consigneeId;
        private String deliveryMethod;
        private String favorable;
        private String freight;
        private String invoiceId;
        private String moId;
        private String orderNumber;
        private int orderState;
        private String sellerMessage;
        private String sumMoney;
        /**
         * Goods in this order; null after the no-arg constructor, always a non-null list after
         * unparceling.
         */
        private List<GoodViewsBean> goodViews;

        @Override
        public String toString() {
            return "DataBean{" +
                    "accountNumber='" + accountNumber + '\'' +
                    ", consigneeId='" + consigneeId + '\'' +
                    ", deliveryMethod='" + deliveryMethod + '\'' +
                    ", favorable='" + favorable + '\'' +
                    ", freight='" + freight + '\'' +
                    ", invoiceId='" + invoiceId + '\'' +
                    ", moId='" + moId + '\'' +
                    ", orderNumber='" + orderNumber + '\'' +
                    ", orderState=" + orderState +
                    ", sellerMessage='" + sellerMessage + '\'' +
                    ", sumMoney='" + sumMoney + '\'' +
                    ", goodViews=" + goodViews +
                    '}';
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getConsigneeId() {
            return consigneeId;
        }

        public void setConsigneeId(String consigneeId) {
            this.consigneeId = consigneeId;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public String getFavorable() {
            return favorable;
        }

        public void setFavorable(String favorable) {
            this.favorable = favorable;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getMoId() {
            return moId;
        }

        public void setMoId(String moId) {
            this.moId = moId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getSellerMessage() {
            return sellerMessage;
        }

        public void setSellerMessage(String sellerMessage) {
            this.sellerMessage = sellerMessage;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(String sumMoney) {
            this.sumMoney = sumMoney;
        }

        public List<GoodViewsBean> getGoodViews() {
            return goodViews;
        }

        public void setGoodViews(List<GoodViewsBean> goodViews) {
            this.goodViews = goodViews;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eleven scalar values then one list, in a fixed sequence mirrored by DataBean(Parcel);
         * orderState is the ninth value and goes through writeInt, so it must be read with readInt
         * at that same ninth position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accountNumber);
            dest.writeString(this.consigneeId);
            dest.writeString(this.deliveryMethod);
            dest.writeString(this.favorable);
            dest.writeString(this.freight);
            dest.writeString(this.invoiceId);
            dest.writeString(this.moId);
            dest.writeString(this.orderNumber);
            dest.writeInt(this.orderState);
            dest.writeString(this.sellerMessage);
            dest.writeString(this.sumMoney);
            // Each GoodViewsBean is written as a Parcelable with its class name, resolved on
            // reading through GoodViewsBean's class loader.
            dest.writeList(this.goodViews);
        }

        public DataBean() {
        }

        /**
         * Reads in exactly the sequence writeToParcel wrote: eight strings, the int state, two
         * strings, then the goods list.
         */
        protected DataBean(Parcel in) {
            this.accountNumber = in.readString();
            this.consigneeId = in.readString();
            this.deliveryMethod = in.readString();
            this.favorable = in.readString();
            this.freight = in.readString();
            this.invoiceId = in.readString();
            this.moId = in.readString();
            this.orderNumber = in.readString();
            this.orderState = in.readInt();
            this.sellerMessage = in.readString();
            this.sumMoney = in.readString();
            // Created before readList because readList fills the list it is given.
            this.goodViews = new ArrayList<GoodViewsBean>();
            in.readList(this.goodViews, GoodViewsBean.class.getClassLoader());
        }

        /**
         * Creator here resolves to Parcelable.Creator, inherited as a member type because DataBean
         * implements Parcelable.
         */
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

        /**
         * One goods line inside an order. It holds no nested list, so its parcel form is flat:
         * four strings around one double.
         */
        public static class GoodViewsBean implements Parcelable {

            private String bgNum;
            private String giId;
            private String giName;
            /**
             * The only numeric field at this level, unlike the string money values on DataBean.
             */
            private double giPrice;
            private String giUrl;

            @Override
            public String toString() {
                return "GoodViewsBean{" +
                        "bgNum='" + bgNum + '\'' +
                        ", giId='" + giId + '\'' +
                        ", giName='" + giName + '\'' +
                        ", giPrice=" + giPrice +
                        ", giUrl='" + giUrl + '\'' +
                        '}';
            }

            public String getBgNum() {
                return bgNum;
            }

            public void setBgNum(String bgNum) {
                this.bgNum = bgNum;
            }

            public String getGiId() {
                return giId;
            }

            public void setGiId(String giId) {
                this.giId = giId;
            }

            public String getGiName() {
                return giName;
            }

            public void setGiName(String giName) {
                this.giName = giName;
            }

            public double getGiPrice() {
                return giPrice;
            }

            public void setGiPrice(double giPrice) {
                this.giPrice = giPrice;
            }

            public String getGiUrl() {
                return giUrl;
            }

            public void setGiUrl(String giUrl) {
                this.giUrl = giUrl;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Sequence bgNum, giId, giName, giPrice, giUrl; GoodViewsBean(Parcel) reads the same
             * five values in the same order, with giPrice through readDouble.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.bgNum);
                dest.writeString(this.giId);
                dest.writeString(this.giName);
                dest.writeDouble(this.giPrice);
                dest.writeString(this.giUrl);
            }

            public GoodViewsBean() {
            }

            /**
             * A mismatch with writeToParcel here would shift every later value, for example
             * reading giUrl bytes as part of the price.
             */
            protected GoodViewsBean(Parcel in) {
                this.bgNum = in.readString();
                this.giId = in.readString();
                this.giName = in.readString();
                this.giPrice = in.readDouble();
                this.giUrl = in.readString();
            }

            public static final Creator<GoodViewsBean> CREATOR = new Creator<GoodViewsBean>() {
                @Override
                public GoodViewsBean createFromParcel(Parcel source) {
                    return new GoodViewsBean(source);
                }

                @Override
                public GoodViewsBean[] newArray(int size) {
                    return new GoodViewsBean[size];
                }
            };
        }
    }
}
