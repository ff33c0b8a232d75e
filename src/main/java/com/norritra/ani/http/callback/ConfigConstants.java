/*
 * Shared constants for HTTP calls, billing products and app events. Some strings are produced at
 * class initialization by StringDecoder from byte arrays. The server bases come from JVM system
 * properties with a fallback. Many later names are aliases of earlier constants, so several
 * identifiers resolve to the same SKU, URL or event string.
 */
package com.norritra.ani.http.callback;

import com.norritra.ani.util.StringDecoder;

public class ConfigConstants {

    /**
     * Each value is computed once, during class initialization, by StringDecoder.decode. Because
     * the value comes from a method call, these static finals are not compile-time constants and
     * are not inlined into callers.
     */
    public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue25 = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Literal constants, unlike the decoded ones above, are compile-time constants that Java
     * inlines into referring classes, so changing one requires recompiling every user.
     */
    public static final String paramKey1 = "";
    public static final String paramKey2 = "";
    public static final String paramKey3 = "";
    public static final String paramKey4 = "";

    public static final String paramKey5 = "";
    public static final String paramKey6 = "";
    public static final String paramKey7 = "";
    public static final String paramKey8 = "";

    public static final String paramKey9 = "";
    public static final String paramKey10 = "";
    public static final String paramKey11 = "";
    public static final String paramKey12 = "";

    public static final String paramKey13 = "";
    public static final String paramKey14 = "";
    public static final String paramKey15 = "";

    /**
     * Key name and HTTP not-found status code for callers to compare against.
     */
    public static final String midKey = "mid";
    public static final int notFoundCode = 404;

    /**
     * Primary base from the norritra.api system property, with a built-in default when the
     * property is unset; read once at class load.
     */
    public static final String encodedConstUI = System.getProperty("norritra.api", "http://127.0.0.1:8080");
    /**
     * The backup and info bases fall back to the primary base when their own properties are unset,
     * so by default all three are equal.
     */
    public static final String encodedConstUJ = System.getProperty("norritra.backup", encodedConstUI);
    public static final String encodedConstUK = System.getProperty("norritra.info", encodedConstUI);

    public static final String paramKey16 = "";
    public static final String paramKey17 = "";
    public static final String paramKey18 = "";

    public static final String paramKey19 = "";

    /**
     * Decoded the same way as the values above, in declaration order during class initialization.
     */
    public static final String encodedValue26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue28 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue29 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue31 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue32 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue33 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String encodedValue34 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue35 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Subscription product IDs; the aliases below cover only the week, month and year IDs, and the
     * alt, extra and spare IDs have no alias.
     */
    public static final String weekSku = "norritra_premium_week";
    public static final String monthSku = "norritra_premium_month";
    public static final String monthSkuAlt = "norritra_premium_month_alt";
    public static final String monthSkuExtra = "norritra_premium_month_extra";
    public static final String monthSkuSpare = "norritra_premium_month_spare";
    public static final String yearSku = "norritra_premium_year";
    public static final String yearSkuAlt = "norritra_premium_year_alt";
    public static final String yearSkuExtra = "norritra_premium_year_extra";
    public static final String WEEK_PRODUCT_ID = weekSku;
    public static final String MONTH_PRODUCT_ID = monthSku;
    public static final String YEAR_PRODUCT_ID = yearSku;
    /**
     * ProductId1 is the year SKU and ProductId2 the week SKU, so this numbering does not follow
     * the SKU_LEVEL order.
     */
    public static final String ProductId1 = yearSku;
    public static final String ProductId2 = weekSku;
    public static final String ProductId3 = monthSku;
    public static final String SKU_LEVEL_ONE = weekSku;
    public static final String SKU_LEVEL_TWO = monthSku;
    public static final String SKU_LEVEL_THREE = yearSku;

    /**
     * Built from the primary base, so setting norritra.api also moves these pages; policyUrl and
     * serviceUrl are aliases of them.
     */
    public static final String POLICY_URL = encodedConstUI + "/privacy_policy.html";
    public static final String TERMS_URL = encodedConstUI + "/terms_of_service.html";
    public static final String policyUrl = POLICY_URL;
    public static final String serviceUrl = TERMS_URL;
    public static final String KOCHAVA_APP_GUID = "konorritra-ani";

    /**
     * Integer codes distinguishing a link deeplink from a saved one.
     */
    public static final int DEEPLINK_TYPE_LINK = 1;
    public static final int DEEPLINK_TYPE_SAVED = 2;

    /**
     * LOGIN_FINISHED, ACCOUNT_REFRESH and encodedConstLk equal this login event; PURCHASE_REFRESH
     * and encodedConstLl equal the purchase event; SUBSCRIPTION_REFRESH and encodedConstLm equal
     * the restore event.
     */
    public static final String EVENT_LOGIN_SUCCESS = "event_login_success";
    public static final String LOGIN_FINISHED = EVENT_LOGIN_SUCCESS;
    public static final String USER_INFO_UPDATED = "event_user_info_updated";
    public static final String EVENT_PURCHASE_SUCCESS = "event_purchase_success";
    public static final String EVENT_PURCHASE_RESTORED = "event_purchase_restored";
    public static final String EVENT_SHOW_INTERSTITIAL = "event_show_interstitial";
    public static final String EVENT_ACTIVITY_RESULT = "event_activity_result";
    public static final String EVENT_VIEW_TASK = "event_view_task";
    public static final String ACCOUNT_REFRESH = EVENT_LOGIN_SUCCESS;
    public static final String PURCHASE_REFRESH = EVENT_PURCHASE_SUCCESS;
    public static final String SUBSCRIPTION_REFRESH = EVENT_PURCHASE_RESTORED;
    public static final String encodedConstLk = EVENT_LOGIN_SUCCESS;
    public static final String encodedConstLl = EVENT_PURCHASE_SUCCESS;
    public static final String encodedConstLm = EVENT_PURCHASE_RESTORED;

}
