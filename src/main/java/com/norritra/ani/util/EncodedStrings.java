/*
 * Holds the string constants shared across the program: 114 values computed at run time by passing
 * two byte arrays to StringDecoder.decode, then a block of literal strings, several of which are
 * aliases of one another. As interface fields they are all implicitly public, static and final.
 * The decoded fields are filled in textual order the first time any field that is not a
 * compile-time constant is read. This happens through one of the encodedText fields or
 * KEY_TAB1_MATCHED. Reads of the literal fields are inlined by the compiler and never run those
 * decodes.
 */
package com.norritra.ani.util;

// String constants decoded once when the interface is initialized.
public interface EncodedStrings {
    /**
     * A compile-time constant with the value 8, so callers get the literal 8 copied in, and
     * reading it does not initialize the interface or run any decode call.
     */
    int intConstant = 0x08;
    /**
     * Each decode call receives its two arrays in the order written and runs once, during
     * interface initialization. If any call throws, initialization fails with
     * ExceptionInInitializerError and later reads of any decoded field give NoClassDefFoundError,
     * so a decode failure makes all 114 fields unreadable, not just the one it belongs to.
     */
    String encodedText1 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Decoded right after encodedText1. Java runs these initializers strictly top to bottom, so
     * reordering the fields changes the order of the decode calls but not their results, as long
     * as no initializer reads a field declared below it.
     */
    String encodedText2 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText3 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText4 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText5 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText6 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText7 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText8 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText9 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText10 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText11 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText12 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText13 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText14 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText15 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText16 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText17 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText18 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText19 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText20 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText21 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * KEY_TAB1_MATCHED further down reads this value. It is declared earlier, so it is already set
     * when that initializer runs, and moving it below KEY_TAB1_MATCHED would be a compile error
     * for the illegal forward reference.
     */
    String encodedText22 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText23 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText24 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText25 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText26 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText27 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText28 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText29 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText30 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText31 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText32 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText33 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText34 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText35 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText36 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText37 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText38 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText39 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText40 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText41 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText42 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText43 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText44 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText45 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText46 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText47 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText48 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText49 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText50 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText51 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText52 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText53 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText54 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText55 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Like every field in this run, its value exists only after initialization. Code that runs
     * while the interface is still initializing, on the same thread, can see null here.
     */
    String encodedText56 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText57 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText58 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText59 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText60 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText61 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText62 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText63 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText64 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText65 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText66 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText67 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText68 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText69 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText70 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText71 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText72 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText73 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText74 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText75 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText76 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText77 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText78 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText79 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText80 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText81 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText82 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText83 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText84 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText85 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText86 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText87 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText88 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText89 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText90 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText91 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText92 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText93 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText94 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText95 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText96 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText97 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText98 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText99 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText100 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText101 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText102 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText103 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText104 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText105 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText106 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText107 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText108 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText109 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText110 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText111 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText112 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String encodedText113 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Last of the decoded fields. Once its initializer finishes, all encodedText fields hold their
     * final values before the literal block's only run-time initializer, KEY_TAB1_MATCHED,
     * executes.
     */
    String encodedText114 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    // keys and events the code names but the file did not hold
    String EVENT_TAB_RECLICK = "event_tab_reclick";
    /**
     * From here on every field except KEY_TAB1_MATCHED is a compile-time constant, a literal or
     * the simple name of another constant. The compiler copies the value into each class that
     * reads it, so editing a literal here only takes effect in callers that are recompiled too.
     */
    String ACTION_DING = "action_ding";
    String ACTION_MSG_BOX = "action_msg_box";
    String ACTION_PLAYING = "action_playing";
    /**
     * Same value as EVENT_TAB_RECLICK. Constant strings are interned, so the two compare equal
     * with both equals and ==, and code matching on either name also matches the other.
     */
    String ACTION_SCROLL_TOP = EVENT_TAB_RECLICK;
    String EVENT_DOWNLOAD_LIST_CHANGED = "event_download_list_changed";
    String EVENT_FAVORITE_CHANGED = "event_favorite_changed";
    String EVENT_ME_RED_POINT = "event_me_red_point";
    /**
     * Another alias of EVENT_TAB_RECLICK. Counting this one, seven fields in this block share that
     * single value, so they cannot be told apart at run time.
     */
    String EVENT_REFRESH_TAB = EVENT_TAB_RECLICK;
    String EVENT_SUBSCRIBE_CHANGED = "event_subscribe_changed";
    /**
     * Third alias of EVENT_TAB_RECLICK. Giving it its own value would split it from the names that
     * currently match it.
     */
    String EVENT_TAB_REFRESH = EVENT_TAB_RECLICK;
    String EXTRA_FROM = "extra_from";
    String EXTRA_NOTIFY_SOURCE = "extra_notify_source";
    String EXTRA_PLAY_INFO = "extra_play_info";
    String EXTRA_PLAY_TYPE = "extra_play_type";
    String EXTRA_PUSH_BEAN = "extra_push_bean";
    String EXTRA_TAB_INDEX = "extra_tab_index";
    String HIDE_TYPE_FOUR = "hide_type_four";
    /**
     * Each distinct literal below is its own string. Unlike the aliases, two fields with different
     * values never match each other, even when their names are close.
     */
    String KEY_ACCOUNT_TOKEN = "key_account_token";
    String KEY_AD_CLOSED = "key_ad_closed";
    String KEY_AD_SHOW_INTERVAL = "key_ad_show_interval";
    String KEY_APP_STARTED = "key_app_started";
    String KEY_ATTRIBUTION_LINK = "key_attribution_link";
    String KEY_CAST_COUNT = "key_cast_count";
    String KEY_CC_SWITCH = "key_cc_switch";
    String KEY_CODE_GIFT = "key_code_gift";
    String KEY_C_VALUES = "key_c_values";
    String KEY_DEEPLINK_DIALOG_SHOWN = "key_deeplink_dialog_shown";
    String KEY_DEVICE_ID = "key_device_id";
    String KEY_DOWNLOAD_COUNT = "key_download_count";
    String KEY_EVENT_EXTRA = "key_event_extra";
    String KEY_EXIT_FLAG = "key_exit_flag";
    /**
     * Holds a value distinct from EVENT_FAVORITE_CHANGED, favoriteChangedKey and
     * favoriteRefreshEvent, so code writing under one of these is not seen by code reading
     * another.
     */
    String KEY_FAVORITES_CHANGED = "key_favorites_changed";
    String KEY_FAVORITE_SAVED = "key_favorite_saved";
    String KEY_FCM_TOKEN = "key_fcm_token";
    String KEY_FREE_DOWNLOAD_COUNT = "key_free_download_count";
    String KEY_FROM = "key_from";
    String KEY_FROM_DYNAMIC_LINK = "key_from_dynamic_link";
    String KEY_HAS_DOWNLOAD_TASK = "key_has_download_task";
    String KEY_HOME_OPENED = "key_home_opened";
    String KEY_INTER_SCREEN_AD_SECS = "key_inter_screen_ad_secs";
    String KEY_INVITE_LINK = "key_invite_link";
    String KEY_LAST_CONTINUE_MID = "key_last_continue_mid";
    String KEY_LAST_MOVIE_PUSH = "key_last_movie_push";
    String KEY_LAST_TT_PUSH = "key_last_tt_push";
    String KEY_LAUNCH_COUNT = "key_launch_count";
    String KEY_LEVEL = "key_level";
    String KEY_LOAD1 = "key_load1";
    String KEY_LOAD2 = "key_load2";
    String KEY_MOVIE_PUSH = "key_movie_push";
    String KEY_MOVIE_SWITCH = "key_movie_switch";
    String KEY_NOTICE_PUSH_TIME = "key_notice_push_time";
    String KEY_OFFER_TAG = "key_offer_tag";
    String KEY_PLAY_REPORT_VALUE = "key_play_report_value";
    String KEY_POINT_EXTRA = "key_point_extra";
    String KEY_PRIZE_VIDEO_TIME = "key_prize_video_time";
    String KEY_REFERRAL_FROM = "key_referral_from";
    String KEY_REFERRER = "key_referrer";
    String KEY_RETENTION_EVENT_SENT = "key_retention_event_sent";
    String KEY_S1_LIST = "key_s1_list";
    String KEY_SEARCH_HISTORY = "key_search_history";
    String KEY_SEARCH_HOT = "key_search_hot";
    String KEY_SHOW_SAVED_LINK_DIALOG = "key_show_saved_link_dialog";
    /**
     * Distinct from SUBSCRIBED_PREF_KEY and subscribePrefKey. The three values differ, with
     * "subscribed_pref_key" and "subscribe_pref_key" differing by one letter.
     */
    String KEY_SUBSCRIBED = "key_subscribed";
    String KEY_SUBSCRIPTION_TYPE = "key_subscription_type";
    String KEY_SUBTITLE_LANGUAGE = "key_subtitle_language";
    /**
     * The only field in this block that is not a compile-time constant. Its value is read from
     * encodedText22 at run time, so the first read of it initializes the interface and runs all
     * 114 decode calls. Because it is not a constant, it cannot be used as a switch case label,
     * unlike its neighbors.
     */
    String KEY_TAB1_MATCHED = encodedText22;
    /**
     * An ordinary literal, unrelated to KEY_TAB1_MATCHED's decoded value despite the shared
     * prefix.
     */
    String KEY_TAB1_RESOLUTION = "key_tab1_resolution";
    String KEY_TAB1_STATE = "key_tab1_state";
    String KEY_TAB5_MATCHED = "key_tab5_matched";
    String KEY_TAB9_TT_MATCHED = "key_tab9_tt_matched";
    String KEY_TT_PUSH = "key_tt_push";
    String KEY_TV_UNLOCK = "key_tv_unlock";
    String KEY_UID = "key_uid";
    String KEY_UMENG_INITED = "key_umeng_inited";
    String NOTIFICATION_ACTION_KEY = "notification_action_key";
    String PREF_FIRST_CODE_GIFT = "pref_first_code_gift";
    String PREF_LINK_URL = "pref_link_url";
    String PREF_PURCHASE_SOURCE = "pref_purchase_source";
    String PREF_SHOW_DOUBLE_BILL = "pref_show_double_bill";
    /**
     * Resolves to EXTRA_NOTIFY_SOURCE's literal at compile time, so both names are one string and
     * stay in step only if the alias is kept.
     */
    String PUSH_ACTION_KEY = EXTRA_NOTIFY_SOURCE;
    /**
     * An alias of EXTRA_PUSH_BEAN, and like PUSH_ACTION_KEY it is a constant expression, inlined
     * rather than read at run time.
     */
    String PUSH_ITEM_KEY = EXTRA_PUSH_BEAN;
    String RED_POINT_EVENT = "red_point_event";
    /**
     * An alias of EVENT_TAB_RECLICK, equal to it under ==.
     */
    String REFRESH_EVENT = EVENT_TAB_RECLICK;
    String SUBSCRIBED_PREF_KEY = "subscribed_pref_key";
    /**
     * An alias of EVENT_TAB_RECLICK, equal to the other six aliases.
     */
    String eventScrollTop = EVENT_TAB_RECLICK;
    String favoriteAddedKey = "favorite_added_key";
    String favoriteChangedKey = "favorite_changed_key";
    String favoriteRefreshEvent = "favorite_refresh_event";
    String filterTypeFourKey = "filter_type_four_key";
    /**
     * A plain literal whose value equals its own field name.
     */
    String items = "items";
    String productTypeKey = "product_type_key";
    String purchasesKey = "purchases_key";
    /**
     * An alias of EVENT_TAB_RECLICK, which makes it interchangeable with scrollTopRefreshEvent and
     * eventScrollTop.
     */
    String scrollTopEvent = EVENT_TAB_RECLICK;
    /**
     * Last alias of EVENT_TAB_RECLICK. Changing that one literal changes all seven aliases
     * together, but only in recompiled callers.
     */
    String scrollTopRefreshEvent = EVENT_TAB_RECLICK;
    String serverCodesKey = "server_codes_key";
    String subscribeEvent = "subscribe_event";
    /**
     * Differs from SUBSCRIBED_PREF_KEY's "subscribed_pref_key" by the missing "d", so the two are
     * separate keys.
     */
    String subscribePrefKey = "subscribe_pref_key";
}
