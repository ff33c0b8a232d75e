package com.norritra.ani.data.event;

public class MovieSelectedEvent {
    public MovieListResponse.DataBeanX.DataBean.Movies20Bean movieHomeBean;
}
