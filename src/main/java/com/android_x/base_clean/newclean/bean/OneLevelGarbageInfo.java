package com.android_x.base_clean.newclean.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A junk group as the scan lists it: an app's cache, an APK file (garbageCatalog), a running app's
 * memory or a named group, with its items (subGarbages) and their total size.
 */
public class OneLevelGarbageInfo {
    private String appGarbageName;
    private String appPackageName;
    private String garbageCatalog;
    private String descp;
    private long totalSize;
    private boolean allChecked;
    private GarbageType garbageType;
    private String versionName;
    private int versionCode;
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();
    /** The expandable list's children: a list of its own, apart from subGarbages. */
    private final List<SecondLevelGarbageInfo> subItems = new ArrayList<>();

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public void setAppGarbageName(String appGarbageName) {
        this.appGarbageName = appGarbageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getGarbageCatalog() {
        return garbageCatalog;
    }

    public void setGarbageCatalog(String garbageCatalog) {
        this.garbageCatalog = garbageCatalog;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(GarbageType garbageType) {
        this.garbageType = garbageType;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public List<SecondLevelGarbageInfo> getSubGarbages() {
        return subGarbages;
    }

    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) {
        this.subGarbages = subGarbages == null ? new ArrayList<>() : subGarbages;
    }

    public void addSecondGarbage(SecondLevelGarbageInfo garbage) {
        subGarbages.add(garbage);
    }

    public void addSubItem(SecondLevelGarbageInfo item) {
        subItems.add(item);
    }
}
