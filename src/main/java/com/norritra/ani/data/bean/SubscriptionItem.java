package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SubscriptionItem implements Serializable {
    public String movieId;
    public String postUrl;
    public String title;
    public int videofrom;
}
