/*
 * Models the score mall reply. DataBean holds the overall score string and a list of items, each
 * with an int scId, name, image and its own score string.
 */
package com.melverex.kanglishop.bean.my;

import java.util.List;

/** Reply of customer/scoreCity/list. */
public class IntegralMallBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Score at the page level, separate from each item's score field.
         */
        private String score;
        /**
         * Null until setList, so check it before iterating.
         */
        private List<ListBean> list;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The item id is named scId, not id; it defaults to 0.
             */
            private int scId;
            private String name;
            private String img;
            /**
             * A per-item string; comparing it with the page score needs parsing both.
             */
            private String score;

            public int getScId() {
                return scId;
            }

            public void setScId(int scId) {
                this.scId = scId;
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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
