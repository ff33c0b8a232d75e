/*
 * Serializable response with a status and a data block whose tab sections carry resolution strings
 * and one tab item list. tab5 and tab7 share the Tab7Bean type, while Tab9Bean adds two extra
 * resolution variants. The private members are read through getters, while prize_video_time and
 * search_union are public fields read directly.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessModeBean implements Serializable {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int prize_video_time;
        public String search_union;
        private Tab1Bean tab1;
        /**
         * Declared with the Tab7Bean type, so it holds the same single resolution field as tab7.
         */
        private Tab7Bean tab5;
        private Tab7Bean tab7;
        private Tab9Bean tab9;

        public Tab1Bean getTab1() {
            return tab1;
        }

        public Tab7Bean getTab5() {
            return tab5;
        }

        public Tab7Bean getTab7() {
            return tab7;
        }

        public Tab9Bean getTab9() {
            return tab9;
        }

        public static class Tab1Bean implements Serializable {
            private String msg;
            /**
             * Items of the first tab, paired with the msg string above. The field stays null when
             * it has not been filled.
             */
            private List<TabItemBean> data;

            public String getMsg() {
                return msg;
            }

            public List<TabItemBean> getData() {
                return data;
            }
        }

        public static class Tab7Bean implements Serializable {
            public String resolution;
        }

        /**
         * The type AccountManager stores through setTab9.
         */
        public static class Tab9Bean implements Serializable {
            public String resolution;
            public String resolution_tmp;
            public String resolution_tmp_tt;
        }
    }
}
