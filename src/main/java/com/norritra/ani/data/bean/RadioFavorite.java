/*
 * Stored favorite radio station in LiteOrm table "radiofav". The id is set by the caller, not
 * generated; stream is @Ignore and not stored, while streams is a stored string column.
 * getItemType always returns 0, giving one view type for list adapters.
 */
package com.norritra.ani.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Table("radiofav")
public class RadioFavorite implements Serializable,
        MultiItemEntity {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    public String id;
    public String radio_name;
    public String logo300x300;
    public String logo100x100;

    public String genres;//流派
    public String country;//国家
    public String description;
    public String shortDescription;
    public Date playDate;
    @Ignore
    public List<String> stream;
    public String streams;

    @Override
    public int getItemType() {
        return 0;
    }
}
