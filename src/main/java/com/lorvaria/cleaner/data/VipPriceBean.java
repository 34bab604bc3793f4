/*
 * Holds membership price data as plain mutable beans. VipPriceBean keeps a list of levels; each
 * LevelToPackageListBean pairs an int level type with a list of PackageDtoListBean packages, and
 * each package carries a description, tag, id and an int day count. InnerBuyBean is a separate
 * in-app purchase item with a double unit price, id, name and int timeliness, and no field links
 * it to the others. Every getter returns the stored value itself and every setter stores the
 * argument as given, with no copying, checks or defaults beyond Java's null, 0 and 0.0. @Keep
 * keeps the classes and members through code shrinking, so access by name still finds them.
 */
package com.lorvaria.cleaner.data;

import android.os.Build;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 会员套餐价格
 */
@Keep
public class VipPriceBean {

    /**
     * Null until set; the setter accepts null or an empty list without complaint.
     */
    private List<LevelToPackageListBean> levelToPackageList;

    /**
     * Returns the same list object the setter received, so adding or removing entries through it
     * changes this bean's contents.
     */
    public List<LevelToPackageListBean> getLevelToPackageList() {

        List<LevelToPackageListBean> temp = levelToPackageList;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return temp;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up through the getter.
     */
    public void setLevelToPackageList(List<LevelToPackageListBean> levelToPackageList) {

        this.levelToPackageList = levelToPackageList;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * One membership level and its packages. No equals or hashCode is defined, so two beans
     * holding the same values are unequal under equals.
     */
    @Keep
    public static class LevelToPackageListBean {

        /**
         * Defaults to 0 when never set; the code attaches no meaning to particular values.
         */
        private int memberLevelType;
        /**
         * Null until set; the getter hands back this exact list.
         */
        private List<PackageDtoListBean> packageDtoList;

        public int getMemberLevelType() {

            int temp = memberLevelType;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return temp;
        }

        public List<PackageDtoListBean> getPackageDtoList() {

            List<PackageDtoListBean> temp = packageDtoList;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return temp;
        }

        public void setMemberLevelType(int memberLevelType) {

            this.memberLevelType = memberLevelType;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setPackageDtoList(List<PackageDtoListBean> packageDtoList) {

            this.packageDtoList = packageDtoList;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * One purchasable package inside a level. Its commodityId is a separate field from
     * InnerBuyBean.commodityId, and nothing here keeps the two in step.
     */
    @Keep
    public static class PackageDtoListBean {

        private String commodityDesc;
        private String commodityTag;
        private String commodityId;
        /**
         * Stays 0 when never set; no range check is made, so negative values are stored as given.
         */
        private int effectiveDay;

        /**
         * Returns null for any package whose description was never set.
         */
        public String getCommodityDesc() {

            String temp = commodityDesc;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
            return temp;
        }

        public String getCommodityTag() {

            String temp = commodityTag;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
            return temp;
        }

        public String getCommodityId() {

            String temp = commodityId;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
            return temp;
        }

        public int getEffectiveDay() {

            int temp = effectiveDay;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return temp;
        }

        public void setCommodityDesc(String commodityDesc) {

            this.commodityDesc = commodityDesc;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setCommodityTag(String commodityTag) {

            this.commodityTag = commodityTag;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setCommodityId(String commodityId) {

            this.commodityId = commodityId;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setEffectiveDay(int effectiveDay) {

            this.effectiveDay = effectiveDay;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 内购商品bean
     */
    @Keep
    public static class InnerBuyBean {

        /**
         * Held as a double, so decimal prices are stored as the nearest binary value: 0.1 + 0.2
         * evaluates to 0.30000000000000004.
         */
        private double unitPrice;

        /**
         * 商品id
         */
        private String commodityId;

        /**
         * 商品名称
         */
        private String commodityName;

        /**
         * 时效
         */
        private int timeliness;

        public double getUnitPrice() {

            double temp = unitPrice;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return temp;
        }

        /**
         * 商品id
         */
        public String getCommodityId() {

            String temp = commodityId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return temp;
        }

        /**
         * 商品名称
         */
        public String getCommodityName() {

            String temp = commodityName;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return temp;
        }

        /**
         * 商品时效
         *
         * @return 商品时效
         */
        public int getTimeliness() {

            // Defaults to 0 and, like effectiveDay, is a plain int with no unit or range enforced
            // here.
            int temp = timeliness;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return temp;
        }

        /**
         * Stores any double, including NaN or negative values, without rounding.
         */
        public void setUnitPrice(double unitPrice) {

            this.unitPrice = unitPrice;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
        }

        /**
         * 商品id
         */
        public void setCommodityId(String commodityId) {

            this.commodityId = commodityId;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
        }

        /**
         * 商品名称
         */
        public void setCommodityName(String commodityName) {

            this.commodityName = commodityName;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
        }

        /**
         * 商品时效
         *
         * @param timeliness 商品时效
         */
        public void setTimeliness(int timeliness) {

            this.timeliness = timeliness;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }
}
