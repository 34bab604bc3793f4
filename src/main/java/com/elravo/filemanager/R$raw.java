/*
 * IDs of two raw resources, passed by name to Android resource lookups.
 */
package com.elravo.filemanager;

public final class R$raw {
    public static final int keep = 0x7f0f0000;
    public static final int zeus_keep_res_live = 0x7f0f0001;

    private R$raw() {
    }
}
