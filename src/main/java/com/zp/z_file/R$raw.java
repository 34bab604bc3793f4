/*
 * Holds int ids for two raw resources, both under type byte 0x0f.
 */
package com.zp.z_file;

public final class R$raw {
  public static final int keep=0x7f0f0000;

  public static final int zeus_keep_res_live=0x7f0f0001;

  private R$raw() {
  }
}
