/*
 * Response shape for a paged movie list: status and msg at the top, and data holding total and
 * page plus the item list minfo. The nested classes are inner classes, so each instance is tied to
 * an enclosing MovieHomeResponse.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class MovieHomeResponse implements Serializable {

    public int status;
    public String msg;
    public MovieHomeBean1 data;

    public class MovieHomeBean1 implements Serializable {

        public long total;
        public int page;
        public List<MovieHomeBean2> minfo;
    }

    public class MovieHomeBean2 implements Serializable {

        public String id;
        public String title;
        public String cover;
        public String rate;
        public int type;
        public String ss_eps;
        public String quality;
        public String new_flag;
    }
}
