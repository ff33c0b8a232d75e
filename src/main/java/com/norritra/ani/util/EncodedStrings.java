package com.norritra.ani.util;

// String constants decoded once when the interface is initialized.
public interface EncodedStrings {
    int intConstant = 0x08;
    String encodedText1 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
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
    String encodedText114 = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
}
