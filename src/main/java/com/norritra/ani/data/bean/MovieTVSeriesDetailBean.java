package com.norritra.ani.data.bean;

import java.io.Serializable;

public class MovieTVSeriesDetailBean implements Serializable {
}
