/* Stand-in for the maker's ad type of a loader (its SDK is not served): full-screen or native. */
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    INTERACTION,
    NATIVE
}
