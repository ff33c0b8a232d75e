// Stand-in for the list-in-preferences helper of the m3u8 downloader library com.hdl.m3u8 (not served by Maven
// Central): keeps a list of strings in SharedPreferences as a JSON array under the given key.
package com.hdl.m3u8.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class SPUtils {

    private static final String PREFS_NAME = "m3u8_sp";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putStringList(Context context, String key, List<?> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object item : list) {
                array.put(String.valueOf(item));
            }
        }
        prefs(context).edit().putString(key, array.toString()).apply();
    }

    public static List<String> getStringList(Context context, String key) {
        List<String> list = new ArrayList<>();
        Object stored = prefs(context).getAll().get(key);
        if (!(stored instanceof String)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray((String) stored);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }
}
