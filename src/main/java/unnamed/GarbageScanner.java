/*
 * Coordinates a full garbage scan. startScan resets every result list and done flag, starts a new
 * looper thread whose handler collects completion messages, and hands a ScanTask to the executor.
 * Worker tasks write their results straight into the public fields and post a message code, and
 * the handler sets the matching flag. Path-quarter hits gather in quarterResults until all four
 * quarters report, when finishIfReady groups them into pJunkGroups and marks the database part
 * done. publishResults runs after each part flag change but acts only once all six are set,
 * merging every list into ogis and notifying the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import com.lorvaria.base.CommonApp;

/**
 * 扫描器：实现垃圾扫描功能
 */
public class GarbageScanner {
    public Handler handler;
    public GarbageFinder finder;
    /**
     * This is the final merged result built by publishResults. startScan replaces it with a new
     * list.
     */
    public List<OneLevelGarbageInfo> ogis = new ArrayList<>();
    /**
     * There is one flag per scan part, and publishResults needs all six set.
     */
    public boolean appCacheDone, dbDone, apkDone, memoryDone, systemDone, androidDataDone;
    public List<ScanPath> scanPaths;
    public GarbageFinder.ScanListener listener;

    /**
     * Handler messages 4 to 7 set these flags, and finishIfReady resets them together.
     */
    public boolean quarter1Done = false;
    public boolean quarter2Done = false;
    public boolean quarter3Done = false;
    public boolean quarter4Done = false;

    /**
     * Hits from the quarter tasks are kept here until finishIfReady groups them.
     */
    public List<SecondLevelGarbageInfo> quarterResults = new ArrayList<>();

    /**
     * Each worker task writes one of these lists and skips its work while that list is non-empty.
     */
    public List<OneLevelGarbageInfo> androidDataGarbage;
    public List<OneLevelGarbageInfo> memoryCaches;
    public List<OneLevelGarbageInfo> apkFiles;
    public List<OneLevelGarbageInfo> systemGarbage;
    public List<SecondLevelGarbageInfo> appCaches;
    /**
     * Installed packages are loaded by ScanTask. finishIfReady treats a null or empty list as
     * nothing to group.
     */
    public List<InstalledPackage> installedPackages;

    /**
     * Holds groups from the path scan and the android data part before they are merged into ogis.
     * If this list is non-empty at scan start, ScanTask skips the database part.
     */
    public List<OneLevelGarbageInfo> pJunkGroups;
    public Context context;

    /**
     * The finder is built from the application-wide context held by CommonApp, not the context
     * passed here, which is kept only in the field.
     */
    public GarbageScanner(Context context, GarbageFinder.ScanListener scanListener) {
        this.listener = scanListener;
        finder = new GarbageFinder(CommonApp.getInstance().getAppContext());
        finder.listener = scanListener;
        this.context = context;

    }

