/*
 * Gives each page a fixed int code that can travel in an intent, and maps the code back to the
 * page.
 */
package com.norritra.ani.ui.activity;

// Pages PageActivity can host.
public enum PageType {
    FEEDBACK(1);

    private final int value;

    PageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in order. An int with no match, for example 0 or 2, returns FEEDBACK
     * instead of throwing.
     */
    public static PageType valueOf(int value) {
        for (PageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return FEEDBACK;
    }
}
