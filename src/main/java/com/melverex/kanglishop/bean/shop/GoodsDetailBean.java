/*
 * Describes one goods item as a DataBean inside a wrapper, mixing ints, doubles, strings and a
 * boolean with no conversion between them. Prices come as doubles in small, midlle and big tiers,
 * each in ural and vip form, alongside two int section values and a smallPrice/bigPrice pair.
 * Nothing here picks which of them applies. Activities arrive both as a list of id/name pairs and
 * as a separate activity_id string, and the code does not link the two.
 */
package com.melverex.kanglishop.bean.shop;

import java.util.List;

/** Reply of customer/goods/findById. */
public class GoodsDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * The boolean field is named isCollect, so under the bean convention for booleans its
         * getter becomes isIsCollect and its setter setIsCollect.
         */
        private boolean isCollect;
        private String name;
        private String img;
        private String cp_norms;
        /**
         * count and sale_count are ints here, while the cart and order beans keep count as a
         * string, so moving a value between them needs conversion, e.g. Integer.parseInt("5").
         */
        private int count;
        private int sale_count;
        /**
         * sendMoney is a string while every price is a double, so adding it to a price needs
         * parsing. A null value throws NullPointerException and a blank one throws
         * NumberFormatException.
         */
        private String sendMoney;
        /**
         * Prices are binary doubles, so sums can drift: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, and totals should be rounded or formatted before showing or
         * comparing.
         */
        private double smallPrice;
        private double bigPrice;
        /**
         * The section ints and the six tier prices are independent fields; no rule linking a
         * quantity to a tier lives in this class.
         */
        private int small_section;
        private int big_section;
        private double small_ural_price;
        private double small_vip_price;
        private double midlle_ural_price;
        private double midlle_vip_price;
        private double big_ural_price;
        private double big_vip_price;
        /**
         * activity_id is a single string even though activitys is a list. An unset list is null,
         * not empty, so loop over activitys only after a null check.
         */
        private String activity_id;
        private List<ActivitysBean> activitys;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCp_norms() {
            return cp_norms;
        }

        public void setCp_norms(String cp_norms) {
            this.cp_norms = cp_norms;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSale_count() {
            return sale_count;
        }

        public void setSale_count(int sale_count) {
            this.sale_count = sale_count;
        }

        public String getSendMoney() {
            return sendMoney;
        }

        public void setSendMoney(String sendMoney) {
            this.sendMoney = sendMoney;
        }

        public double getSmallPrice() {
            return smallPrice;
        }

        public void setSmallPrice(double smallPrice) {
            this.smallPrice = smallPrice;
        }

        public double getBigPrice() {
            return bigPrice;
        }

        public void setBigPrice(double bigPrice) {
            this.bigPrice = bigPrice;
        }

        public int getSmall_section() {
            return small_section;
        }

        public void setSmall_section(int small_section) {
            this.small_section = small_section;
        }

        public int getBig_section() {
            return big_section;
        }

        public void setBig_section(int big_section) {
            this.big_section = big_section;
        }

        public double getSmall_ural_price() {
            return small_ural_price;
        }

        public void setSmall_ural_price(double small_ural_price) {
            this.small_ural_price = small_ural_price;
        }

        public double getSmall_vip_price() {
            return small_vip_price;
        }

        public void setSmall_vip_price(double small_vip_price) {
            this.small_vip_price = small_vip_price;
        }

        public double getMidlle_ural_price() {
            return midlle_ural_price;
        }

        public void setMidlle_ural_price(double midlle_ural_price) {
            this.midlle_ural_price = midlle_ural_price;
        }

        public double getMidlle_vip_price() {
            return midlle_vip_price;
        }

        public void setMidlle_vip_price(double midlle_vip_price) {
            this.midlle_vip_price = midlle_vip_price;
        }

        public double getBig_ural_price() {
            return big_ural_price;
        }

        public void setBig_ural_price(double big_ural_price) {
            this.big_ural_price = big_ural_price;
        }

        public double getBig_vip_price() {
            return big_vip_price;
        }

        public void setBig_vip_price(double big_vip_price) {
            this.big_vip_price = big_vip_price;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        public void setActivitys(List<ActivitysBean> activitys) {
            this.activitys = activitys;
        }

        public static class ActivitysBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
