/*
 * Models a purchase configuration. Data holds PriceData plans for week, month, year and trail,
 * plus family and one-time variants of those. It also holds a Data1 that groups two BuyUser sets
 * of week, month and year plans, and several k-prefixed values plus a link. PriceData joins server
 * strings (id, price, show, pType, name, offer token) with the Play Billing ProductDetails or
 * SkuDetails object for the same plan. The billing objects are transient, so they are dropped
 * whenever a PriceData goes through Java serialization, and they must be set again through their
 * setters.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

public class ConfigResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Groups one week, one month and one year plan. Data1 uses two of these, under family and
     * person.
     */
    public static class BuyUser implements Serializable {
        private PriceData week;
        private PriceData month;
        private PriceData year;

        public PriceData getWeek() {
            return week;
        }

        public PriceData getMonth() {
            return month;
        }

        public PriceData getYear() {
            return year;
        }
    }

    public static class Data1 implements Serializable {
        private BuyUser family;
        private BuyUser person;

        public BuyUser getFamily() {
            return family;
        }

        public BuyUser getPerson() {
            return person;
        }
    }

    /**
     * Only month, trail, week and year have setters, so only those four plans can be replaced
     * after the object is filled. Every other plan and value is read-only here.
     */
    public static class Data implements Serializable {
        private Data1 data1;
        private String k5;
        private String k6;
        private PriceData month;
        private PriceData trail;
        private PriceData week;
        private PriceData year;
        private PriceData familyMonth;
        private PriceData familyTrial;
        private PriceData familyWeek;
        private PriceData familyYear;
        /**
         * k2 is a long array and k3 a String array. The getters return the arrays themselves, so
         * writing into a returned array changes this object.
         */
        private long[] k2;
        private String[] k3;
        private String k4;
        private String link;
        private PriceData oneTimeFamilyMonth;
        private PriceData oneTimeFamilyWeek;
        private PriceData oneTimeFamilyYear;
        private PriceData oneTimeMonth;
        private PriceData oneTimeWeek;
        private PriceData oneTimeYear;

        public Data1 getData1() {
            return data1;
        }

        public String getK5() {
            return k5;
        }

        public String getK6() {
            return k6;
        }

        public PriceData getMonth() {
            return month;
        }

        public PriceData getTrail() {
            return trail;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public void setTrail(PriceData trail) {
            this.trail = trail;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public PriceData getFamilyTrial() {
            return familyTrial;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public long[] getK2() {
            return k2;
        }

        public String[] getK3() {
            return k3;
        }

        public String getK4() {
            return k4;
        }

        public String getLink() {
            return link;
        }

        public PriceData getOneTimeFamilyMonth() {
            return oneTimeFamilyMonth;
        }

        public PriceData getOneTimeFamilyWeek() {
            return oneTimeFamilyWeek;
        }

        public PriceData getOneTimeFamilyYear() {
            return oneTimeFamilyYear;
        }

        public PriceData getOneTimeMonth() {
            return oneTimeMonth;
        }

        public PriceData getOneTimeWeek() {
            return oneTimeWeek;
        }

        public PriceData getOneTimeYear() {
            return oneTimeYear;
        }

        public PriceData getWeek() {
            return week;
        }

        public PriceData getYear() {
            return year;
        }
    }

    /**
     * One purchasable plan. Every field except the two billing objects is a String, so a missing
     * value reads null rather than a default.
     */
    public static class PriceData implements Serializable {
        private String id;
        private String price;
        private String cntNew;
        private String show;
        /**
         * A plain string, so unlike the billing objects it survives serialization.
         */
        private String offerToken;
        /**
         * Java serialization skips transient fields. A PriceData that is serialized and restored
         * therefore has this null until setProductDetails is called again.
         */
        private transient ProductDetails productDetails;
        private String pType;
        private String name;
        /**
         * Also transient, under the same rule as productDetails, so code that reads either billing
         * object must handle null.
         */
        private transient SkuDetails skuDetails;
        private String freeDays;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCntNew() {
            return cntNew;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getShow() {
            return show;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public String getpType() {
            return pType;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getName() {
            return name;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }
    }
}
