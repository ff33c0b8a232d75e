/*
 * Holds the integer action codes and string keys used to build and read notification intents.
 * NotificationActionReceiver switches on these codes, and NotificationHelper tags its tap intents
 * with one of them, so a sender and a receiver only agree when both use the same constant.
 */
package com.norritra.ani.ui.notifications;

import com.norritra.ani.util.StringDecoder;

public class NotificationConstants {

    /**
     * 0x64 is decimal 100.
     */
    public static final int BASE_CODE = 0x64;

    // Notification Actions

    public static final int ACTION_CODE_1 = 0x01;

    public static final int ACTION_CODE_2 = 0x02;

    public static final int ACTION_CODE_3 = 0x03;

    //Close Notification
    public static final int ACTION_CODE_4 = 0x04;

    public static final int ACTION_CODE_6 = 0x06;

    /**
     * 0x3E9 to 0x3EF are decimal 1001 to 1007. The receiver handles 1001 and 1002, and
     * NotificationHelper puts 1007 on the intents its notifications open.
     */
    public static final int ACTION_CODE_1001 = 0x3E9;

    public static final int ACTION_CODE_1002 = 0x3EA;

    public static final int ACTION_CODE_1003 = 0x3EB;

    public static final int ACTION_CODE_1004 = 0x3EC;

    public static final int ACTION_CODE_1005 = 0x3ED;

    public static final int ACTION_CODE_1006 = 0x3EE;

    public static final int ACTION_CODE_1007 = 0x3EF;

    /**
     * These keys are computed by StringDecoder once, when the class is initialised, and stay fixed
     * for the life of the process.
     */
    public static final String INTENT_ACTION = "" + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String INTENT_CHANNEL = "" + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

}
