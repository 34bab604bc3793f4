/*
 * Stand-in for AESUtils of the maker's ad SDK, which no registry serves. It decodes nothing: a
 * string comes back as it was given, so a hidden string stays an opaque key, the same for its
 * writer and its reader. Like a real decoder, it fails when there is nothing to decode.
 */
package com.xiang.yun.encode;

public final class AESUtils {

    public static String decrypt(String text) {
        if (text == null) {
            throw new IllegalArgumentException("nothing to decrypt");
        }
        return text;
    }
}
