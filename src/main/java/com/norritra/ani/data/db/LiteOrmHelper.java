package com.norritra.ani.data.db;

import com.litesuits.orm.LiteOrm;
import com.norritra.ani.util.AppContext;

public class LiteOrmHelper {

    private static final String DB_NAME = "norritra.db";

    private static volatile LiteOrm liteOrm;

    public static LiteOrm getInstance() {
        if (liteOrm == null) {
            synchronized (LiteOrmHelper.class) {
                if (liteOrm == null) {
                    liteOrm = LiteOrm.newSingleInstance(AppContext.getContext(), DB_NAME);
                }
            }
        }
        return liteOrm;
    }
}
