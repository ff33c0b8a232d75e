/*
 * Holds the package names the share handlers target, each decoded once when the class is first
 * loaded, and reports whether a package is installed. A handler calls isAppInstalled with one of
 * these names before it builds an intent. It then passes the same name to Intent.setPackage, so
 * the send goes only to that app.
 */
package com.norritra.ani.share;

import android.content.Context;
import android.content.pm.PackageManager;

import com.norritra.ani.util.StringDecoder;

public class ShareApps {

    /**
     * These fields are static and not final, so any code can replace a name at run time, and each
     * handler reads the current value every time it shares.
     */
    public static String sharePackageA =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageB =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageC =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageD =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageE =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageF =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageG =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageH =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageI =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageJ =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});
    public static String sharePackageK =

            StringDecoder.decode(new byte[]{},

                    new byte[]{});

    /**
     * Returns true when the package manager finds application info for the package, and false when
     * the lookup throws NameNotFoundException. Other exceptions are not caught here and reach the
     * caller.
     */
    public static boolean isAppInstalled(Context context, String appPackage) {
        try {
            context.getPackageManager().getApplicationInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
