/*
 * Holds the main home page response under one class_list object: banners, three text feeds, a
 * goods grid, module icons, a limited-sale block, a today-special block and a turntable setting
 * string. The announcement, bullet_screen and cookbook feeds share AnnouncementBean, so rows in
 * all three carry only a title and an avatar. In both the limited_kill_adv and today_special_adv
 * blocks, the inner list key repeats the wrapper's own key, and the X suffix keeps the wrapper and
 * element class names apart.
 */
package com.torvelio.yearsculture.ui.homepage.bean;

import java.util.List;

/**
 * Data of ApiService.GetHomePageOne (index.php?act=goods_class&op=indexTwo).
 */
public class HomePageRecommBean {

    /**
     * Every section sits under this object; if it is null, none of the getters below can be
     * reached.
     */
    private ClassListBean class_list;

    public ClassListBean getClass_list() {
        return class_list;
    }

    public static class ClassListBean {

        private List<AdvBean> adv;
        private List<AnnouncementBean> announcement;
        /**
         * Reuses AnnouncementBean, so bullet-screen items are read the same way as announcements.
         */
        private List<AnnouncementBean> bullet_screen;
        private List<AnnouncementBean> cookbook;
        private List<GoodsBean> goods;
        private LimitedKillAdvBeanX limited_kill_adv;
        private List<ModuleIconBean> module_icon;
        private TodaySpecialAdvBeanX today_special_adv;
        /**
         * Kept as raw text; this class does not interpret it.
         */
        private String turntable_set;

        public List<AdvBean> getAdv() {
            return adv;
        }

        public List<AnnouncementBean> getAnnouncement() {
            return announcement;
        }

        public List<AnnouncementBean> getBullet_screen() {
            return bullet_screen;
        }

        public List<AnnouncementBean> getCookbook() {
            return cookbook;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public LimitedKillAdvBeanX getLimited_kill_adv() {
            return limited_kill_adv;
        }

        public List<ModuleIconBean> getModule_icon() {
            return module_icon;
        }

        public TodaySpecialAdvBeanX getToday_special_adv() {
            return today_special_adv;
        }

        public String getTurntable_set() {
            return turntable_set;
        }

        /**
         * A banner entry pairing a display content string with a goods_id.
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
         * The row type shared by three feeds; only the title can change after decoding.
         */
        public static class AnnouncementBean {

            private String article_title;
            private String member_avatar;

            public String getArticle_title() {
                return article_title;
            }

            /**
             * This is the only setter in the class, so a feed row's title can be rewritten in
             * place while its avatar cannot.
             */
            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }

            public String getMember_avatar() {
                return member_avatar;
            }
        }

        /**
         * A goods grid row with both its sale price and market price as strings, so comparing the
         * two requires parsing both first.
         */
        public static class GoodsBean {

            private String goods_image;
            private String goods_marketprice;
            private String goods_name;
            private String goods_price;
            private String goods_salenum;
            private String goods_id;

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_marketprice() {
                return goods_marketprice;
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

        /**
         * The limited-sale block: an adv string, a list of picture entries and a TimeBean holding
         * hour, minute and second.
         */
        public static class LimitedKillAdvBeanX {

            private String adv;
            /**
             * The inner key has the same name as the outer limited_kill_adv field that holds this
             * wrapper.
             */
            private List<LimitedKillAdvBean> limited_kill_adv;
            private TimeBean time;

            public String getAdv() {
                return adv;
            }

            public List<LimitedKillAdvBean> getLimited_kill_adv() {
                return limited_kill_adv;
            }

            public TimeBean getTime() {
                return time;
            }

            public static class LimitedKillAdvBean {

                private String thumb;
                private String goods_id;

                public String getThumb() {
                    return thumb;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }

            /**
             * Hour, minute and second arrive as separate strings, unlike the int fields of
             * TimeLimitSeckillTwoBean.DateBean, so each must be parsed before any arithmetic.
             */
            public static class TimeBean {

                private String hour;
                private String min;
                private String sec;

                public String getHour() {
                    return hour;
                }

                public String getMin() {
                    return min;
                }

                public String getSec() {
                    return sec;
                }
            }
        }

        /**
         * A module icon with only adv_content and adv_name strings and no goods id.
         */
        public static class ModuleIconBean {

            private String adv_content;
            private String adv_name;

            public String getAdv_content() {
                return adv_content;
            }

            public String getAdv_name() {
                return adv_name;
            }
        }

        /**
         * The today-special block: a header string, a goods list and a picture list whose key
         * repeats the outer today_special_adv field.
         */
        public static class TodaySpecialAdvBeanX {

            private String adv;
            private List<TodayGoodsBean> today_goods;
            private List<TodaySpecialAdvBean> today_special_adv;

            public String getAdv() {
                return adv;
            }

            public List<TodayGoodsBean> getToday_goods() {
                return today_goods;
            }

            public List<TodaySpecialAdvBean> getToday_special_adv() {
                return today_special_adv;
            }

            /**
             * Has the same fields as GoodsBean except goods_salenum, but is declared as its own
             * class.
             */
            public static class TodayGoodsBean {

                private String goods_image;
                private String goods_marketprice;
                private String goods_name;
                private String goods_price;
                private String goods_id;

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_marketprice() {
                    return goods_marketprice;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }

            /**
             * Has the same shape as LimitedKillAdvBean: a thumbnail string and a goods_id.
             */
            public static class TodaySpecialAdvBean {

                private String thumb;
                private String goods_id;

                public String getThumb() {
                    return thumb;
                }

                public String getGoods_id() {
                    return goods_id;
                }
            }
        }
    }
}
