/*
 * Holds the decoded login reply: a success flag, a message, and a data part with the customer and
 * a count. UserInfoManger stores and restores only the DataBean part as JSON through fastjson, so
 * the getters and setters of DataBean and CustomerBean decide which values survive that round
 * trip. The beans have no logic; every field is a plain value with a getter and setter.
 */
package com.melverex.kanglishop.user;

/** Reply of login: the customer and his collection count. */
public class UserBean {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the reply; only this part, without the outer success flag and message, is cached
     * by UserInfoManger.
     */
    public static class DataBean {
        private CustomerBean customer;
        /**
         * An int, so a reply that lacks the value decodes as 0.
         */
        private int collecCount;

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public int getCollecCount() {
            return collecCount;
        }

        public void setCollecCount(int collecCount) {
            this.collecCount = collecCount;
        }

        /**
         * The logged-in customer; numeric ids are ints, while balance and vip_status arrive as
         * text.
         */
        public static class CustomerBean {
            private int id;
            private String phone;
            private String name;
            private String img;
            /**
             * Kept as a String, so arithmetic needs parsing first, e.g. with
             * StringUtil.StringToDouble, which gives 0 for unparseable text.
             */
            private String balance;
            private int shop_id;
            private String vip_status;
            /**
             * Defaults to false when absent; vip_status is a separate text field and nothing here
             * keeps the two in step.
             */
            private boolean isVip;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getVip_status() {
                return vip_status;
            }

            public void setVip_status(String vip_status) {
                this.vip_status = vip_status;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }
        }
    }
}
