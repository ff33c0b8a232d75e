package com.norritra.ani.data.event;

import com.norritra.ani.data.bean.MovieListResponse;

public class MovieSelectedEvent {
    public MovieListResponse.DataBeanX.DataBean.Movies20Bean movieHomeBean;
}
