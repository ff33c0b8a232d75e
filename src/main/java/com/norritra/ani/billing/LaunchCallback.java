/*
 * Result callback that carries an untyped success or failure payload.
 */
package com.norritra.ani.billing;

public interface LaunchCallback {
    void onSuccess(Object obj);

    void onFailure(Object obj);
}
