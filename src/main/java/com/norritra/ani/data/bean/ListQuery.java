package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ListQuery implements Serializable {
    private Object data;

    public Object getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public static class FlexBean implements Serializable {
            private String title;
            private String api;
            private String params;
            private String bgcolor;
            private boolean select;
            private int dp_type;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getApi() {
                return api;
            }

            public String getParams() {
                return params;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getDp_type() {
                return dp_type;
            }

            public String getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }

    public static class Params implements Serializable {
        private String key1;
        private String val1;

        public String getKey1() {
            return key1;
        }

        public String getVal1() {
            return val1;
        }
    }
}
