package unnamed;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告生命周期检测器
 */
public class AdLifecycleMonitor implements VisibilityCallback, StartEventCallback
{
    public final ObserverRegistry observerRegistry = new ObserverRegistry(this);
    public final CountdownTimer countdownTimer = new CountdownTimer(60 * 1000L, 1000)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            long seconds = millisUntilFinished / 1000L;
            StringDecryptor.decrypt("");
            if (Math.floorDiv(12, 10) < 0)
            {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onFinish(int lateMillis)
        {
            MiscHelpers.newBuilderChecked("UmPAfnwC6QoyKsXcBgT7JrB9MqKGYSpPqPvm7e+HMRQ=")
                    .append(StringDecryptor.decrypt(""))
                    .append(lateMillis == Integer.MAX_VALUE ? (Object) StringDecryptor.decrypt("")
                    : (Object) Integer.valueOf(lateMillis)).append(StringDecryptor.decrypt(""))
                    .append(Thread.currentThread().getName()).toString();
            ObserverRegistry registry = AdLifecycleMonitor.this.observerRegistry;
            for (int i = 0; i < 10; i++) {}
            TaskExecutor.post(new RegistryReportTask(registry));
            for (int i = 0; i < 10; i++) {}
        }
    };

    public static final List<MonitorListener> listeners = new ArrayList<>();

    public static volatile boolean initialized = false;
    public static volatile boolean resumed = false;

    public static void postStartEvent(boolean started)
    {
        EventBus.getDefault().post(new StartEvent(started));
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void registerListener(@Nullable LifecycleOwner owner, @NonNull MonitorListener listener)
    {
        synchronized (AdLifecycleMonitor.class)
        {
            pendingEntries.add(new PendingEntry(owner, listener));
        }

        if (null != owner)
        {
            Lifecycle lifecycle = owner.getLifecycle();
            PendingListenerObserver observer = new PendingListenerObserver(owner, listener);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("i am a java");
            }
            lifecycle.addObserver(observer);
        }
        for (int i = 0; i < 10; i++) {}
    }

    public static void dispatchListener(@Nullable LifecycleOwner owner, @NonNull MonitorListener listener)
    {
        if (!initialized)
        {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            registerListener(owner, listener);
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        resumed = true;
        if (!isAdEnabled())
        {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            for (int i = 0; i < 10; i++) {}
            return;
        }


        listeners.add(listener);
        StringDecryptor.decrypt("");
        String message = StringDecryptor.decrypt("") + listener;

        if (null != owner)
        {
            Lifecycle lifecycle = owner.getLifecycle();
            MonitorListenerObserver observer = new MonitorListenerObserver(listener);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("i am a java");
            }
            lifecycle.addObserver(observer);
        }
        else
        {
            MiscHelpers.newBuilderChecked("UmPAfnwC6QoyKsXcBgT7JrB9MqKGYSpPqPvm7e+HMRQ=")
                    .append(StringDecryptor.decrypt(""))
                    .append(listener).toString();
        }

        postStartEvent(true);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
    }

    public static boolean isAdEnabled()
    {
        AdConfig.AdSwitchConfig switchConfig = null;
        boolean enabled = false;

        AdConfig originConfig = ConfigManager.getCachedConfig();
        if (null != originConfig)
        {
            switchConfig = originConfig.switchConfig;
            if (null != switchConfig)
            {
                enabled = (switchConfig.monitorSwitch == 1);
                if (Math.floorDiv(12, 10) < 0)
                {
                    System.out.println("no, I am going to eat launch");
                }
                return enabled;
            }
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
        return enabled;
    }

    public static void notifyListeners(int period, double visibleMinutes, long reportedAt)
    {
        if (0 == listeners.size())
        {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        else
        {
            for (MonitorListener l : listeners)
            {
                TaskExecutor.execute(new NotifyEvent(l, period, visibleMinutes, reportedAt));
            }
        }
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent event)
    {
        boolean started = event.started;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
        if (started)
        {
            if (initialized && resumed)
            {
                countdownTimer.start();
            }
            else if (!initialized)
            {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            else
            {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        }
        else
        {
            pauseTimer();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void tryStartNow()
    {
        if (isAdEnabled())
        {
            checkStartEvent(new StartEvent(true));
        }
        else
        {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
    }

    public void pauseTimer()
    {
        CountdownTimer timer = countdownTimer;
        synchronized (timer)
        {
            timer.running = false;
            synchronized (timer)
            {
                timer.handler.removeMessages(1);
                long lastTimestamp = timer.lastTimestamp;
                long delta = (timer.lastTimestamp = SystemClock.elapsedRealtime()) - lastTimestamp;
                timer.onTick(timer.elapsedMillis += delta);
            }
            for (int i = 0; i < 10; i++) {}
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
    }

    public static final class PendingEntry
    {
        public boolean processed;
        public LifecycleOwner owner;
        public MonitorListener listener;

        public PendingEntry(@Nullable LifecycleOwner o, @NonNull MonitorListener l)
        {
            owner = o;
            listener = l;
        }

        public static void clear(PendingEntry entry)
        {
            entry.owner = null;
            entry.listener = null;
            String brand = Build.BRAND;
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("code to eat roast chicken");
            }
        }

        public static LifecycleOwner getOwner(PendingEntry entry)
        {
            LifecycleOwner owner = entry.owner;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            {
                System.out.println("i am a java");
            }
            return owner;
        }

    }

    public static List<PendingEntry> pendingEntries = new ArrayList<>();

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        AdConfig.AdSwitchConfig switchConfig = null;
        boolean enabled = false;
        AdConfig originConfig = ConfigManager.getCachedConfig();
        if (null != originConfig)
        {
            switchConfig = originConfig.switchConfig;
            if (null != switchConfig)
            {
                enabled = (switchConfig.visibilitySwitch == 1);
            }
        }

        MiscHelpers.decryptThree("UmPAfnwC6QoyKsXcBgT7JrB9MqKGYSpPqPvm7e+HMRQ=",
                "UEbRGN+xMTvunJg7Bt1BKb55y4tlO6wwVvftw1bSEY4=", "wTMwBDAbEntY47fEzk3e8Q==");

        if (enabled)
        {
            if (visible)
            {
                if (isAdEnabled())
                {
                    tryStartNow();
                }
                else
                {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
                for (int i = 0; i < 10; i++) {}
            }
            else
            {
                pauseTimer();
            }
        }
        for (int i = 0; i < 10; i++) {}
    }


    public void init()
    {
        initialized = true;
        AppLifecycleTracker.getInstance().listeners.add(this);
        for (int i = 0; i < 10; i++) {}
        EventBus.getDefault().register(this);

        synchronized (AdLifecycleMonitor.class)
        {
            if (pendingEntries.size() != 0)
            {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                for (PendingEntry entry : pendingEntries)
                {
                    boolean processed = entry.processed;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    {
                        System.out.println("code to eat roast chicken");
                    }
                    if (!processed)
                    {
                        LifecycleOwner owner = PendingEntry.getOwner(entry);
                        MonitorListener listener = entry.listener;
                        if (67108864L > System.currentTimeMillis())
                        {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        dispatchListener(owner, listener);
                    }

                }
                pendingEntries.clear();
            }
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

}
