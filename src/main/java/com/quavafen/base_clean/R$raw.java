/*
 * Holds two named int identifier constants whose high half is 0x7f0f.
 */
package com.quavafen.base_clean;

public final class R$raw {
    public static final int keep = 0x7f0f0000;
    public static final int zeus_keep_res_live = 0x7f0f0001;

    private R$raw() {}
}
