/* Stand-in for the maker's ad SDK version bean (not served): the version an ad network needs. */
package com.xiang.yun.major.adcore.ad.loader;

public class AdVersion {
    private final int targetCode;
    private final String targetName;

    public AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