    /**
     * Does nothing unless GarbageUtils.canScan allows a scan. packageCount is passed through the
     * ScanTask to the memory and app cache tasks.
     */
    public void startScan(int packageCount) {
        if (GarbageUtils.canScan()) {
            dbDone = false;
            apkDone = false;
            memoryDone = false;
            systemDone = false;
            appCacheDone = false;
            quarter1Done = false;
            quarter2Done = false;
            quarter3Done = false;
            quarter4Done = false;
            androidDataDone = false;
            // ogis and quarterResults get new lists, while the part lists are cleared in place.
            // Any caller holding one of those part lists therefore sees it emptied.
            ogis = new ArrayList<>();
            quarterResults = new ArrayList<>();
            if (androidDataGarbage != null) {
                androidDataGarbage.clear();
            } else {
                androidDataGarbage = new ArrayList<>();
            }
            if (memoryCaches != null) {
                memoryCaches.clear();
            } else {
                memoryCaches = new ArrayList<>();
            }
            if (apkFiles != null) {
                apkFiles.clear();
            } else {
                apkFiles = new ArrayList<>();
            }
            if (systemGarbage != null) {
                systemGarbage.clear();
            } else {
                systemGarbage = new ArrayList<>();
            }
            if (appCaches != null) {
                appCaches.clear();
            } else {
                appCaches = new ArrayList<>();
            }
            if (pJunkGroups != null) {
                pJunkGroups.clear();
            } else {
                pJunkGroups = new ArrayList<>();
            }
            // Every scan starts a new looper thread and quits the previous one; the handler field
            // now points at the new looper.
            if (handler != null) {
                // quitSafely lets messages that are already due be handled before the old looper
                // stops.
                handler.getLooper().quitSafely();
            }
            LooperThread handlerThread = new LooperThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
            handlerThread.setName(ThreadNames.makeThreadName(handlerThread.getName(), "\u200bcom.zxly.assist.utils.CleanUtils2"));
            handlerThread.start();
            // All messages run on this single looper thread, so flag updates and calls to
            // publishResults and finishIfReady never overlap.
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // 0-3, 8-10: a scan part has finished; 4-7: results of the four path quarters
                    switch (msg.what) {
                        case 0:
                            apkDone = true;
                            publishResults();
                            break;
                        case 1:
                            memoryDone = true;
                            publishResults();
                            break;
                        case 2:
                            systemDone = true;
                            publishResults();
                            break;
                        case 3:
                            appCacheDone = true;
                            publishResults();
                            break;
                        case 4:
                            // Quarter messages carry their hit list in obj. A null or empty list
                            // adds nothing but still marks the quarter done.
                            List<SecondLevelGarbageInfo> quarter1Hits = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (quarter1Hits != null && quarter1Hits.size() > 0) {
                                quarterResults.addAll(quarter1Hits);
                            }
                            quarter1Done = true;
                            finishIfReady(GarbageScanner.this);
                            break;
                        case 5:
                            List<SecondLevelGarbageInfo> quarter2Hits = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (quarter2Hits != null && quarter2Hits.size() > 0) {
                                quarterResults.addAll(quarter2Hits);
                            }
                            quarter2Done = true;
                            finishIfReady(GarbageScanner.this);
                            break;
                        case 6:
                            List<SecondLevelGarbageInfo> quarter3Hits = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (quarter3Hits != null && quarter3Hits.size() > 0) {
                                quarterResults.addAll(quarter3Hits);
                            }
                            quarter3Done = true;
                            finishIfReady(GarbageScanner.this);
                            break;
                        case 7:
                            List<SecondLevelGarbageInfo> quarter4Hits = (List<SecondLevelGarbageInfo>) msg.obj;
                            if (quarter4Hits != null && quarter4Hits.size() > 0) {
                                quarterResults.addAll(quarter4Hits);
                            }
                            quarter4Done = true;
                            finishIfReady(GarbageScanner.this);
                            break;
                        case 8:
                            dbDone = true;
                            publishResults();
                            break;
                        case 9:
                            androidDataDone = true;
                            publishResults();
                            break;
                        // Code 10 has the same effect as code 8. ScanTask sends it when the
                        // database part has nothing to scan.
                        case 10:
                            dbDone = true;
                            publishResults();
                            break;
                    }
                }
            };
            ScanTask scanTask = new ScanTask(this, packageCount);
            TaskExecutor.execute(scanTask);
        }
    }

    /**
     * Acts only when all four quarter flags are set, then resets them so the same batch is not
     * grouped twice.
     */
    public static void finishIfReady(GarbageScanner scanner) {
        if (scanner.quarter1Done &&
                scanner.quarter2Done
                && scanner.quarter3Done
                && scanner.quarter4Done) {
            long currentTimeMillis = System.currentTimeMillis();
            scanner.quarter1Done = false;
            scanner.quarter2Done = false;
            scanner.quarter3Done = false;
            scanner.quarter4Done = false;
            if (scanner.pJunkGroups == null) {
                scanner.pJunkGroups = new ArrayList<>();
            }
            List<OneLevelGarbageInfo> arrayList = new ArrayList<>();
            List<OneLevelGarbageInfo> junkGroups = new ArrayList<>();
            // With no installed packages or no hits there is nothing to group, so the database
            // part is simply marked done.
            if (scanner.installedPackages == null || scanner.quarterResults == null || scanner.quarterResults.size() == 0 || scanner.installedPackages.size() == 0) {
                scanner.dbDone = true;
                scanner.publishResults();

            } else {

                    if (scanner.installedPackages.size() > 0) {
                        for (InstalledPackage ip : scanner.installedPackages) {
                            if (ip != null) {
                                OneLevelGarbageInfo ogi = new OneLevelGarbageInfo();
                                for (SecondLevelGarbageInfo slgi : scanner.quarterResults) {
                                    // never matches: the compared package name is always null
                                    if (slgi != null && !TextUtils.isEmpty(null)) {
                                        throw null;
                                    }
                                }
                                if (ogi.getTotalSize() > 0) {
                                    throw null;
                                }
                            }
                        }
                    }
                    if (scanner.quarterResults.size() > 0) {
                        OneLevelGarbageInfo ogi = null;
                        for (OneLevelGarbageInfo candidate : arrayList) {
                            if ("其他垃圾".equals(candidate.getAppGarbageName())) {
                                ogi = candidate;
                                break;
                            }
                        }
                        // A new group starts with type TYPE_AD, the fixed label as its name, and
                        // checked set.
                        if (ogi == null) {
                            ogi = new OneLevelGarbageInfo();
                            ogi.setGarbageType(GarbageType.TYPE_AD);
                            ogi.setAppGarbageName("其他垃圾");
                            ogi.setAllChecked(true);
                        }
                        // Every hit joins one group whose total is the sum of their sizes. The
                        // package name and type are overwritten for each hit, so the group ends
                        // with those of the last hit. Example: hits of 10 and 30 bytes from
                        // packages a then b give a total of 40 and package b.
                        for (SecondLevelGarbageInfo garbage : scanner.quarterResults) {
                            ogi.addSecondGarbage(garbage);
                            ogi.setTotalSize(garbage.getGarbageSize() + ogi.getTotalSize());
                            ogi.setAppPackageName(garbage.getPackageName());
                            ogi.setGarbageType(garbage.getGarbageType());
                            garbage.getGarbageType().toString();
                        }
                        arrayList.add(ogi);
                        // Cleared so the same hits are not grouped again.
                        scanner.quarterResults.clear();
                    }
                    scanner.pJunkGroups.addAll(arrayList);
                    scanner.pJunkGroups.addAll(junkGroups);
                    scanner.dbDone = true;
                    String.valueOf(System.currentTimeMillis() - currentTimeMillis);
                    scanner.publishResults();
                }


        }
    }


    /**
     * Runs after every part flag change but does nothing until all six flags are set.
     */
    public final void publishResults() {
        if (appCacheDone && dbDone && apkDone && memoryDone && systemDone && androidDataDone) {
            if (pJunkGroups == null) {
                pJunkGroups = new ArrayList<>();
            }
            if (androidDataGarbage != null && androidDataGarbage.size() > 0) {
                // An android data group that matches an existing group's package name, compared
                // case-insensitively, adds its size and sub-entries to that group; any other group
                // is appended. Example: a 5-byte group for Com.X absorbs a 3-byte com.x group to
                // become 8 bytes.
                for (OneLevelGarbageInfo oneLevelGarbageInfo : androidDataGarbage) {
                    boolean found = false;
                    for (int i = 0; i < pJunkGroups.size(); i++) {
                        if (pJunkGroups.get(i) != null && !TextUtils.isEmpty(pJunkGroups.get(i).getAppPackageName())
                                && !TextUtils.isEmpty(oneLevelGarbageInfo.getAppPackageName())
                                && pJunkGroups.get(i).getAppPackageName().toLowerCase().equals(oneLevelGarbageInfo.getAppPackageName().toLowerCase())) {
                            found = true;
                            pJunkGroups.get(i).setTotalSize(pJunkGroups.get(i).getTotalSize() + oneLevelGarbageInfo.getTotalSize());
                            pJunkGroups.get(i).getSubGarbages().addAll(oneLevelGarbageInfo.getSubGarbages());
                            break;
                        }
                    }
                    if (!found) {
                        pJunkGroups.add(oneLevelGarbageInfo);
                    }
                }
            }
            if (appCaches != null && appCaches.size() > 0) {
                // All app caches form one group, which is inserted at index 0 so it comes first.
                OneLevelGarbageInfo appCacheGroup = new OneLevelGarbageInfo();
                appCacheGroup.setSubGarbages(appCaches);
                long junkSize = 0;
                for (SecondLevelGarbageInfo secondLevelGarbageInfo : appCaches) {
                    if (secondLevelGarbageInfo != null) {
                        // Null entries are skipped, and the group total is the sum of the
                        // remaining sizes.
                        junkSize += secondLevelGarbageInfo.getGarbageSize();
                        if (secondLevelGarbageInfo.isChecked()) {
                            secondLevelGarbageInfo.getGarbageSize();
                        }
                        appCacheGroup.addSubItem(secondLevelGarbageInfo);
                    }
                }
                appCacheGroup.setTotalSize(junkSize);
                appCacheGroup.setAppGarbageName("系统缓存");
                appCacheGroup.setGarbageType(GarbageType.TYPE_CACHE);
                appCacheGroup.setAllChecked(true);

                pJunkGroups.add(0, appCacheGroup);
            }
            // ogis is filled in this order: junk groups, then APK files, memory caches and system
            // garbage.
            if (!CollectionUtils.isEmpty(pJunkGroups)) {
                ogis.addAll(pJunkGroups);
            }
            if (!CollectionUtils.isEmpty(apkFiles)) {
                ogis.addAll(apkFiles);
            }
            if (!CollectionUtils.isEmpty(memoryCaches)) {
                ogis.addAll(memoryCaches);
            }
            if (!CollectionUtils.isEmpty(systemGarbage)) {
                ogis.addAll(systemGarbage);
            }
            if (listener != null) {
                listener.onScanFinished();
            }
        }
    }




}
