/*
 * Parses a two-level tree, a list of top entries each with a sub list, and lets both levels be
 * written to and read from an Android Parcel. The server fields come from Gson, while check,
 * count, selectCount and show have setters so screens can mark and tally choices on the same
 * objects. Those screen values are written into the Parcel too, so they survive being passed in a
 * Bundle.
 */
package com.torvelio.yearsculture.ui.craftsman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data of ApiService.getIndustrys (app.php?m=App&c=Resume&a=getIndustrys).
 * ListBean and SubBean travel between the industry pickers in a Bundle, so they are Parcelable;
 * check, show, count and selectCount are the pickers' own state.
 */
public class IndustryBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String first_id;
        private String name;
        private List<SubBean> sub;
        private boolean check;
        private int count;
        private int selectCount;

        /**
         * Gson uses the no-argument constructor; the Parcel constructor below serves Parcelable
         * only.
         */
        public ListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: first_id, name, sub, check, count,
         * selectCount. Adding a field means adding it at the same position in both methods, or
         * every later value is read from the wrong offset.
         */
        protected ListBean(Parcel in) {
            first_id = in.readString();
            name = in.readString();
            // A null sub list is written as a -1 length and comes back as null, not as an empty
            // list.
            sub = in.createTypedArrayList(SubBean.CREATOR);
            // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            check = in.readByte() != 0;
            count = in.readInt();
            selectCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(first_id);
            dest.writeString(name);
            dest.writeTypedList(sub);
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeInt(count);
            dest.writeInt(selectCount);
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the exact name CREATOR, so it must stay public static final.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getFirst_id() {
            return first_id;
        }

        public String getName() {
            return name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        /**
         * SubBean is parcelled the same way. When a list of them is put in
         * PublishResumeRequestBean, Gson writes all five fields, including check and show.
         */
        public static class SubBean implements Parcelable {

            private String sub_id;
            private String first_id;
            private String name;
            private boolean check;
            private boolean show;

            public SubBean() {
            }

            /**
             * Read order sub_id, first_id, name, check, show must match writeToParcel below.
             */
            protected SubBean(Parcel in) {
                sub_id = in.readString();
                first_id = in.readString();
                name = in.readString();
                check = in.readByte() != 0;
                show = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(sub_id);
                dest.writeString(first_id);
                dest.writeString(name);
                dest.writeByte((byte) (check ? 1 : 0));
                dest.writeByte((byte) (show ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SubBean> CREATOR = new Creator<SubBean>() {
                @Override
                public SubBean createFromParcel(Parcel in) {
                    return new SubBean(in);
                }

                @Override
                public SubBean[] newArray(int size) {
                    return new SubBean[size];
                }
            };

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getFirst_id() {
                return first_id;
            }

            public void setFirst_id(String first_id) {
                this.first_id = first_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }
        }
    }
}
