/*
 * Exposes the default base URL, taken from ConfigConstants.encodedConstUI.
 */
package com.norritra.ani.http.common;

import com.norritra.ani.http.callback.ConfigConstants;

public class UrlConstants {

    public static final String defaultBaseUrl = ConfigConstants.encodedConstUI;
}
