/*
 * Resolves and creates the app's storage folders, and holds mutable static fields. Each path
 * method picks a base, either the public external storage root, the app's external files folder
 * for DIRECTORY_DOWNLOADS or DIRECTORY_MOVIES, or the external cache. It appends a suffix that
 * StringDecoder produces at class load and tries to create the folder, often with an empty
 * .nomedia file inside. A path comes back even when creation fails.
 */
package com.norritra.ani.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.norritra.ani.data.bean.ChannelResponse;
import com.connectsdk.device.ConnectableDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoragePaths {

    public static final int ERROR_NOT_FOUND = 404;
    public static final String EMPTY_TEXT = "";
    public static final String DEFAULT_CODE = "3721";
    public static ConnectableDevice connectedDevice;
    public static String selectedPath;

    /**
     * Each suffix is concatenated directly onto a base path, with no separator in between, so any
     * separator it needs must be part of the suffix.
     */
    public static final String downloadDirSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String appDirSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String dataDirSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String downloadFileSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fileSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Declared here, but no method of this class reads or writes these fields.
     */
    public static boolean enabled = false;
    public static boolean flagEnabled = false;
    public static String cachedName = "";
    public static String cachedTitle = "";
    public static String cachedPath = "";
    public static String currentId = "";
    public static String currentTitle = "";
    public static String currentLink = "";

    public static List<ChannelResponse.DataBean2> dataBeans = new ArrayList<>();
    public static List<String> names = new ArrayList<>();
    public static List<String> items = new ArrayList<>();

    public static String lastQuery = "";
    public static String lastSource = "";



    /**
     * True only when the state equals MEDIA_MOUNTED, so a read-only mount returns false.
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a path relative to the external storage root, "/Download" plus appDirSuffix, not an
     * absolute path. Creating the folder and its .nomedia file is a side effect. The same relative
     * path is returned whether creation succeeds or throws.
     */
    public static String getExternalDownloadDir(Context context) {

        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String pathDl = "/" + Environment.DIRECTORY_DOWNLOADS + appDirSuffix;
        File dlDir = new File(basePath + pathDl);

        // A .nomedia file tells Android's media scanner to skip this folder, so its files stay out
        // of gallery and music apps.
        File hidden = new File(basePath + pathDl + "/.nomedia");

        try {
            if (!dlDir.exists()) {
                dlDir.mkdirs();
            }
            if (!hidden.exists()) {
                hidden.createNewFile();
            }
            return pathDl;

        } catch (Exception e) {

        }

        return pathDl;
    }

    /**
     * Unlike getExternalDownloadDir, the result is absolute: the app's external Downloads files
     * folder plus appDirSuffix. If mkdirs or createNewFile throws, the same concatenated path is
     * returned anyway.
     */
    public static String getAppDownloadDir(Context context) {

        //获取文件夹的路径 由App自己管理的
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        String pathDl = appDirSuffix;
        File dlDir = new File(path + pathDl);

        File hidden = new File(path + pathDl + "/.nomedia");

        try {
            if (!dlDir.exists()) {
                dlDir.mkdirs();
            }
            if (!hidden.exists()) {
                hidden.createNewFile();
            }
            return dlDir.getAbsolutePath();

        } catch (Exception e) {

        }
        return path + pathDl;
    }

    /**
     * Same steps as getExternalDownloadDir, but with downloadDirSuffix; it returns the relative
     * "/Download" plus suffix.
     */
    public static String getExternalDataDir(Context context) {

        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String pathDl = "/" + Environment.DIRECTORY_DOWNLOADS + downloadDirSuffix;
        File dlDir = new File(basePath + pathDl);

        File hidden = new File(basePath + pathDl + "/.nomedia");

        try {
            if (!dlDir.exists()) {
                dlDir.mkdirs();
            }
            if (!hidden.exists()) {
                hidden.createNewFile();
            }
            return pathDl;

        } catch (Exception e) {

        }

        return pathDl;
    }

    /**
     * App-folder counterpart of getExternalDataDir: returns an absolute path made from the
     * external Downloads files folder plus downloadDirSuffix.
     */
    public static String getAppDataDir(Context context) {

        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        String pathDl = downloadDirSuffix;
        File dlDir = new File(path + pathDl);

        File hidden = new File(path + pathDl + "/.nomedia");

        try {
            if (!dlDir.exists()) {
                dlDir.mkdirs();
            }
            if (!hidden.exists()) {
                hidden.createNewFile();
            }
            return dlDir.getAbsolutePath();

        } catch (Exception e) {

        }
        return path + pathDl;
    }

    /**
     * Uses the app's external Downloads files folder when storage is mounted or not removable, and
     * the external cache folder otherwise. When the try block throws, it returns the bare
     * downloadDirSuffix instead of a base folder path.
     */
    public static String getCacheDirPath(Context context) {

        File cacheDir;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {

            cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            cacheDir = context.getExternalCacheDir();
        }

        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return downloadDirSuffix;
            }
        } catch (Exception e) {

        }
        return downloadDirSuffix;

    }

    /**
     * Same choice as getCacheDirPath, except that the files folder is the one for
     * DIRECTORY_MOVIES.
     */
    public static String getMoviesDirPath(Context context) {

        File cacheDir;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {

            cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else {
            cacheDir = context.getExternalCacheDir();
        }

        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return downloadDirSuffix;
            }
        } catch (Exception e) {

        }
        return downloadDirSuffix;

    }

    /**
     * Creates the suffix folder directly under the external storage root, with no .nomedia file,
     * and returns only the relative suffix.
     */
    public static String getExternalRootDir(Context context) {

        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        String pathDl = downloadDirSuffix;
        File dlDir = new File(basePath + pathDl);

        try {
            if (!dlDir.exists()) {
                dlDir.mkdirs();
            }
            return pathDl;

        } catch (Exception e) {

        }

        return pathDl;
    }

    /**
     * Always uses the external cache folder, and returns downloadDirSuffix when the try block
     * throws.
     */
    public static String getExternalCacheDirPath(Context context) {
        File cacheDir = context.getExternalCacheDir();

        try {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            if (cacheDir != null) {
                return cacheDir.getAbsolutePath();
            } else {
                return downloadDirSuffix;
            }
        } catch (Exception e) {

        }
        return downloadDirSuffix;
    }

    /**
     * Same steps as getAppDownloadDir, but with dataDirSuffix.
     */
    public static String getAppFilesDir(Context context) {
        String path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        String pathDl = dataDirSuffix;
        File dlDir = new File(path + pathDl);

        File hidden = new File(path + pathDl + "/.nomedia");

        try {
            if (!dlDir.exists()) {
                dlDir.mkdirs();
            }
            if (!hidden.exists()) {
                hidden.createNewFile();
            }
            return dlDir.getAbsolutePath();

        } catch (Exception e) {

        }
        return path + pathDl;
    }

    /**
     * Takes its context from AppContext instead of a parameter. On success, it joins the Downloads
     * files folder and fileSuffix with File.separator. If the try block throws, it instead joins
     * the public storage root, "/Download" and fileSuffix, with no separator before the suffix.
     */
    public static String getDownloadFilePath() {
        File path = AppContext.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        String baseStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        try {
            if (!path.exists()) {
                path.mkdirs();
            }

            if (path != null) {
                return path.getAbsolutePath() + File.separator + fileSuffix;
            } else {
                return baseStoragePath + "/" + Environment.DIRECTORY_DOWNLOADS + fileSuffix;
            }
        } catch (Exception e) {

        }

        return baseStoragePath + "/" + Environment.DIRECTORY_DOWNLOADS + fileSuffix;


    }

    /**
     * Returns the Downloads files folder itself. The fallback builds a path on the public storage
     * root with downloadFileSuffix.
     */
    public static String getDownloadFolderPath() {
        File path = AppContext.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

        try {
            if (!path.exists()) {
                path.mkdirs();
            }

            if (path != null) {
                return path.getAbsolutePath();
            } else {
                return storagePath + "/" + Environment.DIRECTORY_DOWNLOADS + StoragePaths.downloadFileSuffix;
            }
        } catch (Exception e) {

        }

        return storagePath + "/" + Environment.DIRECTORY_DOWNLOADS + StoragePaths.downloadFileSuffix;
    }


    /**
     * Opens the URL in whichever app handles ACTION_VIEW. When no app does, the
     * ActivityNotFoundException is caught and the call just has no effect; other exceptions still
     * propagate.
     */
    public static void openUri(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
