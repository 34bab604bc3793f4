/*
 * Stand-in for RSAUtils of the maker's ad SDK, which no registry serves. Like AESUtils it decodes
 * nothing: the text comes back as it was given, whatever the key.
 */
package com.xiang.yun.encode;

public final class RSAUtils {

    public static String decryptByPrivate(String text, String privateKey) {
        if (text == null) {
            throw new IllegalArgumentException("nothing to decrypt");
        }
        return text;
    }
}
