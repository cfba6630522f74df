/*
 * Holds a category page response in which everything sits under one class_list object. That object
 * groups banner ads, category entries, picture goods and titled goods sections. PreProHotQuaBean
 * nests a goods list under one adv_content header, so the data runs two levels deep: section, then
 * its goods. The banner and goods rows carry a goods_id next to their display strings.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomePageTwo (index.php?act=goods_class&op=index_gc).
 */
public class HomePageOtherBean {

    /**
     * All content is nested under this one object, so a null class_list leaves every list
     * unreachable.
     */
    private ClassListBean class_list;

    public ClassListBean getClass_list() {
        return class_list;
    }

    public static class ClassListBean {

        private List<AdvBean> adv;
        private List<CateBean> cate;
        private List<PicturesGoodsBean> pictures_goods;
        private List<PreProHotQuaBean> pre_pro_hot_qua;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public List<PicturesGoodsBean> getPictures_goods() {
            return pictures_goods;
        }

        public List<PreProHotQuaBean> getPre_pro_hot_qua() {
            return pre_pro_hot_qua;
        }

        /**
         * It has the same two fields as HomePageRecommBean.ClassListBean.AdvBean but is a separate
         * class, so neither can be passed where the other is expected.
         */
        public static class AdvBean {

            private String adv_content;
            private String goods_id;

            public String getAdv_content() {
                return adv_content;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        /**
         * Pairs a category id with a name string and a picture string.
         */
        public static class CateBean {

            private String gc_name;
            private String gc_pic;
            private String gc_id;

            public String getGc_name() {
                return gc_name;
            }

            public String getGc_pic() {
                return gc_pic;
            }

            public String getGc_id() {
                return gc_id;
            }
        }

        /**
         * Holds only a thumbnail string; unlike the other entries here, it carries no goods_id.
         */
        public static class PicturesGoodsBean {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * Represents one section: a header string plus the goods listed under it.
         */
        public static class PreProHotQuaBean {

            private String adv_content;
            private List<ContentBean> content;

            public String getAdv_content() {
                return adv_content;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            /**
             * A goods row whose price and sale count are strings, so sorting or summing them needs
             * parsing first.
             */
            public static class ContentBean {

                private String goods_image;
                private String goods_name;
                private String goods_price;
                private String goods_salenum;
                private String goods_id;

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_salenum() {
                    return goods_salenum;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }
        }
    }
}
