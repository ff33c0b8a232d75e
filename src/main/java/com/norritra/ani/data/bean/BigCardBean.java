/*
 * Serializable card item with six private string fields read through getters. Only fid has a
 * setter; the others have no constructor or setter, so they are filled by field-level
 * deserialization or stay null.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class BigCardBean implements Serializable {
    private String eid;
    private String eps;
    private String id;
    private String cover;
    private String title;
    private String fid;

    public String getEid() {
        return eid;
    }

    public String getEps() {
        return eps;
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
