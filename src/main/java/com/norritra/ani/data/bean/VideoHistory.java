package com.norritra.ani.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

@Table("t6")
public class VideoHistory implements Serializable {
    public static final String COLUMN_MOVIEID = "mid";
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    @Column(COLUMN_MOVIEID)
    public String movieId;
    public String listId;
    public String title;
    public String postUrl;
    public String path;
    public String rate;
    public String eps_cnts;
    public String eName;
    public String sName;
    public int videofrom;
    public int playProgress;
    public int totalPlayProgress;
    public Date savedate;

    @Ignore
    public boolean isSelect;

    public String getMovieId() {
        return movieId;
    }
}
