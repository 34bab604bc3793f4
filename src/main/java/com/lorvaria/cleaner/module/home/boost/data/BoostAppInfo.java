package com.lorvaria.cleaner.module.home.boost.data;

import unnamed.AppProcessInfo;

/** A running app as the boost lists it: protected apps start unselected. */
public class BoostAppInfo extends AppProcessInfo {
    public boolean inProtectList;
    public boolean canKillBackground = true;
    private boolean selected;

    /** The installed app of the process (its packageInfo is set). */
    public BoostAppInfo(AppProcessInfo process) {
        // Copies the name, system flag, package info, pid and memory size. The app starts
        // unselected and able to have its background stopped.
        appName = process.appName;
        isSystemApp = process.isSystemApp;
        packageInfo = process.packageInfo;
        setPid(process.getPid());
        setMemorySize(process.getMemorySize());
    }

    /**
     * Needs packageInfo to be set.
     */
    public String getPackageName() {
        return packageInfo.packageName;
    }

    public boolean isProtected() {
        return inProtectList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
