/*
 * Models the collection list reply as a list of DataBean entries. Each entry holds an int id, a
 * string goodsId, a name, an image and a double price.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of customer/collect/myList. */
public class MyCollectionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int id for the entry, distinct from goodsId.
         */
        private int id;
        /**
         * A string, unlike the int ids used for goods elsewhere, so passing it where an int is
         * expected needs parsing.
         */
        private String goodsId;
        private String name;
        private String img;
        /**
         * Defaults to 0.0 when unset.
         */
        private double smallPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public double getSmallPrice() {
            return smallPrice;
        }

        public void setSmallPrice(double smallPrice) {
            this.smallPrice = smallPrice;
        }
    }
}
