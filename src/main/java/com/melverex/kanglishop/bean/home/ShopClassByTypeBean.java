/*
 * Models the goods-by-type reply as one DataBean whose goodsList holds the items directly. Each
 * item has an int id, a name, an image string and a double price.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/** Reply of customer/goods/findGoodsByTypeId. */
public class ShopClassByTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A plain list with no paging flags, unlike the paged list in ShopClassByHomeBean.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods item. Although its name matches the wrapper in HomeDataBean, here it is the
         * item itself.
         */
        public static class GoodsListBean {
            private int id;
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
}
