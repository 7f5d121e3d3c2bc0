/*
 * Models a paged goods list reply. DataBean carries firstPage and lastPage flags next to the item
 * list. Each ListBean item holds an int id, a name, an image string and a double price. Both flags
 * default to false until set.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/** Reply of customer/goods/fgTypeList. */
public class ShopClassByHomeBean {

    /**
     * Null until setData; the paging flags and items are all reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. The flags describe where this page sits, and list holds its items.
     */
    public static class DataBean {
        /**
         * Both flags are false until set, so an unfilled instance reads as neither the first nor
         * the last page.
         */
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One goods item. It is a distinct class from the same-shaped items in HomeDataBean and
         * ShopClassByTypeBean, so instances are not interchangeable.
         */
        public static class ListBean {
            private int id;
            private String name;
            private String img;
            /**
             * A double price; may need rounding for display.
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
