/*
 * Each CartlistBean row carries a shop id and name, product name, picture, colour, price and
 * count. It also has a first-row marker and separate item and shop selection flags. The outer
 * class holds no state; only the nested row type does. Most fields have both a getter and a
 * setter, so rows are filled and changed in place; id has only a getter and color only a setter.
 */
package com.torvelio.yearsculture.ui.mine.bean;

/**
 * Holder of CartlistBean, one line of the local shopping cart that ShoppingCartNewActivity builds
 * and draws.
 */
public class ShopCartBean {

    public static class CartlistBean {

        private String id;
        private int shopId;
        private String shopName;
        private String productName;
        private String defaultPic;
        private String color;
        private String price;
        /**
         * Count is an int, while price is text. A line total such as 3 × "4.00" = 12.00 needs the
         * price parsed.
         */
        private int count;
        private int isFirst;
        /**
         * There are two separate flags, one for this row and one for its shop. Their setters are
         * independent, so the caller must set both to keep them in step.
         */
        private boolean isSelect;
        private boolean isShopSelect;

        public String getId() {
            return id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        public void setDefaultPic(String defaultPic) {
            this.defaultPic = defaultPic;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * 1 for the first line of a shop, 2 for the lines after it.
         */
        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public boolean getIsShopSelect() {
            return isShopSelect;
        }

        public void setShopSelect(boolean shopSelect) {
            this.isShopSelect = shopSelect;
        }
    }
}
