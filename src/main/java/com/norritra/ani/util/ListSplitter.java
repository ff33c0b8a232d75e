/*
 * Copies a list's first count elements, or all of them when fewer, into a new ArrayList, and turns
 * string lists into arrays.
 */
package com.norritra.ani.util;

import java.util.ArrayList;
import java.util.List;

public class ListSplitter {

    public static <T> List<T> split(List<T> list, int count) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    public static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }
}
