/*
 * Persisted record of one download, stored through LiteOrm in table "t4": source URLs, local file
 * and poster paths, transfer counters, status and playback details. Fields are public, and the
 * getters and setters only wrap them, except getAddress, which never returns null. setData and
 * setDataProgress copy the same five transfer fields from another instance, so a held copy can be
 * refreshed from a newer one while its id, URLs, paths and progress stay as they are. The spare
 * string and long fields are general slots with no use in this class.
 */
package com.norritra.ani.data.bean;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("t4")
public class DownloadItem implements Serializable {
    /**
     * Column name for movie_id; SavedMovie uses the same value "mid" for its key column, and
     * queries can use this constant instead of the literal.
     */
    public static final String COLUMN_MOVIEID = "mid";
    /**
     * The ORM assigns id on insert, so a new instance holds 0 until it is saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public long listId;
    @Column(COLUMN_MOVIEID)
    public String movie_id;

    public String title;//视频名
    public int type;//视频类型


    public String downUrl;//下载地址
    public String local_address;//保存本地的文件目录
    public String local_poster_address;//保存本地poster的路径
    public String downPosterUrl;//下载的封面的链接

    public String fileName;//下载文件名
    public String path;//播放地址

    /**
     * Not touched by setData or setDataProgress; only setProgress or a direct write changes it.
     */
    public int progress = 0;//下载进度
    public int downStatus;//下载状态
    public long totalSize;//视频文件的总大小
    public long loadingLength;//下载过程中大小
    public long speed;//下载速度
    public int playingType;//播放器类型
    public String videoType;//视频种类，mp4、flv等等

    public int videofrom;//视频来源

    public String isPlayv_360p;
    public String isPlayv_720p;
    public String isPlayv_myflxt;
    public int isPlayNowUrlType;

    public String error_Analytical_Info;//上次解析失败原因

    @Default("false")
    public boolean isRead;

    public String stringSpare1;
    public String stringSpare2;
    public String stringSpare3;
    public String stringSpare4;
    public long Spare1;
    public long Spare2;
    public long Spare3;
    public long Spare4;

    /**
     * Sets videofrom to 0, which is also the int default.
     */
    public DownloadItem() {
        videofrom = 0;
    }

    public int getDownStatus() {
        return downStatus;
    }

    /**
     * Returns "" when local_address is null or empty, so callers never get null; setAddress stores
     * its argument unchanged, so a null set there still reads back as "".
     */
    public String getAddress() {
        if (!TextUtils.isEmpty(local_address)) {
            return local_address;
        }
        return "";
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public int getProgress() {
        return progress;
    }

    public long getSpeed() {
        return speed;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getType() {
        return type;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setAddress(String cachePath) {
        local_address = cachePath;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setError_Analytical_Info(String error_Analytical_Info) {
        this.error_Analytical_Info = error_Analytical_Info;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getError_Analytical_Info() {
        return error_Analytical_Info;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setStringSpare1(String stringSpare1) {
        this.stringSpare1 = stringSpare1;
    }

    public String getStringSpare2() {
        return stringSpare2;
    }

    public void setStringSpare2(String stringSpare2) {
        this.stringSpare2 = stringSpare2;
    }

    public String getStringSpare3() {
        return stringSpare3;
    }

    public void setStringSpare3(String stringSpare3) {
        this.stringSpare3 = stringSpare3;
    }

    public String getStringSpare4() {
        return stringSpare4;
    }

    public void setStringSpare4(String stringSpare4) {
        this.stringSpare4 = stringSpare4;
    }

    public long getSpare1() {
        return Spare1;
    }

    public void setSpare1(long spare1) {
        Spare1 = spare1;
    }

    public long getSpare2() {
        return Spare2;
    }

    public void setSpare2(long spare2) {
        Spare2 = spare2;
    }

    public long getSpare3() {
        return Spare3;
    }

    public void setSpare3(long spare3) {
        Spare3 = spare3;
    }

    public long getSpare4() {
        return Spare4;
    }

    public void setSpare4(long spare4) {
        Spare4 = spare4;
    }

    /**
     * Copies status, speed, total size, loaded length and type from the given item; title, URLs,
     * paths and progress stay unchanged. The argument must not be null.
     */
    public void setData(DownloadItem downloadItem) {
        downStatus = downloadItem.getDownStatus();
        speed = downloadItem.getSpeed();
        totalSize = downloadItem.getTotalSize();
        loadingLength = downloadItem.getLoadingLength();
        type = downloadItem.getType();
    }

    /**
     * Copies exactly the same five fields as setData.
     */
    public void setDataProgress(DownloadItem downloadItem) {
        downStatus = downloadItem.getDownStatus();
        speed = downloadItem.getSpeed();
        totalSize = downloadItem.getTotalSize();
        loadingLength = downloadItem.getLoadingLength();
        type = downloadItem.getType();
    }


}
