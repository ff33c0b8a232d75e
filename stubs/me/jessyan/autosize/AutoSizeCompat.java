// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): adapts the density of the given
// resources so that the screen width is the design width in dp, read from the manifest meta-data
// "design_width_in_dp" (360 when absent); font scale is kept.
package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static final int DEFAULT_DESIGN_WIDTH = 360;
    private static int designWidthInDp;

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (resources == null) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenWidth = metrics.widthPixels > 0 ? metrics.widthPixels : system.widthPixels;
        if (screenWidth <= 0 || system.density <= 0) {
            return;
        }
        // The density always comes from the screen width here, whereas AndroidAutoSize works from
        // the design height when its config is set not to base on width, and also sets xdpi for
        // its subunits, which this stub leaves untouched.
        float density = (float) screenWidth / designWidth();
        float fontScale = system.scaledDensity / system.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static synchronized int designWidth() {
        if (designWidthInDp == 0) {
            designWidthInDp = DEFAULT_DESIGN_WIDTH;
            try {
                android.app.Application app = android.app.AppGlobals.getInitialApplication();
                if (app != null) {
                    ApplicationInfo info = app.getPackageManager()
                            .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                    if (info.metaData != null && info.metaData.getInt(KEY_DESIGN_WIDTH) > 0) {
                        designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH);
                    }
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            }
        }
        return designWidthInDp;
    }
}
