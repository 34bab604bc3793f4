/*
 * Keeps one shared manager that scans running apps, filters them into a list of candidates, stops
 * the ones chosen, and reports each stage as numbered event messages through sendEvent. Refreshes
 * and kills run on a private HandlerThread, so the list and kill state are mostly touched from
 * that one looper. A scan result is reused for up to a minute, and packages killed in the last
 * minute are hidden from later lists through recentlyKilled. WorkerHandler takes whitelist updates
 * from MemoryEventHub and starts refreshes. Temperature is read from thermal zone files on a
 * separate thread and cached for two minutes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.consts.IBoostConsts;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class BoostManager extends BaseManager {
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    public static BoostManager instance;

    public Context appContext;

    public BoostScanner scanner;

    /**
     * Latest scan result. pruneRecentlyKilled removes entries from it in place, and the scan
     * callback replaces it.
     */
    public ArrayList<BoostAppInfo> runningApps;

    /**
     * Loaded once, the first time a non-empty list is filtered, from an asset file plus the home
     * launcher's package. Matching apps are marked protected.
     */
    public ArrayList<String> protectedPackages;

    /**
     * Set by WorkerHandler messages 20101 and 20303 and cleared by 20201. Entries flagged
     * isInWhiteList are dropped from lists sent to listeners.
     */
    public ArrayList<AppInfoBean> whiteList;

    /**
     * Maps a package name to the millisecond time it was killed. Entries older than 60 s are
     * pruned, and packages still listed here are removed from runningApps.
     */
    public HashMap<String, Long> recentlyKilled;

    /**
     * Queue of apps that could not be killed in the background. pendingIndex points at the app
     * being force-stopped (-1 when idle), and currentApp holds it. clearPending resets all three.
     */
    public ArrayList<BoostAppInfo> pendingApps;
    public BoostAppInfo currentApp;
    public int pendingIndex;
    /**
     * killApps clears this flag. Both kill loops check it after each package and abort when it is
     * set.
     */
    public boolean stopRequested;

    /**
     * All refresh and kill tasks run on this thread's looper.
     */
    public HandlerThread workerThread;
    public Handler workerHandler;

    /**
     * Read only by message 20101. When needsRescan is set, a scan runs with forceScan and the flag
     * is cleared.
     */
    public boolean needsRescan = false;
    public boolean forceScan = false;
    /**
     * Millisecond start time of the last scan. At zero, the first load always rescans, because the
     * current time minus 0 exceeds 60000.
     */
    public long lastScanTime = 0;

    /**
     * Running totals for the force-stop path, reported in 30202 messages.
     */
    public int killedCount = 0;
    public long releasedMemory = 0;

    /**
     * lastTempCheckTime sets the two-minute cache of the reading. A lastNotifyTime within two
     * minutes scales the reported value by 0.9.
     */
    public long lastTempCheckTime;
    public double temperature;
    public long lastNotifyTime;

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument.
     */
    public static synchronized BoostManager getInstance(Context context) {
        if (instance == null) {
            instance = new BoostManager(context);
        }
        return instance;
    }

    /**
     * Keeps only the application context, so the singleton does not hold an activity.
     */
    public BoostManager(Context context) {
        this.appContext = context.getApplicationContext();

        workerThread = new HandlerThread("com.lorvaria.cleaner.module.home.boost.BoostManager");
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        workerThread.start();
        workerHandler = new WorkerHandler(workerThread.getLooper());

        scanner = BoostHelper.createManager(this.appContext);

        // Registers the worker handler so hub messages arrive on the worker looper and reach
        // WorkerHandler.handleMessage.
        MemoryEventHub.getInstance(context).addHandler(workerHandler);

        recentlyKilled = new HashMap<String, Long>();
    }

    /**
     * Static accessors used from the anonymous runnables. setReleasedMemory returns the value it
     * stored.
     */
    public static long setReleasedMemory(BoostManager manager, long releasedMemory) {
        manager.releasedMemory = releasedMemory;
        return releasedMemory;
    }

    public static boolean isStopRequested(BoostManager manager) {
        return manager.stopRequested;
    }

    public static void resetPending(BoostManager manager) {
        manager.clearPending();
    }

    public static Context getContext(BoostManager manager) {
        return manager.appContext;
    }

    /**
     * Prunes expired kill records first, then sends 30201. arg1 is 1 after the force-stop path and
     * 2 after the background path or when there was nothing to do. The list is non-null only at
     * the end of the background path.
     */
    public static void sendKillFinished(BoostManager manager, int arg1, ArrayList<BoostAppInfo> apps) {
        manager.pruneRecentlyKilled();
        Message message = new Message();
        message.what = 30201;
        message.obj = apps;
        message.arg1 = arg1;
        manager.sendEvent(message);
    }

    public static double getTemperature(BoostManager manager) {
        return manager.temperature;
    }

    public static HashMap<String, Long> getRecentlyKilled(BoostManager manager) {
        return manager.recentlyKilled;
    }

    public static ArrayList<AppInfoBean> setWhiteList(BoostManager manager, ArrayList<AppInfoBean> whiteList) {
        manager.whiteList = whiteList;
        return whiteList;
    }

    /**
     * Reads total and available RAM and the total and free space of the data partition. The
     * used-RAM figure leaves the method through BoostHelper.usedMemory; for example, a total of
     * 4,000,000,000 with 1,500,000,000 available gives 2,500,000,000.
     */
    private void collectMemoryInfo() {
        Context ctx = appContext.getApplicationContext();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        long totalMemory = info.totalMem;

        //内存
        ctx = appContext.getApplicationContext();
        am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        long avaiMemory = info.availMem;

        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize1 = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Size is block size times block count, e.g. 4096 × 1,000,000 = 4,096,000,000 bytes.
        long totalStorage = blockSize1 * totalBlocks;

        File path1 = Environment.getDataDirectory();
        StatFs stat1 = new StatFs(path1.getPath());
        long blockSize = stat1.getBlockSize();
        long availableBlocks = stat1.getAvailableBlocks();
        long avaiStorage = blockSize * availableBlocks;

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("key_total_memory", totalMemory);
        map.put("key_avail_memory", avaiMemory);
        map.put("key_total_rom", totalStorage);
        map.put("key_avail_rom", avaiStorage);
        BoostHelper.usedMemory = totalMemory - avaiMemory;
    }

    public void refresh() {
        refreshAppList(false);
    }

    /**
     * Sends 30100 at once, then hands the flag to RefreshTask. Passing false makes runOnWorker run
     * the task inline when already on the worker thread.
     */
    public void refreshAppList(boolean forceRescan) {
        sendEmptyEvent(30100);
        runOnWorker(new RefreshTask(this, forceRescan), false);
    }

    /**
     * Without a context or scanner, only the empty 30102 event is sent.
     */
    public final void loadRunningApps(boolean forceRescan) {
        if (appContext == null || scanner == null) {
            sendEmptyEvent(30102);
            return;
        }

        // For example, last scan at t and now at t + 61,000 ms gives 61,000 > 60,000, so the list
        // is reloaded.
        boolean needReload = (System.currentTimeMillis() - lastScanTime > 60 * 1000);
        if (forceRescan || runningApps == null || runningApps.isEmpty() || needReload) {
            // The scan's return value becomes runningApps immediately. If the callback fires, it
            // replaces the list and sends 30101. Either way, 30102 follows with whatever list is
            // current.
            runningApps = scanner.scan(5, new BoostScanner.ScanCallback() {
                @Override
                public void onScanFinished(ArrayList<BoostAppInfo> apps) {
                    runningApps = apps;
                    sendFilteredApps(30101);
                }
            });
            lastScanTime = System.currentTimeMillis();
        }
        sendFilteredApps(30102);
    }

    /**
     * Does nothing until a scan has produced runningApps.
     */
    public final void pruneRecentlyKilled() {
        if (runningApps == null || recentlyKilled == null) {
            return;
        }
        // Expired keys are collected first and removed afterwards, because removing from the map
        // while iterating its keySet would throw ConcurrentModificationException. Example: killed
        // at 10,000, now 75,000, so 65,000 > 60,000 and the entry is dropped.
        Set<String> keys = recentlyKilled.keySet();
        long curTime = System.currentTimeMillis();
        ArrayList<String> removeKeys = new ArrayList<String>();
        for (String key : keys) {
            long time = recentlyKilled.get(key).longValue();
            if (curTime - time > 60 * 1000) {
                removeKeys.add(key);
            }
        }
        for (String key : removeKeys) {
            recentlyKilled.remove(key);
        }
        Set<String> keySet2 = recentlyKilled.keySet();
        // Walks backwards so that removing the current entry does not shift entries not yet
        // visited.
        for (int i = runningApps.size() - 1; i >= 0; i--) {
            BoostAppInfo appInfo = runningApps.get(i);
            String packageName = appInfo.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                for (String key2 : keySet2) {
                    if (packageName.equals(key2)) {
                        runningApps.remove(appInfo);
                    }
                }
            }
        }
    }

    /**
     * Filters a copy, so system, ignored and whitelisted apps stay in runningApps; only recently
     * killed packages are removed from runningApps itself. The filtered copy is sent with the
     * given what code.
     */
    public final void sendFilteredApps(int what) {
        pruneRecentlyKilled();

        ArrayList<BoostAppInfo> apps = new ArrayList<BoostAppInfo>();
        if (runningApps != null && !runningApps.isEmpty()) {
            apps.addAll(runningApps);
        }

        if (IBoostConsts.IGNORED_PACKAGES != null) {
            for (int i = apps.size() - 1; i >= 0; i--) {
                BoostAppInfo appInfo = apps.get(i);
                String packageName = appInfo.getPackageName();
                // Drops packages whose names start with "com.android" or "android". Others are
                // dropped only on an exact match with an IGNORED_PACKAGES entry.
                if (packageName.startsWith("com.android") || packageName.startsWith("android")) {
                    apps.remove(appInfo);
                } else {
                    String[] presetApps = IBoostConsts.IGNORED_PACKAGES;
                    for (String preset : presetApps) {
                        if (preset.equals(packageName)) {
                            apps.remove(appInfo);
                        }
                    }
                }
            }
        }

        if (!apps.isEmpty() && whiteList != null && !whiteList.isEmpty()) {
            // Iterates a snapshot of the whitelist. Only entries flagged isInWhiteList remove the
            // matching package name from the copy.
            ArrayList<AppInfoBean> whiteCopy = new ArrayList<AppInfoBean>(whiteList);
            for (AppInfoBean white : whiteCopy) {
                if (white != null && white.isInWhiteList()) {
                    for (int i = apps.size() - 1; i >= 0; i--) {
                        BoostAppInfo appInfo = apps.get(i);
                        if (appInfo.getPackageName().equals(white.getPackageName())) {
                            apps.remove(appInfo);
                        }
                    }
                }
            }
        }

        if (!apps.isEmpty()) {
            // Runs once: later calls see the non-null list. It also needs a non-empty candidate
            // list and a context.
            if (protectedPackages == null) {
                if (protectedPackages == null && appContext != null) {
                    protectedPackages = new ArrayList<String>();
                    InputStream is = null;
                    String whiteListText = null;
                    try {
                        is = appContext.getResources().getAssets().open("app_recommond_white.txt");
                        // The buffer is sized by available() and filled with a single read.
                        byte[] buffer = new byte[is.available()];
                        is.read(buffer);
                        whiteListText = FileUtils.bytesToString(buffer, "UTF-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                        // After a failed read, split yields one empty line, so the list holds a
                        // single empty string.
                        whiteListText = "";
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // One package per line. Stripping the carriage returns lets files with CRLF
                    // line endings still match.
                    String[] lines = whiteListText.split("\n");
                    int lineCount = lines.length;
                    for (int i = 0; i < lineCount; i++) {
                        String line = lines[i];
                        protectedPackages.add(line.replace("\r", ""));
                    }

                    // Resolves the default home activity and protects its package.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    ActivityInfo activityInfo = appContext.getPackageManager().resolveActivity(intent, 0).activityInfo;
                    if (activityInfo != null) {
                        protectedPackages.add(activityInfo.packageName);
                    }
                }
            }

            if (protectedPackages != null && !protectedPackages.isEmpty()) {
                for (BoostAppInfo info : apps) {
                    String packageName = info == null ? null : info.getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        // Marks protection by exact name match. Selection is set to the inverse of
                        // isProtected().
                        info.inProtectList = protectedPackages.indexOf(info.getPackageName()) != -1;
                        info.setSelected(!info.isProtected());
                    }
                }
            }
        }

        Message message = new Message();
        message.what = what;
        message.obj = apps;
        sendEvent(message);
    }

    /**
     * Sends 30200 at once, with arg1 1 when cleanTemp is set and
     * AppContextHolder.isForceStopEnabled allows force-stop, otherwise 2. It then clears
     * stopRequested and runs the kill 500 ms later on the worker thread.
     */
    public void killApps(final ArrayList<BoostAppInfo> apps, final boolean cleanTemp) {
        Message message = new Message();
        message.what = 30200;
        message.obj = apps;
        boolean forceStop = cleanTemp && AppContextHolder.isForceStopEnabled(appContext);
        if (forceStop) {
            message.arg1 = 1;
        } else {
            message.arg1 = 2;
        }
        sendEvent(message);
        stopRequested = false;
        postDelayedOnWorker(new Runnable() {
            @Override
            public void run() {
                // With no context or no apps, the run finishes at once with arg1 2 and no list.
                if (getContext(BoostManager.this) == null || apps == null || apps.isEmpty()) {
                    sendKillFinished(BoostManager.this, 2, null);
                    return;
                }

                if (forceStop) {
                    pendingApps = new ArrayList<BoostAppInfo>();
                    ActivityManager activityManager = (ActivityManager) getContext(BoostManager.this).getSystemService(Context.ACTIVITY_SERVICE);
                    killedCount = 0;
                    setReleasedMemory(BoostManager.this, 0);

                    Random random = new Random();
                    for (BoostAppInfo info : apps) {
                        // Apps that allow it are killed with killBackgroundProcesses. The rest are
                        // queued in pendingApps for force-stop.
                        if (info.canKillBackground) {
                            String packageName = info.getPackageName();
                            activityManager.killBackgroundProcesses(packageName);
                            if (getRecentlyKilled(BoostManager.this) != null) {
                                getRecentlyKilled(BoostManager.this).put(packageName, System.currentTimeMillis());
                            }
                            killedCount++;
                            if (isStopRequested(BoostManager.this)) {
                                clearPending();
                                return;
                            }
                            // releasedMemory accumulates across apps. Each 30202 message carries
                            // the count in arg1 and the running total in obj; apps of sizes 100
                            // and 50 give (1, 100) and then (2, 150).
                            setReleasedMemory(BoostManager.this, info.getMemorySize() + releasedMemory);
                            Message message = new Message();
                            message.what = 30202;
                            message.arg1 = killedCount;
                            message.obj = releasedMemory;
                            sendEvent(message);
                            try {
                                // A random pause of 0–200 ms between apps spaces out the progress
                                // messages.
                                Thread.sleep((long) (random.nextFloat() * 200));
                            } catch (InterruptedException e) {
                            }
                        } else {
                            pendingApps.add(info);
                        }
                    }

                    // Scans the queue from index 0, skipping empty names and the settings package.
                    // It force-stops the first eligible app, reports it, and stops there, leaving
                    // pendingIndex and currentApp on that app.
                    pendingIndex = -1;
                    // Apps that could not be killed in the background are force-stopped one at a time
                    boolean forceStopStarted = false;
                    if (appContext != null) {
                        pendingIndex++;
                        while (pendingApps != null && pendingIndex < pendingApps.size()) {
                            currentApp = pendingApps.get(pendingIndex);
                            String pkg = currentApp.getPackageName();
                            if (TextUtils.isEmpty(pkg) || pkg.equals("com.android.settings")) {
                                pendingIndex++;
                            } else {
                                AppStopper.forceStop(appContext, pkg);
                                killedCount++;
                                if (stopRequested) {
                                    clearPending();
                                    break;
                                }
                                releasedMemory += currentApp.getMemorySize();
                                Message message = new Message();
                                message.what = 30202;
                                message.arg1 = killedCount;
                                message.obj = releasedMemory;
                                sendEvent(message);
                                forceStopStarted = true;
                                break;
                            }
                        }
                    }
                    // Reached when nothing was force-stopped, including a stop request during the
                    // force-stop. Finishes with arg1 1 and resets the queue.
                    if (!forceStopStarted) {
                        sendKillFinished(BoostManager.this, 1, null);
                        clearPending();
                    }
                } else {
                    // Every app, whatever its canKillBackground flag, goes through ProcessKillTask
                    // synchronously. The total is kept in a local variable rather than in
                    // releasedMemory.
                    ActivityManager activityManager = (ActivityManager) getContext(BoostManager.this).getSystemService(Context.ACTIVITY_SERVICE);
                    Random random = new Random();
                    ArrayList<BoostAppInfo> killedApps = new ArrayList<BoostAppInfo>();
                    if (apps != null) {
                        killedApps.addAll(apps);
                    }
                    long released = 0;
                    int i = 1;
                    for (BoostAppInfo info : killedApps) {
                        String packageName = info.getPackageName();
                        new ProcessKillTask(new ProcessManager(getContext(BoostManager.this)), info).run();
                        if (getRecentlyKilled(BoostManager.this) != null) {
                            getRecentlyKilled(BoostManager.this).put(packageName, System.currentTimeMillis());
                        }
                        released += info.getMemorySize();
                        // The stop check comes after the kill is recorded. An aborted run sends no
                        // 30201.
                        if (isStopRequested(BoostManager.this)) {
                            clearPending();
                            return;
                        }
                        Message message = new Message();
                        message.what = 30202;
                        message.obj = released;
                        message.arg1 = i;
                        sendEvent(message);
                        i++;
                        try {
                            Thread.sleep((long) (random.nextFloat() * 200));
                        } catch (InterruptedException e) {
                        }
                    }
                    sendKillFinished(BoostManager.this, 2, killedApps);
                }
            }
        }, 500);
    }

    /**
     * Resets the force-stop queue; a pendingIndex of -1 means nothing is being stopped.
     */
    public final void clearPending() {
        pendingApps = null;
        currentApp = null;
        pendingIndex = -1;
    }

    /**
     * Sends 30300, then works on a new plain thread, not the worker looper. A reading less than
     * two minutes old is reused without touching the files.
     */
    public void updateTemperature() {
        sendEmptyEvent(30300);

        new Thread() {
            @Override
            public void run() {
                double temp = 0;

                if ((System.currentTimeMillis()) - lastTempCheckTime < (2 * 60 * 1000)) {
                    temp = temperature;
                } else {
                    temp = 0;
                    StringBuilder sb = new StringBuilder();
                    String sys = File.separator;
                    String thermal = "thermal";
                    // The directory path is assembled from the separator and the segments sys,
                    // class and thermal.
                    MiscHelpers.appendFour(sb, sys, "sys", sys, "class");
                    String thermalPath = MiscHelpers.appendTwoAndBuild(sb, sys, thermal);
                    File dir = new File(thermalPath);
                    if (dir.exists() && dir.isDirectory()) {
                        // First pass: uses the first zone whose type contains "cpu" or "exynos"
                        // and whose temp file is non-empty. The value is divided by 1000, so 45000
                        // gives 45.0, and a parse failure gives 0.
                        File[] listFiles = dir.listFiles(new CpuDirFilter());
                        int cpuCount = listFiles == null ? 0 : listFiles.length;
                        for (int i = 0; i < cpuCount; i++) {
                            File cpuDir = listFiles[i];
                            File typeFile = new File(cpuDir, "type");
                            if (typeFile.exists() && !typeFile.isDirectory()) {
                                String content = FileUtils.readText(typeFile.getPath());
                                if (!TextUtils.isEmpty(content) && (content.contains("cpu") || content.contains("exynos"))) {
                                    File tempFile = new File(cpuDir, "temp");
                                    if (tempFile.exists() && !tempFile.isDirectory()) {
                                        String tempStr = FileUtils.readText(tempFile.getPath());
                                        if (!TextUtils.isEmpty(tempStr)) {
                                            float temp2 = 0.0f;
                                            try {
                                                temp2 = Float.valueOf(tempStr) / 1000.0f;
                                            } catch (Exception e) {

                                            }
                                            temp = temp2;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Zones that do not match reset temp to 0 before the next zone is
                            // tried.
                            temp = 0;
                        }

                        // Fallback: averages every zone reading above 20000, i.e. above 20 after
                        // dividing by 1000. Readings 42000, 38000 and 15000 give (42 + 38) / 2 =
                        // 40.
                        if (temp == 0) {
                            double sum = 0;
                            int count = 0;
                            for (int i = 0; i < cpuCount; i++) {
                                File cpuDir = listFiles[i];
                                File tempFile = new File(cpuDir, "temp");
                                if (tempFile.exists() && !tempFile.isDirectory()) {
                                    String tempStr = FileUtils.readText(tempFile.getPath());
                                    if (!TextUtils.isEmpty(tempStr)) {
                                        double t = 0;
                                        try {
                                            t = Double.valueOf(tempStr);
                                        } catch (Exception e) {
                                            t = 0;
                                        }
                                        if (t > 20 * 1000) {
                                            sum += t / 1000;
                                            count++;
                                        }
                                    }
                                }
                            }
                            if (count > 0) {
                                temp = sum / count;
                            }
                        }
                    } else {
                        temp = 0;
                    }

                    // A result of 26 or less, including no reading at all, becomes a random whole
                    // number from 26 to 30. That value is cached.
                    if (temp <= 26) {
                        temp = new Random().nextInt(5) + 26;
                    }
                    lastTempCheckTime = System.currentTimeMillis();
                    temperature = temp;
                }

                // Within two minutes of lastNotifyTime, 90% of the reading is reported, e.g. 40
                // becomes about 36.
                double adjusted = temp;
                long now = System.currentTimeMillis();
                if (now - lastNotifyTime < (2 * 60 * 1000)) {
                    adjusted = temp * 0.9f;
                }
                Message message = new Message();
                message.what = 30301;
                message.obj = adjusted;
                // arg1 is 1 when there is no context or the app is not in the foreground,
                // otherwise 2.
                message.arg1 = (getContext(BoostManager.this) == null || !ActivityChecks.isAppForeground(getContext(BoostManager.this))) ? 1 : 2;
                sendEvent(message);
            }
        }.start();
    }

    public void notifyTemperature() {
        sendEmptyEvent(30505);
    }

    /**
     * Uses BoostHelper's own posting method rather than this class's worker thread.
     */
    public void collectMemoryAsync() {
        BoostHelper.postToWorker(new Runnable() {
            @Override
            public void run() {
                collectMemoryInfo();
            }
        });
    }

    /**
     * Runs inline only on the worker looper with isEnqueue false; otherwise the runnable is
     * posted. A null handler or runnable is ignored.
     */
    public final void runOnWorker(Runnable runnable, boolean isEnqueue) {
        if (workerHandler == null || runnable == null) {
            return;
        }
        if (Looper.myLooper() != workerHandler.getLooper() || isEnqueue) {
            workerHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Drops the runnable silently when the handler is null.
     */
    public final void postDelayedOnWorker(Runnable runnable, long delayMillis) {
        if (workerHandler != null) {
            workerHandler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Message 20101 stores the whitelist and, if needsRescan is set, loads with forceScan. 20201
     * clears the whitelist and forces a refresh. 20303 stores the whitelist and refreshes without
     * forcing. Other codes are ignored. Because this runs on the worker looper, the refresh task
     * runs inline here.
     */
    public class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            ArrayList<AppInfoBean> apps = null;
            int type = message.what;
            if (type != 20101) {
                if (type != 20201) {
                    if (type == 20303) {
                        apps = message.obj != null ? (ArrayList<AppInfoBean>) message.obj : null;
                        setWhiteList(BoostManager.this, apps);
                        refresh();
                    }
                } else {
                    setWhiteList(BoostManager.this, null);
                    refreshAppList(true);
                }
            } else {
                apps = message.obj != null ? (ArrayList<AppInfoBean>) message.obj : null;
                setWhiteList(BoostManager.this, apps);
                if (needsRescan) {
                    loadRunningApps(forceScan);
                    needsRescan = false;
                }
            }
        }
    }
}
