package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 统计上报调度：
 * 统计数数量达到阈值时上传
 */
public final class SessionStatUploader implements Handler.Callback, Callable {

    /**
     * 统计数据上报
     */
    public final StatReporter statRepository;

    /**
     * 调度异步任务
     */
    public final Handler handler;

    /**
     * 上报回调
     */
    public final StatUploadListener listener;

    /**
     * 标志 roomDB.Database invalidation 监听是否已Hook
     */
    public volatile boolean hooked = false;

    public SessionStatUploader(final StatUploadConfig config, final StatUploadListener listener) {
        this.statRepository = new StatReporter(config);
        this.listener = listener;

        handler = StatUtils.INSTANCE.createHandler(StringDecryptor.decrypt(""), this);
    }

    @Override
    public Object call() throws Exception {
        StatDatabaseHolder.getStatDao().prepareStats();
        //查询缓存的stats
        List<Stat> cachedStats;
        try {
            cachedStats = StatDatabaseHolder.getStatDao().queryStats();
        } catch (Exception e) {
            cachedStats = new ArrayList<>();
            StringDecryptor.decrypt("");
        }

        //收集已取出统计的sessionId
        final List<String> toCloseSessionIds = new ArrayList<>();
        if (!cachedStats.isEmpty()) {
            for (Stat stat : cachedStats) {
                toCloseSessionIds.add(stat.sessionId);
            }
            StatDatabaseHolder.getStatDao().deleteSessions(toCloseSessionIds);
        }
        for (int i = 0; i < 10; i++) {}
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return cachedStats;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        if (msg == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }

        if (hooked) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            // 用包装后的任务替换 InvalidationTracker 中的 Runnable
            boolean missing = false;
            try {
                InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
                Field declaredField = invalidationTracker.getClass()
                        .getDeclaredField(StringDecryptor.decrypt(""));
                declaredField.setAccessible(true);
                Runnable runnable = (Runnable) declaredField.get(invalidationTracker);
                if (runnable == null) {
                    missing = true;
                } else {
                    declaredField.set(invalidationTracker, new InvalidationRunnableWrapper(this, runnable));
                    hooked = true;
                }
            } catch (Exception e) {
                StringDecryptor.decrypt("");
            }
            if (missing) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            } else if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // 监听到数据库锁异常, 延迟后重发消息
            final Message resendMsg = Message.obtain(msg);
            if (resendMsg.obj instanceof RetryMessage) {
                // 已经重试过了
                RetryMessage retry = (RetryMessage) resendMsg.obj;
                if (retry.retryCount != 1) {
                    for (int i = 0; i < 10; i++) {}
                    throw e;
                }
                retry.retryCount++;
                StatDatabaseHolder.getDatabase().endTransaction();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                handler.sendMessageDelayed(resendMsg, 5000);
            } else {
                final RetryMessage retry = new RetryMessage();
                retry.retryCount = 1;
                retry.payload = resendMsg.obj;
                resendMsg.obj = retry;
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                handler.sendMessageDelayed(resendMsg, 3000);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    public void postUploadRequest(final int maxStatSize) {
        final Message msg = handler.obtainMessage(msg_upload, maxStatSize);
        handler.sendMessage(msg);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 立即按时机执行上传
     */
    public void scheduleUpload() {
        postUploadRequest(0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 统计上报逻辑
     */
    public final void dispatchMessage(final Message msg) {
        switch (msg.what) {
            case msg_fire_once_on_backend:
                StatDatabaseHolder.getStatDao().flushSessions();
                StatDatabaseHolder.getStatDao().prepareStats();
                StringDecryptor.decrypt("");
                StatUtils.INSTANCE.trace();
                break;
            case msg_new_session:
                final JSONObject jsonObject = msg.obj instanceof RetryMessage ? (JSONObject) ((RetryMessage) msg.obj).payload : ((JSONObject) msg.obj);
                final List stats = StatUtils.INSTANCE.parseStats(jsonObject);
                if (stats == null || stats.isEmpty()) {
                    break;
                }
                StatDatabaseHolder.getStatDao().insertStats(stats);
                String s = StringDecryptor.decrypt("") + stats;
                StatUtils.INSTANCE.trace();
                break;
            case msg_upload:
                StringDecryptor.decrypt("");
                StatUtils.INSTANCE.trace();
                int maxStatSize = msg.obj instanceof SessionStatUploader.RetryMessage ? ((Integer) ((RetryMessage) msg.obj).payload).intValue() : ((Integer) msg.obj).intValue();
                int statCount = 0;
                try {
                    statCount = StatDatabaseHolder.getStatDao().countStats();
                } catch (Exception e) {
                    StringDecryptor.decrypt("");
                }
                if (listener != null && statCount != 0) {
                    listener.onUploadStateChanged(2);
                }
                if (statCount == 0 || statCount < maxStatSize) {
                    break;
                }
                if (ServiceLocator.get(IModuleSceneAdService.class).isDisableAndroidId()) {
                    StringDecryptor.decrypt("");
                    StatUtils.INSTANCE.trace();
                    break;
                }
                try {
                    final List<Stat> allStats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    statRepository.report(allStats);
                    String s1 = StringDecryptor.decrypt("") + allStats;
                    StatUtils.INSTANCE.trace();
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            case msg_put_one_stat:
                final Stat stat = msg.obj instanceof RetryMessage ? (Stat) ((RetryMessage) msg.obj).payload : ((Stat) msg.obj);
                try {
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                String s2 = StringDecryptor.decrypt("") + stat;
                StatUtils.INSTANCE.trace();
                break;
            default:
                break;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    //所有消息定义
    // 整理会话数据
    private static final int msg_fire_once_on_backend = 101;
    // 解析JSON并写入统计数据
    private static final int msg_new_session = 102;
    // 统计数达到阈值时上传
    private static final int msg_upload = 103;
    // 写入一条统计数据
    private static final int msg_put_one_stat = 104;

    /***
     * 支持重发的消息
     */
    public static class RetryMessage {
        public int retryCount;
        public Object payload;
    }
}
