package com.bradarel.pangao.modules.me.activity.been;

/**
 * One consignee address from findConsig.do, read by Gson.
 */
public class AddressItemBeen {

    private String statusCode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AddressItemBeen{" +
                "statusCode='" + statusCode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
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

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getRegion() {
            return region;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getState3() {
            return state3;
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
    }
}
