package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class SectionBean implements Serializable {
    public static class SectionItem implements Serializable {
        public String id;
        public String title;
        public String see;
        public List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> list;
    }
}
