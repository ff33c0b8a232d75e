/*
 * Carries three things: a list of the shared Movies20Bean title records, a list of ConfBean
 * entries and a bgcover string. Each ConfBean has a title, an id and a nested list of SubBean
 * entries with sid and title, which gives a two-level tree. All fields are read through getters
 * that return the stored objects as they are.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelResponse2 implements Serializable {
    private ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> data;
    private List<ConfBean> conf;
    private String bgcover;

    public ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> getData() {
        return data;
    }

    public List<ConfBean> getConf() {
        return conf;
    }

    public String getBgcover() {
        return bgcover;
    }

    public static class ConfBean implements Serializable {
        private String title;
        private String id;
        private ArrayList<SubBean> sub;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored list itself, not a copy. It is null if no sub entries were set.
         */
        public ArrayList<SubBean> getSub() {
            return sub;
        }

        public static class SubBean implements Serializable {
            private String sid;
            private String title;

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
