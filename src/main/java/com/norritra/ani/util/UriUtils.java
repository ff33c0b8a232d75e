/*
 * Turns a file into a content Uri through FileProvider, using the package name plus
 * ".fileprovider" as the authority. FileProvider throws IllegalArgumentException for a file
 * outside the paths set for that authority.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
