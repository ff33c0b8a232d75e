/*
 * One episode: id, title, num and eps_num strings, an int view type, a playing flag and a
 * DownloadItemBean reference.
 */
package com.norritra.ani.data.bean;

import com.norritra.ani.mvc.model.DownloadItemBean;

import java.io.Serializable;

public class EpisodeBean implements Serializable {
    public String id;
    public String title;
    public String num;
    public String eps_num;
    public int viewType;
    public boolean isPlaying;
    public DownloadItemBean itemBean;
}
