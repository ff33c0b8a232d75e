/*
 * Wraps a DataBean with a flag string and two lists: FlexBean entries and BigCardBean items. Each
 * FlexBean carries a title, an api string, a list of Params key and value pairs, a bgcolor, a
 * dp_type, an id and a select flag. Params is also used by MovieListResponse.DataBeanX.DataBean.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListQuery implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String flag;
        private List<FlexBean> flex;
        private List<BigCardBean> gi_lst;

        public String getFlag() {
            return flag;
        }

        public List<FlexBean> getFlex() {
            return flex;
        }

        public List<BigCardBean> getGi_lst() {
            return gi_lst;
        }

        public static class FlexBean implements Serializable {
            private String title;
            private String api;
            private ArrayList<Params> params;
            private String bgcolor;
            /**
             * This is the only field with a setter, which changes it in place. As a plain boolean
             * it starts false unless the incoming data sets it.
             */
            private boolean select;
            private String dp_type;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getApi() {
                return api;
            }

            public ArrayList<Params> getParams() {
                return params;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getDp_type() {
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

    /**
     * Declared at the top level of ListQuery rather than inside DataBean, so other beans refer to
     * it as ListQuery.Params.
     */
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
