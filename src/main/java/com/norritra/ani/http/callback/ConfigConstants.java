package com.norritra.ani.http.callback;

import com.norritra.ani.util.StringDecoder;

public class ConfigConstants {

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

    public static final String midKey = "mid";
    public static final int notFoundCode = 404;

    public static final String paramKey16 = "";
    public static final String paramKey17 = "";
    public static final String paramKey18 = "";

    public static final String paramKey19 = "";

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

}
