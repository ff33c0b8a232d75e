/*
 * Serializable LiteOrm entity for the "xgroupbean" table, where each row is one stored entry
 * holding title, account, password, group and note text, filed under a group by its type string.
 */
package com.norritra.ani.ui.search;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("xgroupbean")
public class GroupBean implements Serializable {

    /**
     * SearchGroupAdapter queries this column by the literal "GroupBean_ID" rather than through
     * this constant, so renaming the column here alone would break its group counts.
     */
    public static final String GROUP_ID_COLUMN="GroupBean_ID";
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String title;
    @Column(GROUP_ID_COLUMN)//必须为这个名字
    public String type;
    public String str1;
    public String str2;
    public String str3;





    public String Account;
    public String Password;
    public String mGroup;
    public String Note;


}
