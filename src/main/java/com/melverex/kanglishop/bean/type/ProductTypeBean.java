/*
 * Models a three-level goods type tree in which top-level DataBean entries hold ChidlrenTypeBeanX
 * children, which in turn hold ChidlrenTypeBean leaves. Both child lists use the same field name,
 * chidlrenType, so the X suffix is what tells the two classes apart. Only the leaves carry an int
 * id, so an id can only be taken from the third level.
 */
package com.melverex.kanglishop.bean.type;

import java.util.List;

/** Reply of user/goodsType/list. */
public class ProductTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String img;
        /**
         * Null until set. Walking the tree needs a null check at both child levels, since an
         * absent list is not an empty one.
         */
        private List<ChidlrenTypeBeanX> chidlrenType;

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

        public List<ChidlrenTypeBeanX> getChidlrenType() {
            return chidlrenType;
        }

        public void setChidlrenType(List<ChidlrenTypeBeanX> chidlrenType) {
            this.chidlrenType = chidlrenType;
        }

        public static class ChidlrenTypeBeanX {
            private String name;
            private List<ChidlrenTypeBean> chidlrenType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChidlrenTypeBean> getChidlrenType() {
                return chidlrenType;
            }

            public void setChidlrenType(List<ChidlrenTypeBean> chidlrenType) {
                this.chidlrenType = chidlrenType;
            }

            public static class ChidlrenTypeBean {
                /**
                 * id is an int here, unlike the string ids in the cart and order beans, and an
                 * unset id reads as 0.
                 */
                private int id;
                private String name;
                private String img;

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
            }
        }
    }
}
