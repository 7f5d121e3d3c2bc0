/*
 * Holds the cart as a list of DataBean lines. Each line has two string ids, a count, a name, an
 * image and norms, plus the same section and tiered price fields as GoodsDetailBean. Alongside
 * these each line carries a check flag, the only boolean field here, which stays false until set.
 */
package com.melverex.kanglishop.bean.shop;

import java.util.List;

/** Reply of customer/customerCar/list. */
public class ShopCarBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * carId and id are separate string ids and are not interchangeable. Neither is checked for
         * null or for duplicates within the list.
         */
        private String carId;
        private String id;
        /**
         * count is a string while the tier prices are doubles, so a line total needs
         * Integer.parseInt(count) first, e.g. "4" at 2.5 gives 10.0.
         */
        private String count;
        private String name;
        private String img;
        private String cp_norms;
        private int small_section;
        private int big_section;
        private double small_ural_price;
        private double small_vip_price;
        private double midlle_ural_price;
        private double midlle_vip_price;
        private double big_ural_price;
        private double big_vip_price;
        /**
         * check defaults to false, so a new line counts as unchecked, and a total over checked
         * lines such as the one ShopAllPriceEvent carries leaves it out.
         */
        private boolean check;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
