// Stand-in for the native request signer com.libsign.libsign (a JNI library, not served by Maven Central): the
// signature is the SHA-256 (hex) of the current time in seconds, the same value the request sends as its timestamp;
// nothing secret goes into it.
package com.libsign.libsign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SU {

    public static String ig() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(System.currentTimeMillis() / 1000).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
