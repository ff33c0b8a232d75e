/*
 * Pairs an int type with a list of DownloadItem entries.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class DisplayItem implements Serializable {
    public int type;
    public List<DownloadItem> dlData;
}
