/*
 * Models the home page reply as one DataBean holding three sections: goods, fg types and upkeep
 * entries. The goods section is wrapped in GoodsListBean, whose list holds the items, while fgType
 * and upkeepList are plain lists. Reaching a goods item therefore takes getData, then
 * getGoodsList, then getList, and each step can return null until its setter runs. All nested
 * types are static, so they can be created without an outer instance.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

/** Reply of customer/goods/indexList. */
public class HomeDataBean {

    /**
     * Null until setData runs; every section read goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three home sections. Each getter returns null for a section that was never set.
     */
    public static class DataBean {
        /**
         * A wrapper object rather than a list, so it adds one more null check before the items.
         */
        private GoodsListBean goodsList;
        /**
         * Direct list of fg type entries, with no wrapper.
         */
        private List<FgTypeBean> fgType;
        /**
         * Direct list of upkeep entries, with no wrapper.
         */
        private List<UpkeepListBean> upkeepList;

        public GoodsListBean getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(GoodsListBean goodsList) {
            this.goodsList = goodsList;
        }

        public List<FgTypeBean> getFgType() {
            return fgType;
        }

        public void setFgType(List<FgTypeBean> fgType) {
            this.fgType = fgType;
        }

        public List<UpkeepListBean> getUpkeepList() {
            return upkeepList;
        }

        public void setUpkeepList(List<UpkeepListBean> upkeepList) {
            this.upkeepList = upkeepList;
        }

        /**
         * Holds the goods items under list. It is a separate class from the other goods beans even
         * though the item shape matches.
         */
        public static class GoodsListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One goods item: int id, name, image string and a double price.
             */
            public static class ListBean {
                private int id;
                private String name;
                private String img;
                /**
                 * A double, so displayed values may need formatting to avoid long binary
                 * fractions.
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

        /**
         * One fg type entry made of three strings: code, note and img.
         */
        public static class FgTypeBean {
            private String code;
            private String note;
            private String img;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * One upkeep entry: an int id, defaulting to 0, and an image string.
         */
        public static class UpkeepListBean {
            private int id;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
