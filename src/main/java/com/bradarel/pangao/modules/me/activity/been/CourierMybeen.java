/*
 * Carries four fields with plain getters and setters and no checks on what is set.
 */
package com.bradarel.pangao.modules.me.activity.been;

/**
 * One goods row on the courier screen.
 */
public class CourierMybeen {
    private String gdName;
    /**
     * A double, so adding prices can drift: 0.1 + 0.2 gives 0.30000000000000004 in Java.
     */
    private double gdPrices;
    private String gdstatus;
    private String logo;

    public String getGdName() {
        return gdName;
    }

    public void setGdName(String gdName) {
        this.gdName = gdName;
    }

    public double getGdPrices() {
        return gdPrices;
    }

    public void setGdPrices(double gdPrices) {
        this.gdPrices = gdPrices;
    }

    public String getGdstatus() {
        return gdstatus;
    }

    public void setGdstatus(String gdstatus) {
        this.gdstatus = gdstatus;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
