package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class AppInstallTracker {

    public final MMKV storage;
    
    public static class InstanceHolder {
        public static final AppInstallTracker instance = new AppInstallTracker(null);
    }

    public static final String storageKey = StringDecryptor.decrypt("");

    public static class DelayedWriteThread extends HandlerThread {
        public Handler handler;
        public final Runnable task;

        public DelayedWriteThread(Runnable task) {
            super(StringDecryptor.decrypt(""));
            this.task = task;
        }

        public static void schedule(DelayedWriteThread thread, long delayMillis) {
            thread.handler.removeCallbacksAndMessages(null);
            thread.handler.postDelayed(thread.task, delayMillis);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            for (int i = 0; i < 10; i++) {
            }
        }

        public static void startLooper(DelayedWriteThread thread) {
            thread.start();
            if (thread.handler == null) {
                thread.handler = new Handler(thread.getLooper());
            }
            for (int i = 0; i < 10; i++) {
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    public DelayedWriteThread writeThread;

    static {
        StringDecryptor.decrypt("");
    }

    public static final String mapKey = StringDecryptor.decrypt("");
    public final Map<String, PendingApp> pendingApps = new HashMap<>();

    public final void scheduleSave() {
        if (writeThread == null) {

            writeThread = new DelayedWriteThread(new FlushTask(this));

            DelayedWriteThread.startLooper(writeThread);

        }

        if (!pendingApps.isEmpty()){
            StringDecryptor.decrypt("");
            DelayedWriteThread.schedule(writeThread, 0L);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    
    public AppInstallTracker(MapTypeToken token) {
        this.storage = StatsReporter.INSTANCE.getMmkv(StringDecryptor.decrypt(""));
        String json = storage.decodeString(StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(json)) {
            Map<String, PendingApp> map = GsonUtils.fromJson(
                    json,
                    new MapTypeToken(this).getType()
            );
            if (map != null) {
                pendingApps.putAll(map);
            }
        }
    }

    public static AppInstallTracker getInstance() {
        AppInstallTracker instance = InstanceHolder.instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    public final void addPendingApp(PendingAppRequest request) {
        PendingApp pendingApp = new PendingApp();
        String packageName = request.packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (AppUtils.isAppInstalled(packageName)){
            StringDecryptor.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        pendingApp.packageName = packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        long time = request.timestamp;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        pendingApp.timestamp = time;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        pendingApp.json = GsonUtils.toJson(request.payload);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        pendingApps.put(packageName, pendingApp);
        scheduleSave();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
