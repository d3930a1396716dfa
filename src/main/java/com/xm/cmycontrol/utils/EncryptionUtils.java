// Not a decoder: this project does not decode its hidden strings, so decrypt hands its argument
// back unchanged.
package com.xm.cmycontrol.utils;

public final class EncryptionUtils {

    /**
     * Returns the same reference; null comes back as null.
     */
    public static String decrypt(String text) {
        return text;
    }
}
