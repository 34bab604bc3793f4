/*
 * Stand-in for the TongDun mobile risk SDK (not served; it talks to its vendor's servers). It keeps
 * the options it is started with and hands out a black box token made on this device.
 */
package cn.tongdun.mobrisk;

import android.content.Context;

import java.util.UUID;

public final class TDRisk {

    public static final int COUNTRY_CN = 1;
    private static Builder options;
    private static String blackBox;

    public static synchronized void initWithOptions(Context context, Builder builder) {
        options = builder;
        blackBox = UUID.randomUUID().toString();
    }

    /** The token of this device, or null before the start. */
    public static synchronized String getBlackBox() {
        return options == null ? null : blackBox;
    }

    public static final class Builder {
        public String partnerCode;
        public String appKey;
        public int country;
        public boolean installPackageList = true;
        public boolean sensor = true;

        public Builder partnerCode(String code) {
            partnerCode = code;
            return this;
        }

        public Builder appKey(String key) {
            appKey = key;
            return this;
        }

        public Builder country(int value) {
            country = value;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }
    }
}
