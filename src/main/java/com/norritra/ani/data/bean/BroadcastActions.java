/*
 * String constants used as identifiers; each value is identical to its constant's name, so a
 * received value maps straight back to the constant it came from.
 */
package com.norritra.ani.data.bean;

public class BroadcastActions {
    public static final String DIALOG_PERMISSION_DW = "DIALOG_PERMISSION_DW";//需不需要弹框一次授权
    public static final String TIME_SLEEP_TIME_START = "TIME_SLEEP_TIME_START";
    public static final String REFRESH_SCAN = "REFRESH_SCAN";//扫描完毕刷新界面
    public static final String REFRESH_MYLOCAL = "REFRESH_MYLOCAL";//扫描完毕刷新界面
    public static final String FAV_OR_UNFAV_PLAYLIST = "FAV_OR_UNFAV_PLAYLIST";
    public static final String SWITCH_TO_SEARCH = "SWITCH_TO_SEARCH";
    public static final String HOME_RED_POINT = "HOME_RED_POINT";
    public static final String RX_RED_POINT = "RX_RED_POINT";
}
