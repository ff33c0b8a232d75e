/*
 * Reads the device's network state: the active connection type from ConnectivityManager, the names
 * of interfaces that are up and have addresses, and the Wi-Fi SSID. It can also send a
 * fire-and-forget HTTP request through ThreadUtil. Most methods catch failures and return a
 * default value. getWifiSsid catches nothing.
 */
package com.norritra.ani.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.norritra.ani.base.App;
import com.norritra.ani.core.common.ThreadUtil;

import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

public class NetworkUtils {

    /**
     * Returns the ConnectivityManager type of the active network when that network is available.
     * Returns 2 when there is no active network or it is unavailable, and 0 if the lookup throws.
     */
    public static int getNetworkType(Context context) {
        int type = 0;
        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                type = activeNetwork.getType();
            } else {
                type = 2;
            }
        } catch (Exception e) {
        }
        return type;
    }

    /**
     * Builds a comma-terminated list such as "wlan0,rmnet0," from interfaces that are up and have
     * at least one address. Returns an empty string when none qualify or enumeration fails.
     */
    public static String getInterfaceNames(){
        String names = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                    if (networkInterface.isUp()) {
                        if (networkInterface.getInterfaceAddresses().size() != 0) {
                            names += networkInterface.getName() + ",";
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return names;
    }

    /**
     * Uses the application context from App. Returns an empty string when Wi-Fi is off; otherwise
     * returns the SSID with every double-quote character removed.
     */
    public static String getWifiSsid() {

        Context applicationContext = App.getInstance().getApplicationContext();
        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return "";
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        String wifiSSID = connectionInfo.getSSID();
        return wifiSSID.replace("\"", "");
    }

    /**
     * Walks the same up-and-addressed interfaces as getInterfaceNames and returns true at the
     * first whose name matches the literals in the check. Returns false otherwise or when
     * enumeration throws.
     */
    public static boolean hasNamedInterface(){
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                    if (networkInterface.isUp()) {
                        if (networkInterface.getInterfaceAddresses().size() != 0) {
                            if("".equals(networkInterface.getName()) || "".equals(networkInterface.getName())) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return false;
    }

    /**
     * Returns at once; the request runs later on ThreadUtil's executor, and any failure there is
     * only printed.
     */
    public static void pingUrl(String url){

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    URL url1 = new URL(url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url1.openConnection();
                    httpURLConnection.connect();
                    // Reading the response message makes the request and response exchange
                    // complete; the body itself is not read.
                    httpURLConnection.getResponseMessage();
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    public static String getEmptyInfo() {
        return "";
    }
}
