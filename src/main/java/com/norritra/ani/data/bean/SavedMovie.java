/*
 * Saved movie entry persisted by LiteOrm in table "t5", keyed by movieId in column "mid".
 * getItemType returns 0, so every entry shares one view type in a multi-type adapter. Getters and
 * setters wrap the fields, some of which are also public.
 */
package com.norritra.ani.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

@Table("t5")
public class SavedMovie implements Serializable, MultiItemEntity {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    @Column(COLUMN_MOVIEID)
    public String movieId; //影视ID
    public static final String COLUMN_MOVIEID = "mid";
    public long listId;

    public String title; //影视名称
    public String path;
    public String postUrl; //影视封面图

    public String quality;
    public String eps_cnts;
    public String finished;
    public String ep;
    public String dub;
    public String sub;
    public String age;
    public Date savedate;

    public int videofrom = 0;

    @Ignore
    private String new_flag;

    @Ignore
    private String ss_eps;

    @Override
    public int getItemType() {
        return 0;
    }

    public long getListId() {
        return listId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String mid) {
        movieId = mid;
    }

    public String getNew_flag() {
        return new_flag;
    }

    public void setNew_flag(String new_flag) {
        this.new_flag = new_flag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String plink) {
        path = plink;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public Date getSavedate() {
        return savedate;
    }

    public void setSavedate(Date savedate) {
        this.savedate = savedate;
    }

    public String getSs_eps() {
        return ss_eps;
    }

    public void setSs_eps(String ss_eps) {
        this.ss_eps = ss_eps;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVideofrom() {
        return videofrom;
    }

    public void setVideofrom(int videofrom) {
        this.videofrom = videofrom;
    }
}
