/* Stand-in for the maker's ad source config bean (not served): one ad network's ids. */
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String appId;
    public String appKey;
    public String appSecret;
    public String platform;
    public Integer bidType;

    @Override
    public String toString() {
        return platform + "{appId=" + appId + ", bidType=" + bidType + "}";
    }
}
