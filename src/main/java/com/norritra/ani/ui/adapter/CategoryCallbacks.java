/*
 * Holds only an empty callback interface; the private constructor prevents instances.
 */
package com.norritra.ani.ui.adapter;

public final class CategoryCallbacks {

    private CategoryCallbacks() {
    }

    public interface CategoryClickCallback {
    }
}
