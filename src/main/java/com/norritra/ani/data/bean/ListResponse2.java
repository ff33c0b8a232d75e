/*
 * Only Tab1Bean holds data: cover, id, rate and title as strings, and uptime as a long. The outer
 * class and DataBean have no fields and serve only as enclosing names, so the type is written
 * ListResponse2.DataBean.Tab1Bean. Getters return the stored values unchanged, so an unset string
 * reads null and an unset uptime reads 0.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ListResponse2 implements Serializable {
    public static class DataBean implements Serializable {
        public static class Tab1Bean implements Serializable {
            private String cover;
            private String id;
            private String rate;
            private String title;
            private long uptime;

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public String getRate() {
                return rate;
            }

            public String getTitle() {
                return title;
            }

            public long getUptime() {
                return uptime;
            }
        }
    }
}
