/*
 * Checks an email against the platform address pattern after trimming it, and checks a password by
 * length alone, with at least six characters required. For example, "abc12" fails and "abc123"
 * passes.
 */
package com.norritra.ani.core.helper;

import android.text.TextUtils;
import android.util.Patterns;

public class InputValidator {
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }
}
