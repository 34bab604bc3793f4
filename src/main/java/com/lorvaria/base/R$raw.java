/*
 * Holds integer IDs for raw resources, all under type byte 0x0f.
 */
package com.lorvaria.base;

public final class R$raw {

	private R$raw() {
	}

	public static final int keep            = 0x7f0f0000;
	public static final int zeus_keep_res_live = 0x7f0f0001;
}
