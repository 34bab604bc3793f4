package com.lorvaria.cleaner.utils;

import java.util.ArrayList;
import java.util.List;

/** The common settings list from the server, as the app holds it in memory. */
public final class CommonSettingConfig {

    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();
    private List configList = new ArrayList();

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the given list itself, not a copy. Synchronized, so a reader on another thread sees
     * the latest list.
     */
    public synchronized void setConfigList(List list) {
        configList = list;
    }

    public synchronized List getConfigList() {
        return configList;
    }
}
