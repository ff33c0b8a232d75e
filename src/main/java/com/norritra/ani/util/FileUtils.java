/*
 * Returns a path's file name without its last extension: "a/movie.part1.mp4" gives "movie.part1",
 * while ".nomedia" stays whole.
 */
package com.norritra.ani.util;

import java.io.File;

public class FileUtils {

    public static String getFileLabel(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
