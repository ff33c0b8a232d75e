package com.norritra.ani.data.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("t7")
public class VideoDownload implements Serializable {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    private String tvId;
    private String list_id;
    public String title;
    public String listTitle;
    public String fileName;
    public String downUrl;
    public String downPosterUrl;
    public String path;
    public String local_address;
    public String videoType;
    public String error_Analytical_Info;
    public int type;
    public int downStatus;
    public int progress;
    public long totalSize;
    public long loadingLength;
    public long speed;
    public int playingType;
    public int isPlayNowUrlType;
    public int videofrom;
    public long spare1;
    public int spare3;

    @Ignore
    public boolean isSelect;

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public int getType() {
        return type;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setSpare1(long spare1) {
        this.spare1 = spare1;
    }

    public int getSpare3() {
        return spare3;
    }

    public void setSpare3(int spare3) {
        this.spare3 = spare3;
    }
}
