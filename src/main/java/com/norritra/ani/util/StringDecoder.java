package com.norritra.ani.util;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden-string decoder. The encoded texts and their string table are not part of this build, so it
 * decodes nothing: a byte string comes back as the text of its bytes as they stand, and a table entry is empty.
 */
public final class StringDecoder {
    private static final StringDecoder INSTANCE = new StringDecoder();

    private StringDecoder() {
    }

    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    public static StringDecoder getDecoder() {
        return INSTANCE;
    }

    public static StringDecoder instance() {
        return INSTANCE;
    }

    public static StringDecoder texts() {
        return INSTANCE;
    }

    public static StringDecoder getTable() {
        return INSTANCE;
    }

    public static StringDecoder messages() {
        return INSTANCE;
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String toKey(String text) {
        return text;
    }

    public String getString(int index) {
        return "";
    }

    public String getText(int index) {
        return getString(index);
    }

    public String lookup(int index) {
        return getString(index);
    }

    public String decode(int index) {
        return getString(index);
    }

    public String get(int index) {
        return getString(index);
    }

    public String message(int index) {
        return getString(index);
    }
}
