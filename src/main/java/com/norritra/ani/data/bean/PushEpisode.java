package com.norritra.ani.data.bean;

import java.io.Serializable;

public class PushEpisode implements Serializable {
    private String id;
    private String eid;
    private String eps;

    public String getId() {
        return id;
    }

    public String getEid() {
        return eid;
    }

    public String getEps() {
        return eps;
    }
}
