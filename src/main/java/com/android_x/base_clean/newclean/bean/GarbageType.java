package com.android_x.base_clean.newclean.bean;

/** What a piece of junk is: it tells how it is listed and how it is cleaned. */
public enum GarbageType {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_APK,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_OTHER,
    /** A running app's memory: cleaned by stopping its background processes, not by deleting. */
    TYPE_MEMORY
}
