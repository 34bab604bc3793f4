package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.R;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Ordering;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.SortedMultiset;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.IntStream;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.jetbrains.annotations.NotNull;

public class BoostHelper {

    public static boolean sInitialized;
    public static WorkerThread sWorkerExecutor;
    public static Handler mainHandler;
    public static float sBaseWeight;
    public static int sLaunchCount;
    public static String sChannelName;
    public static long sLastCheckTime;
    public static int sRetryCount;
    public static String sCachedLabel;
    /** The memory in use (total minus available), as BoostManager last read it. */
    public static long usedMemory;
    public static String sCachedString;

    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream stream) throws IOException {
        int distinctElements = multiset.entrySet().size();
        stream.writeInt(distinctElements);

        Set<Multiset.Entry<E>> entrySet = multiset.entrySet();
        Iterator<Multiset.Entry<E>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Multiset.Entry<E> entry = iterator.next();
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    @CanIgnoreReturnValue
    public static boolean removeIfContained(Iterator<?> iterator, Collection<?> collection) {
        Objects.requireNonNull(collection);
        boolean modified = false;
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @CanIgnoreReturnValue
    public static long checkNonNegative(long value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static <T> T firstNonNull(T a, T b) {
        if (a != null) {
            return a;
        } else {
            Objects.requireNonNull(b, "Both parameters are null");
            return b;
        }
    }

    public static String getStringPref(String key) {
        return PrefsStore.getString(key, "");
    }

    public static boolean isSameOrdering(Comparator<?> comparator, Iterable<?> elements) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(elements);
        Comparator<?> comparator2;
        if (elements instanceof SortedSet) {
            SortedSet<?> sortedSet = (SortedSet<?>) elements;
            comparator2 = sortedSet.comparator();
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else if (elements instanceof SortedMultiset) {
            SortedMultiset multiset = (SortedMultiset) elements;
            comparator2 = multiset.comparator();
        } else {
            return false;
        }
        return comparator.equals(comparator2);
    }

    public static boolean isSpecialPermission(String str) {
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(str)
                || ("android.permission.REQUEST_INSTALL_PACKAGES".equals(str))
                || ("android.permission.SYSTEM_ALERT_WINDOW".equals(str))
                || ("android.permission.NOTIFICATION_SERVICE".equals(str))
                || ("android.permission.WRITE_SETTINGS".equals(str));
    }

    public static String toUpperAscii(String s) {
        int length = s.length();
        int i;
        for (i = 0; i < length; i++) {
            if (isLowerCase(s.charAt(i))) {
                char[] chars = s.toCharArray();
                while (i < length) {
                    char c = chars[i];
                    if (isLowerCase(c)) {
                        chars[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    public static <T> T takeNext(Iterator<T> iterator) {
        T value = null;
        if (iterator.hasNext()) {
            value = iterator.next();
            iterator.remove();
        }
        return value;
    }

    public static int randomInRange(int min, int max) {
        Random random = new Random();
        int range = max - min;
        if (max > min) {
            return random.nextInt(range) + min;
        } else {
            return min;
        }
    }

    public static void checkNotNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException(MiscHelpers.concatObject("null key in entry: null=", value));
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static <K, V> void readMapFromStream(Map<K, V> map, ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int distinctKeys = stream.readInt();
        for (int i = 0; i < distinctKeys; i++) {
            K key = (K) stream.readObject();
            V value = (V) stream.readObject();
            map.put(key, value);
        }
    }

    public static void postToWorker(Runnable action) {
        synchronized (BoostHelper.class) {
            if (sWorkerExecutor == null) {
                sWorkerExecutor = new WorkerThread();
                sWorkerExecutor.startWorker();
            }
        }
        sWorkerExecutor.postTask(action, true);
    }

    public static void runOnUiThread(Runnable r) {
        runOnMainThread(r, true);
    }

    public static int nextPowerOfTwoCapacity(int expectedSize, double loadFactor) {
        int size = Math.max(expectedSize, 2);
        int tableSize = Integer.highestOneBit(size);
        if (size > (int) (loadFactor * tableSize)) {
            tableSize <<= 1;
            return (tableSize > 0) ? tableSize : (1 << 30);
        }
        return tableSize;
    }

    public static float[] randomSplitWeights(int count) {
        if (count == 0) {
            return new float[]{0};
        }
        Random random = new Random();
        float[] weights = new float[count + 1];
        float threshold = sBaseWeight * 0.3f / count;
        float proportion = 50f;

        if (count % 2 == 0) {
            for (int j = 0; j < count; j++) {
                if (j % 2 == 0) {
                    proportion = 10 + random.nextInt(50);
                    weights[j] = threshold * proportion / 100;
                } else {
                    weights[j] = threshold * (100 - proportion) / 100;
                }
            }
        } else {
            weights[count - 1] = threshold;
            for (int k = 0; k < count - 1; k++) {
                if (k % 2 == 0) {
                    proportion = 10 + random.nextInt(50);
                    weights[k] = threshold * proportion / 100;
                } else {
                    weights[k] = threshold * (100 - proportion) / 100;
                }
            }
        }
        return weights;
    }

    public static void enforceParcelSize(Parcel parcel, int header, int expectedSize) {
        int actualSize = readSize(parcel, header);
        if (actualSize != expectedSize) {
            String hexSize = Integer.toHexString(actualSize);
            String errorMsg = MiscHelpers.appendThreeBuild(new StringBuilder().append("Expected size ").append(expectedSize)
                    .append(" got ").append(actualSize), "", hexSize, ")");
            throw new SafeParcelReader.ParseException(errorMsg, parcel);
        }
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkStatusBarText) {
        if (activity != null) {
            StatusBarTint.setStatusBarStyle(activity, !darkStatusBarText, 0, !darkStatusBarText ? 855638016 : 0);
        }
    }

    @CanIgnoreReturnValue
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(MiscHelpers.concatInt("negative size: ", size));
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static String formatMessage(@NullableDecl String template, @NullableDecl Object... args) {
        int length = args.length;
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@'
                            + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING,
                            "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = arg;
        }
        StringBuilder builder = new StringBuilder(template.length() + (16 * length));
        int templateStart = 0;
        int i = 0;
        for (; i < length; i++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        if (i < length) {
            builder.append(" [");
            builder.append(args[i++]);
            for (; i < args.length; i++) {
                builder.append(", ").append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static java.util.Collection synchronizedCollection(java.util.Collection c, Object mutex) {
        java.util.Collection collection;

        if (c instanceof SortedSet<?>) {
            final SortedSet<?> ss = (SortedSet<?>) c;
            collection = Collections.synchronizedSortedSet(ss);
        } else if (c instanceof Set<?>) {
            final Set<?> s = (Set<?>) c;
            collection = Collections.synchronizedSet(s);
        } else if (c instanceof List<?>) {
            final List<?> list = (List<?>) c;
            if (list instanceof RandomAccess) {
                collection = Collections.synchronizedList(list);
            } else {
                collection = Collections.synchronizedList(list);
            }
        } else {
            collection = Collections.synchronizedCollection(c);
        }

        return collection;
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        boolean isXiaoMi = setOnMIUI(activity);
        if (!(isXiaoMi || StatusBarMode.applyDarkText(activity, true))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activity.getWindow().setStatusBarColor(color);
                ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
                View rootView = contentView.getChildAt(0);
                if (rootView != null) {
                    rootView.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(rootView);
                }
            }
        } else {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    private static boolean setOnMIUI(Activity activity) {
        try {
            @SuppressLint("PrivateApi") Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            Class<?> windowClass = activity.getWindow().getClass();
            int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
            Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static MoreObjects.ToStringHelper wrapSimpleName(Object ref) {
        return MoreObjects.toStringHelper(ref.getClass().getSimpleName());
    }

    public static AppProcessInfo getServiceProcessInfo(Context context, ActivityManager.RunningServiceInfo runningService) {
        if (context == null || runningService == null) {
            return null;
        }

        String processName = runningService.service != null
                ? runningService.service.getPackageName()
                : null;
        int pid = runningService.pid;
        AppProcessInfo processInfo = getProcessInfo(context, pid, processName);
        return processInfo;
    }

    public static List<AndroidAppProcess> getRunningAppProcesses() {
        List<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();
        File[] files = new File("/proc").listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                int pid;
                try {
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }

                try {
                    AndroidAppProcess process = new AndroidAppProcess(pid);
                    processes.add(process);
                } catch (AndroidAppProcess.NotAndroidAppProcessException | IOException e) {
                    continue;
                }
            }
        }
        return processes;
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, int errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    public static void writeParcelable(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
                return;
            }
            return;
        }

        int beginObjectHeader = writeHeaderPlaceholder(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishVariableHeader(parcel, beginObjectHeader);
    }

    public static void checkState(boolean expression, String msgTemplate, long errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(msgTemplate, errorMessageArg));
        }
    }

    public static int smearHash(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    public static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }

    public static <K, V> void writeMapToStream(Map<K, V> map, ObjectOutputStream stream) throws IOException {
        int distinctKeys = map.size();
        stream.writeInt(distinctKeys);

        Set<Map.Entry<K, V>> entrySet = map.entrySet();
        Iterator<Map.Entry<K, V>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    public static Intent getAllFilesAccessIntent(Context context) {
        Intent intent = null;
        if (BoostHelper.isAndroidROrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(getPackageUri(context));
        }

        // 判断这个隐式 Intent 有没有响应
        if (intent == null || !canResolveIntent(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    @EnsuresNonNull({"#1"})
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(@RecentlyNonNull T reference, @RecentlyNonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static String iterableToString(Iterable<?> iterable) {
        Iterator<?> iterator = iterable.iterator();
        StringBuilder builder = MiscHelpers.newBuilderChar('[');
        boolean firstElement = true;
        while (iterator.hasNext()) {
            if (!firstElement) {
                builder.append(", ");
            }
            firstElement = false;
            builder.append(iterator.next());
        }
        return builder.append(']').toString();
    }

    public static <T> Spliterator<T> createSpliterator(int size, int extraCharacteristics, IntFunction<T> generator, final Comparator<? super T> comparator) {
        if (comparator != null) {
            final int mask = Spliterator.SORTED;
            checkArgumentOnly((extraCharacteristics & mask) != 0);
        }

        Spliterator<Integer> indices = IntStream.range(0, size).spliterator();
        return new IndexedSpliterator(indices, generator, extraCharacteristics, comparator);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return PrefsStore.getBoolean(key, defaultValue);
    }

    public static void checkArgumentObj(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    @Deprecated
    public static String getChannel(Context context) {
        return CommonApp.getInstance().getChannel();
    }

    /** The device's id: its ANDROID_ID. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void sendIntentEvent(Intent intent) {
        AppConfigProvider.getInstance().getConfig().handleIntent(intent);
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static Set synchronizedSet(Set s, Object mutex) {
        Set set;
        if (s instanceof SortedSet<?>) {
            final SortedSet<?> ss = (SortedSet<?>) s;
            set = Collections.synchronizedSortedSet(ss);
        } else {
            set = Collections.synchronizedSet(s);
        }

        return set;
    }

    @CanIgnoreReturnValue
    public static <T> T requireNonNullOr(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void putLongPref(String key, long value) {
        PrefsStore.putLong(key, value);
    }

    public static void checkArgumentWithObj(boolean expression, String errorMessageTemplate, long errorMessageArg1, Object errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }

    public static String badIndexMessage(int index, int size, @NullableDecl String desc) {
        if (index < 0) {
            return formatMessage("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(MiscHelpers.buildWithCapacity(26, "negative size: ", size));
        } else {
            return formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static void navigateToRoute(String routePath, Context context) {
        DebugChecker.isDebug();

        if (TextUtils.isEmpty(routePath)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(routePath)).navigation(context, new RouteNavigationCallback());

        } catch (Exception e) {
            e.printStackTrace();

            if (DebugChecker.isDebug()) {
                runOnUiThread(new RouteDebugErrorTask(context, e));
            } else {
                runOnUiThread(new RouteErrorTask(context));
            }
        }
    }

    public static long getLastCleanTime() {
        SharedPreferences sp = CommonApp.getInstance().getAppContext().getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
        return sp.getLong("last_clean_time", -1);
    }

    public static void removeFromMainHandler(Runnable action) {
        if (action == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(action);
    }

    public static final boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static final double roundTwoDecimals(double d) {
        DecimalFormat bd = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        bd.setRoundingMode(RoundingMode.DOWN);
        String doubleStr = bd.format(d);
        return Double.parseDouble(doubleStr);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badPositionIndexes(start, end, size));
        }
    }

    public static int blendColors(int color1, int color2, float ratio) {
        if (ratio == 0f) {
            return color1;
        }
        if (ratio == 1f) {
            return color2;
        }
        if (color1 == color2) {
            return color2;
        }

        int r = lerp(Color.red(color1), Color.red(color2), ratio);
        int g = lerp(Color.green(color1), Color.green(color2), ratio);
        int b = lerp(Color.blue(color1), Color.blue(color2), ratio);
        int a = lerp(Color.alpha(color1), Color.alpha(color2), ratio);
        return Color.argb(a, r, g, b);
    }

    public static <T> Predicate<T> inPredicate(Collection<? extends T> target) {
        return Predicates.in(target);
    }

    @Deprecated
    @NonNull
    public static <TResult> Task<TResult> submitTask(@RecentlyNonNull Callable<TResult> callable) {
        Executor executor = TaskExecutors.MAIN_THREAD;
        checkNotNull(executor, "Executor must not be null");
        checkNotNull(callable, "Callback must not be null");
        TaskCompletionSource<TResult> task = new TaskCompletionSource<>();
        executor.execute(new CallableTaskRunner(task, callable));
        return task.getTask();
    }

    public static <T> PeekingIterator<T> asPeekingIterator(Iterator<? extends T> iterator) {
        if (iterator instanceof PeekingIterator) {
            @SuppressWarnings("unchecked")
            PeekingIterator<T> peeking = (PeekingIterator<T>) iterator;
            return peeking;
        }
        return Iterators.peekingIterator(iterator);
    }

    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    @ColorInt
    public static int withAlpha(int baseColor, float alphaPercent) {
        int substituteColor = 0xFFFFFF & baseColor;
        int alpha = (Math.round(Color.alpha(baseColor) * alphaPercent));
        return (alpha << 24) | substituteColor;
    }

    public static <T> Spliterator<T> createSpliteratorDefault(int size, int extraCharacteristics, IntFunction<T> generator) {
        return createSpliterator(size, extraCharacteristics, generator, null);
    }

    public static boolean containsSpecialPermission(java.util.List<String> allPermissions) {
        if (allPermissions == null || allPermissions.isEmpty()) {
            return false;
        }
        for (String permission : allPermissions) {
            if (isSpecialPermission(permission))  return true;
        }
        return false;
    }

    public static boolean containsElement(Iterator<?> iterator, Object element) {
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (element.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static AppInfoBean cursorToAppInfo(Cursor cursor) {
        AppInfoBean appInfo = new AppInfoBean();
        appInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
        appInfo.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
        appInfo.setInWhiteList(cursor.getInt(cursor.getColumnIndex("in_white_list")) == 1);
        appInfo.setInWhiteListUpdateTime(cursor.getLong(cursor.getColumnIndex("in_white_list_updatetime")));
        appInfo.setSystemApp(cursor.getInt(cursor.getColumnIndex("is_system_app")) == 1);
        appInfo.setNeedListenNotification(cursor.getInt(cursor.getColumnIndex("need_listen_notification")) == 1);
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = cursor.getString(cursor.getColumnIndex("pkg_name"));
        packageInfo.versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));
        packageInfo.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
        packageInfo.firstInstallTime = cursor.getLong(cursor.getColumnIndex("first_install_time"));
        packageInfo.lastUpdateTime = cursor.getLong(cursor.getColumnIndex("last_update_time"));
        appInfo.setPackageInfo(packageInfo);

        return appInfo;
    }

    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    public static void checkStateObj(boolean expression, String msgTemplate, Object errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(msgTemplate, errorMessageArg));
        }
    }

    @CanIgnoreReturnValue
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(MiscHelpers.concatInt("at index ", i));
            }
        }
        return array;
    }

    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    public static int readObjectHeader(@RecentlyNonNull Parcel parcel) {
        int header = parcel.readInt();

        int readSize = readSize(parcel, header);
        char fieldId = (char) header;
        int position = parcel.dataPosition();
        if (fieldId != '\u4f45') {
            String hexString = Integer.toHexString(header);
            throw new SafeParcelReader.ParseException(hexString.length() != 0
                    ? "Expected object header. Got 0x".concat(hexString) : "Expected object header. Got 0x", parcel);
        } else {
            int size = readSize + position;
            if (size < position || size > parcel.dataSize()) {
                StringBuilder stringBuilder = new StringBuilder(54);
                stringBuilder.append("Size read is invalid start=");
                stringBuilder.append(position);
                stringBuilder.append(" end=");
                stringBuilder.append(size);
                throw new SafeParcelReader.ParseException(stringBuilder.toString(), parcel);
            } else {
                return size;
            }

        }
    }

    private static String badPositionIndexes(int start, int end, int size) {
        if (start < 0 || start > size) {
            return badPositionIndex(start, size, "start index");
        } else if (end < 0 || end > size) {
            return badPositionIndex(end, size, "end index");
        }
        return lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(MiscHelpers.concatInt("negative size: ", size));
        } else {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc,
                    index, size);
        }
    }

    @CanIgnoreReturnValue
    public static <T> boolean addAllFrom(Collection<T> targetCollection, Iterator<? extends T> source) {
        Objects.requireNonNull(targetCollection);
        Objects.requireNonNull(source);
        boolean modified = false;
        while (source.hasNext()) {
            modified |= targetCollection.add(source.next());
        }
        return modified;
    }

    @CanIgnoreReturnValue
    public static Object[] copyToArray(Iterable<?> iterable, Object[] array) {
        int i = 0;
        Iterator<?> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            array[i++] = iterator.next();
        }
        return array;
    }

    public static boolean hasAllPermissions(Context context, java.util.List<String> permissions) {
        if (!isAndroidMOrLater()) return true;

        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static <T> T[] toArrayFromCollection(java.util.Collection<?> collection, T[] array) {
        int size = collection.size();

        if (array.length < size) {
            array = newArray(array, size);
        }
        copyToArray(collection, array);
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public static final boolean isTimeout(long start, long timeout) {
        return start == 0 || System.currentTimeMillis() - start > timeout;
    }

    public static long getFolderSize(String folderPath) {
        long size = 0;
        File file = new File(folderPath);
        boolean fileExists = file.exists();
        if (fileExists) {
            boolean isDir = file.isDirectory();
            if (isDir) {
                String[] subItems = file.list();
                for (int index = 0; subItems != null && index < subItems.length; index++) {
                    final String separator = File.separator;
                    final String filePath = file.getAbsolutePath() + separator + subItems[index];
                    File subFile = new File(filePath);
                    boolean isSubDir = subFile.isDirectory();
                    if (isSubDir) {
                        String folderSubPath = folderPath + separator + subItems[index];
                        size = size + getFolderSize(folderSubPath);
                    } else {
                        boolean subFileExists = subFile.exists();
                        if (subFileExists) {
                            size = size + subFile.length();
                        }
                    }
                }
            } else {
                boolean isFile = file.exists();
                if (isFile) {
                    size = size + file.length();
                }
            }
        }
        return size;
    }

    public static void putIntPref(String key, int value) {
        PrefsStore.putInt(key, value);
    }

    public static void sendIntent(Intent intent) {
        AppConfigProvider.getInstance().getConfig().dispatchIntent(intent);
    }

    public static <T> T[] toArrayFrom(Iterable<? extends T> iterable, T[] array) {
        final Collection<? extends T> collection = (iterable instanceof Collection<?> ) ?
                (Collection<? extends T> ) iterable : Lists.newArrayList(iterable.iterator());
        return collection.toArray(array);
    }

    public static boolean isLowerCase(char c) {
        return (c >= 'a') && (c <= 'z');
    }

    public static <K, V> void readMultimap(Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys) throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            K key = (K) stream.readObject();
            Collection<V> values = multimap.get(key);
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                V value = (V) stream.readObject();
                values.add(value);
            }
        }
    }

    public static int checkElementIndexMsg(int index, int size, @NullableDecl String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndex(index, size, desc));
        }
        return index;
    }

    private static String badElementIndex(int index, int size, String desc) {
        if (index < 0) {
            return formatMessage("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            throw new IllegalArgumentException(MiscHelpers.buildWithCapacity(26, "negative size: ", size));
        } else {
            return formatMessage("%s (%s) must be less than size (%s)", desc, index, size);
        }
    }

    @NonNull
    public static <TResult> Task<TResult> forResult(@RecentlyNonNull TResult result) {
        TaskCompletionSource<TResult> task = new TaskCompletionSource<>();
        task.setResult(result);
        return task.getTask();
    }

    public static final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    @NotNull
    public static final SpannableStringBuilder highlightText(@NotNull String str, @NotNull String highLightColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int pos = 0, len = str.length();
        while (pos < len) {
            int ch = str.charAt(pos++);
            if (ch >= '0' && ch < '0' + 10 || ch == '%' || ch == 'M' || ch == 'G' || ch == '.') {
                int start = pos - 1;
                int span = pos;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(highLightColor));
                builder.setSpan(colorSpan, start, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(str)) {
            if (areEqual(str, "存在病毒风险")) {
                int start = 0;
                int span = str.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(highLightColor));
                builder.setSpan(colorSpan, start, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static void checkArgumentTwo(boolean expression, String errorMessageTemplate, Object errorMessageArg1, Object errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }

    public static void postDelayedOnMain(Runnable action, long delay) {
        if (action == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(action, delay);
    }

    public static void checkStateNullable(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static final boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    public static int nullSafeHashCode(Object obj) {
        int hashCode = (obj == null ? 0 : obj.hashCode());
        return smearHash(hashCode);
    }

    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;

        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void hideView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            return manager.areNotificationsEnabled();
        } else {
            if (isAndroidMOrLater()) {
                @SuppressLint("WrongConstant")
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                try {
                    Method method = manager.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                    Field field = manager.getClass().getDeclaredField("OP_POST_NOTIFICATION");
                    int value = (int) field.get(Integer.class);
                    int mode = (int) method.invoke(manager, value, context.getApplicationInfo().uid, context.getPackageName());
                    return mode == AppOpsManager.MODE_ALLOWED;
                } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }
        return true;
    }

    public static boolean isWifiSecure(@Nullable final WifiManager wifiManager, @Nullable final ScanResult result) {
        return false;
    }

    public static boolean deleteMediaFile(Context context, String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }

            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            context.getContentResolver().delete(contentUri, "_data=?", new String[]{path});
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            return true;
        }
        return false;
    }

    public static Object[] toObjectArray(java.util.Collection<?> collection) {
        final Object[] array = new Object[collection.size()];
        copyToArray(collection, array);
        return array;
    }

    public static <E> void readMultiset(Multiset<E> multiset, ObjectInputStream stream, int distinctElements) throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctElements; i++) {
            E key = (E) stream.readObject();
            int count = stream.readInt();
            multiset.add(key, count);
        }
    }

    public static <T> ReflectedField<T> reflectField(Class<T> clazz, String name) {
        try {
            return new ReflectedField<T>(clazz.getDeclaredField(name));
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        checkStateObj(future.isDone(), "Future was expected to be done: %s", future);
        return getUninterruptibly(future);
    }

    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent = null;
        if (isAndroidOreoOrLater()) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }

        // 判断这个隐式 Intent 有没有响应
        if (intent == null || !canResolveIntent(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    public static void runOnMainThread(Runnable runnable, boolean forceMainThread) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();

        if (Looper.myLooper() == Looper.getMainLooper() && !forceMainThread) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    @CanIgnoreReturnValue
    public static int checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    public static String toLowerAscii(String s) {
        int length = s.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                return s;
            }
            if ((s.charAt(index) <= 'Z') && (s.charAt(index) >= 'A')) {
                break;
            }
            ++index;
        }
        char[] array = s.toCharArray();
        for (; index < length; ++index) {
            char c = array[index];
            if ((c <= 'Z') && (c >= 'A')) {
                array[index] = (char) (c ^ ' ');
            }
        }
        return String.valueOf(array);
    }

    public static long readLong(@RecentlyNonNull Parcel parcel, int header) {
        enforceParcelSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static  CompatManager createManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return new LegacyCompatManager(context);
        else
            return new NougatCompatManager(context);
    }

    public static boolean shouldShowAnyRationale(Activity activity, java.util.List<String> permissions) {
        for (String permission : permissions) {
            if (shouldShowPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static Intent getOverlayIntent(Context context) {
        Intent intent = null;
        if (isAndroidMOrLater() ) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            if (!isAndroidROrLater()) {
                intent.setData(getPackageUri(context));
            }
        }

        // 判断这个隐式 Intent 有没有响应
        if (intent == null || !canResolveIntent(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    public static boolean readBoolean(@RecentlyNonNull Parcel parcel, int header) {
        enforceParcelSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static void executeOnIo(Runnable runnable) {
        final IoExecutors executors = IoExecutors.Holder.INSTANCE;
        executors.ioExecutor.execute(runnable);
    }

    public static void checkPositive(int reference, String errorMessageTemplate) {
        if (reference <= 0) {
            throw new IllegalArgumentException(errorMessageTemplate + " must be positive but was: " + reference);
        }
    }

    public static void writeString(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
            }
            return;
        }

        int beginObjectHeader = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeString(value);
        finishVariableHeader(parcel, beginObjectHeader);
    }

    public static void setRoundBackground(View view, int id, float leftRadius, float rightRadius, int flag) {
        if ((flag & 0x1) != 0) {
            id = R.drawable.shape_home_flow_bg;
        }
        BoostHelper.setViewBackground(view, id);
    }

    public static int longHash(long key) {
        return (int) (key ^ (key >>> 32));
    }

    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("expected one element but was: <").append(first);
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            sb.append(", ").append(iterator.next());
        }
        if (iterator.hasNext()) {
            sb.append(", ...");
        }
        sb.append('>');

        throw new IllegalArgumentException(sb.toString());
    }

    public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException {

        int distinctKeys = multimap.asMap().size();
        stream.writeInt(distinctKeys);

        Map<K, Collection<V>> map = multimap.asMap();
        Iterator<Map.Entry<K, Collection<V>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, Collection<V>> entry = iterator.next();
            stream.writeObject(entry.getKey());
            int valueCount = entry.getValue().size();
            stream.writeInt(valueCount);
            Collection<V> values = entry.getValue();
            Iterator<V> valueIterator = values.iterator();
            while (valueIterator.hasNext()) {
                V value = valueIterator.next();
                stream.writeObject(value);
            }
        }
    }

    @CanIgnoreReturnValue
    public static boolean retainAllFrom(Iterator<?> iterator, Collection<?> collection) {
        Objects.requireNonNull(collection);
        boolean modified = false;
        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    public static void setThinBoldText(TextView tv) {
        setStrokeWidth(tv, 1);
    }

    @CanIgnoreReturnValue
    public static <T> boolean addAllIterable(java.util.Collection<T> collection, Iterable<? extends T> elementsToAdd) {
        if (elementsToAdd instanceof Collection<?>) {
            @SuppressWarnings("unchecked")
            Collection<? extends T> c = (Collection<? extends T>) elementsToAdd;
            return collection.addAll(c);
        }
        Objects.requireNonNull(elementsToAdd);
        return addAllFrom((Collection<T>) collection, elementsToAdd.iterator());
    }

    public static <V> Optional<V> optionalOf(V reference) {
        if (reference == null) {
            return Optional.absent();
        }
        return Optional.of(reference);
    }

    @RecentlyNonNull
    public static Bundle readBundle(@RecentlyNonNull Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(position + readSize);
        return readBundle;
    }

    public static void setDinFont(TextView tv) {
        Typeface typeface = Typeface.createFromAsset(tv.getContext().getAssets(), "DINAlternate-Bold.ttf");
        tv.setTypeface(typeface);
    }

    public static int checkPermissionResult(Context context, String dangerousPermission) {
        int perm = hasPermission(context, dangerousPermission)
                ? PackageManager.PERMISSION_GRANTED
                : PackageManager.PERMISSION_DENIED;
        return perm;
    }

    public static void setThickBoldText(TextView tv) {
        setStrokeWidth(tv, 2);
    }

    public static void verifyRuntimeSanity() {
    }

    public static void checkStateInt(boolean expression, String msgTemplate, int errorMessageArg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(msgTemplate, errorMessageArg));
        }
    }

    @RecentlyNonNull
    public static <TResult> TResult awaitTask(@RecentlyNonNull Task<TResult> task) throws ExecutionException, InterruptedException {
        boolean isMainThread = (Looper.getMainLooper() == Looper.myLooper());
        if (isMainThread) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }

        checkNotNull(task, "Task must not be null");

        if (task.isComplete()) {
            return getTaskResult(task);
        }

        AwaitListener awaitListener = new AwaitListener();
        Executor listenerExecutor = Runnable::run;
        task.addOnSuccessListener(listenerExecutor, awaitListener);
        task.addOnFailureListener(listenerExecutor, awaitListener);
        task.addOnCanceledListener(listenerExecutor, awaitListener);
        awaitListener.latch.await();

        return getTaskResult(task);
    }

    @CanIgnoreReturnValue
    public static <T> T checkNotNullMsg(T reference, String errorMessageTemplate, Object errorMessageArg) {
        if (reference == null) {
            throw new NullPointerException(lenientFormat(errorMessageTemplate, errorMessageArg));
        }
        return reference;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static void setStrokeWidth(TextView tv, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(strokeWidth);
    }

    public static ApkFileInfo getAppInfoFromApk(Context context,String apkFilePath) {
        if (context == null) {
            return null;
        }
        final PackageManager pm = context.getPackageManager();
        return getApkPackageInfo(pm, apkFilePath);
    }

    public static <T> T[] copyRange(Object[] original, int from, int count, T[] dest) {
        checkPositionIndexes(from, from + count, original.length);
        if (dest.length < count) {
            dest = newArray(dest, count);
        } else if (dest.length > count) {
            dest[count] = null;
        }
        System.arraycopy(original, from, dest, 0, count);
        return dest;
    }

    public static int writeHeaderPlaceholder( final Parcel dest, int parcelFieldId) {
        dest.writeInt(0XFFFF0000 | parcelFieldId);
        dest.writeInt(0);
        int position = dest.dataPosition();
        return position;
    }

    public static <T> UnmodifiableIterator<T> unmodifiableIterator(Iterator<? extends T> iterator) {
        Objects.requireNonNull(iterator);
        if (iterator instanceof UnmodifiableIterator) {
            return (UnmodifiableIterator <T>) iterator;
        }
        return Iterators.unmodifiableIterator(iterator);
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        if (!BoostHelper.isAndroidMOrLater()) {
            return true;
        }

        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            return BoostHelper.isAndroidROrLater()
                    ? Environment.isExternalStorageManager()
                    : hasAllPermissions(context, Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"));
        }

        if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            return isAndroidOreoOrLater() ? context.getPackageManager().canRequestPackageInstalls() : true;
        }

        if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            return isAndroidMOrLater() ? Settings.canDrawOverlays(context) : true;
        }

        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return areNotificationsEnabled(context);
        }

        if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            return isAndroidMOrLater() ? Settings.System.canWrite(context) : true;
        }

        if (!BoostHelper.isAndroidQOrLater()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                return true;
            }

            if ("android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            }

            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED;
            }
        }

        if (!BoostHelper.isAndroidPOrLater()) {
            if ("android.permission.ACCEPT_HANDOVER".equals(permission)) {
                return true;
            }
        }

        if (!BoostHelper.isAndroidOreoOrLater()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            }

            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
            }
        }

        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void putBooleanPref(Context context,String key, boolean value) {
        PrefsStore.putBoolean(key, value);
    }

    public static <T> UnmodifiableListIterator<T> arraySliceIterator(final T[] array, int index, int length, int initialPosition) {
        checkArgumentOnly(length >= 0);
        checkPositionIndexes(index, index + length, array.length);
        checkIndex(initialPosition, length);
        if (length == 0) {
            return (UnmodifiableListIterator<T>) ArraySliceIterator.EMPTY;
        }
        return new ArraySliceIterator<T>(array, index, length, initialPosition);
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        if (!isAndroidMOrLater()) {
            return false;
        }

        // 特殊权限对比于普通权限在判断上会有些不同
        if (isSpecialPermission(permission)) {
            return false;
        }

        if (!isAndroidQOrLater()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                return false;
            }

            if ("android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return false;
            }

            if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return activity.checkSelfPermission("android.permission.BODY_SENSORS") == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale(permission);
            }
        }

        if (!isAndroidPOrLater()) {
            if ("android.permission.ACCEPT_HANDOVER".equals(permission)) {
                return false;
            }
        }

        if (!isAndroidOreoOrLater()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return false;
            }

            if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return activity.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED
                        && !activity.shouldShowRequestPermissionRationale(permission);
            }
        }

        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
                && !activity.shouldShowRequestPermissionRationale(permission);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... array) {
        int capacity = (array == null || array.length == 0)
                ? 0 : array.length;
        if (capacity == 0) {
            return new ArrayList<T>();
        }
        ArrayList<T> list = new ArrayList<T>(capacity);

        for (T element : array) {
            list.add(element);
        }
        return list;
    }

    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static void showView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static String predicateToString(String name, Iterable<?> target) {
        StringBuilder factories = new StringBuilder("Predicates.");
        factories.append(name);
        factories.append('(');
        boolean isFirst = true;
        for (Object item : target) {
            if (!isFirst) {
                factories.append(',');
            }
            factories.append(item);
            isFirst = false;
        }
        factories.append(')');
        return factories.toString();
    }

    public static <TResult> TResult getTaskResult(@NonNull Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()){
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        java.util.List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !resolveInfoList.isEmpty();
    }

    public static void disableAnimations() {
        try {
            java.lang.reflect.Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            field.setFloat(null, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RecentlyNonNull
    public static IBinder readStrongBinder(@RecentlyNonNull Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(position + readSize);
        return readStrongBinder;
    }

    public static void finishVariableHeader( final Parcel dest, int beginPosition) {
        int currentPosition = dest.dataPosition();
        dest.setDataPosition(beginPosition - 4);
        int size = currentPosition - beginPosition;

        // 写入长度后回到当前写入位置
        dest.writeInt(size);

        dest.setDataPosition(currentPosition);
    }

    public static boolean equalsNullable(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @KeepForSdk
    public static boolean equal(@Nullable Object o1, @Nullable Object o2) {
        if (o1 == o2) {
            return true;
        }
        if (o1 == null) {
            return false;
        }
        return o1.equals(o2);
    }

    public static void checkArgumentLong(boolean expression, String errorMessageTemplate, long errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    public static FragmentActivity findFragmentActivity(Context context) {
        while (!(context instanceof FragmentActivity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
                if (context == null) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return ((FragmentActivity) context);
    }

    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean areEqual(@NullableDecl Object a, @NullableDecl Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static <T> T getNextOrDefault(Iterator<? extends T> iterator, T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    @CanIgnoreReturnValue
    public static int checkNonNegativeMsg(int value, String errorMessage) {
        if (value < 0) {
            throw new IllegalArgumentException(errorMessage + " cannot be negative but was: " + value);
        }
        return value;
    }

    @RecentlyNonNull
    public static String readString(@RecentlyNonNull Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(position + readSize);
        return readString;
    }

    public static void setBoldText(TextView tv) {
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
    }

    public static Intent getPermissionIntent(Context context, java.util.List<String> allPermissions) {
        if (allPermissions == null || allPermissions.isEmpty() || !containsSpecialPermission(allPermissions)) {
            // 这里跳转页面没有专门的用途，就是简单地可以返回到应用详情而已
            return getAppDetailsIntent(context);
        }

        if (isAndroidROrLater() && allPermissions.size() == 3 &&
                allPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") &&
                allPermissions.contains("android.permission.READ_EXTERNAL_STORAGE") &&
                allPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 先检查 Android 11 分区存储特殊权限
            return BoostHelper.getAllFilesAccessIntent(context);
        }

        if (allPermissions.size() == 1) {
            String permission = allPermissions.get(0);
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                return BoostHelper.getAllFilesAccessIntent(context);
            }
            if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                return BoostHelper.getUnknownSourcesIntent(context);
            }
            if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                return BoostHelper.getOverlayIntent(context);
            }
            if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                return BoostHelper.getNotificationSettingsIntent(context);
            }
            if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                return BoostHelper.getWriteSettingsIntent(context);
            }
        }
        return getAppDetailsIntent(context);
    }

    public static java.util.Collection synchronizedCollectionView(java.util.Collection collection, Object mutex) {
        return Collections.synchronizedCollection(collection);
    }

    public static boolean isWifiSsid(@Nullable final WifiManager wifiManager, @Nullable final String targetSsidName) {
        return false;
    }

    @NotNull
    public static final <T extends AndroidViewModel> T getViewModel(@NotNull FragmentActivity activity, @NotNull Class<T> name) {
        return new ViewModelProvider(activity.getViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(name);
    }

    public static void checkArgumentOnly(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(badRange(start, end, size));
        }
    }

    private static String badRange(int start, int end, int size) {
        if (start < 0 || start > size) {
            return badIndexMessage(start, size, "start index");
        }
        if (end < 0 || end > size) {
            return badIndexMessage(end, size, "end index");
        }
        return formatMessage("end index (%s) must not be less than start index (%s)", end, start);
    }

    public static boolean isAndroidOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return PrefsStore.getLong(key, defaultValue);
    }

    public static int countIterator(Iterator<?> iterator) {
        long count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            count++;
        }
        return saturatedToInt(count);
    }

    public static Object getElementOrNull(Multiset.Entry entry) {
        return (entry == null) ? null : entry.getElement();
    }

    public static AppProcessInfo getProcessInfo(Context context, int pid, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        AppProcessInfo processInfo = new AppProcessInfo();
        processInfo.setPid(pid);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] dmi = activityManager.getProcessMemoryInfo(new int[]{processInfo.getPid()});
        if (dmi != null && dmi.length > 0) {
            long privateDirty = 1024L * (dmi[0].getTotalPrivateDirty());
            processInfo.setMemorySize(privateDirty);
        }

        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo.applicationInfo != null) {
                String appLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                if (appLabel != null) {
                    appLabel = appLabel.toString();
                }
                processInfo.appName = appLabel;

                processInfo.isSystemApp = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        processInfo.packageInfo = packageInfo;
        return processInfo;
    }

    public static void writeBinder(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
                return;
            }
            return;
        }
        int beginObjectHeader = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishVariableHeader(parcel, beginObjectHeader);
    }

    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isResetWallpaperActive(Context context) {
        WallpaperManager wall = WallpaperManager.getInstance(context);
        if (wall != null) {
            WallpaperInfo wallpaperInfo = wall.getWallpaperInfo();

            if (wallpaperInfo != null && context != null) {
                final String serviceName = wallpaperInfo.getServiceName();
                if (ResetWallpaperService.class.getName().equalsIgnoreCase(serviceName) &&
                        context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate, Object errorMessageArg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    public static final void setViewBackground(@NotNull View view, int backgroundRes) {
        if (!AppConfigProvider.getInstance().getConfig().isStyleEnabled()) {
            return;
        }

        final ViewGroup.LayoutParams x = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) x;
        view.setBackgroundResource(backgroundRes);
        // re-apply the layout params that were in place before the background change
        if (params != null) {
            view.setLayoutParams(params);
        }
    }

    public static Object[] toObjectArrayFrom(Iterable<?> collection) {
        Collection<?> iCollection = (collection instanceof Collection) ?
                (Collection<?>) collection : Lists.newArrayList(collection.iterator());
        return iCollection.toArray();
    }

    public static Intent getUnknownSourcesIntent(Context context) {
        Intent intent = null;
        if (isAndroidOreoOrLater()) {
            intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
            intent.setData(getPackageUri(context));
        }

        // 判断这个隐式 Intent 有没有响应
        if (intent == null || !canResolveIntent(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    public static void removeAllRemaining(Iterator<?> iterator) {
        Objects.requireNonNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    public static AppInfoBean buildAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageInfo != null) {
            AppInfoBean appInfo = new AppInfoBean();
            if (packageInfo.applicationInfo != null) {
                String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                appInfo.setAppName(appName != null ? appName.toString() : null);
                final int flags = ApplicationInfo.FLAG_SYSTEM;
                appInfo.setSystemApp((packageInfo.applicationInfo.flags & flags) != 0
                        || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
            }
            appInfo.setPackageInfo(packageInfo);
            return appInfo;
        } else {
            return null;
        }
    }

    public static void checkStateOnly(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    @RecentlyNonNull
    public static int[] readIntArray(@RecentlyNonNull Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(position + readSize);
        return createIntArray;
    }

    @RecentlyNonNull
    public static <T> T[] readTypedArray(@RecentlyNonNull Parcel parcel, int header, @RecentlyNonNull Parcelable.Creator<T> creator) {
        int readSize = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        T[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(position + readSize);
        return createTypedArray;
    }

    public static SizeText formatFileSize(long mFileSize) {
        String value = "";
        String unit = "MB";
        if (mFileSize < 1024L) {
            value = MiscHelpers.concatLong("", mFileSize);
            unit = "Bytes";
        } else if (mFileSize < 1048576L) {
            StringBuilder mBuilder = MiscHelpers.newBuilderWith("");
            mBuilder.append(mFileSize / 1024L);
            unit = "KB";
            value = mBuilder.toString();
        } else if (mFileSize < 10485760L) {
            value = String.format("%.2f", mFileSize / (double) (1024 * 1024));
        } else if (mFileSize < 104857600L) {
            value = String.format("%.1f", mFileSize / (double) (1024 * 1024));
        } else if (mFileSize < 1073741824L) {
            StringBuilder mBuilder = new StringBuilder("");
            value = mBuilder.append(mFileSize / 1024L / 1024L).toString();
        } else {
            value = String.format("%.1f", mFileSize / (double) (1024 * 1024 * 1024));
            unit = "GB";
        }
        SizeText fileSize = new SizeText(value, unit);
        return fileSize;
    }

    public static final float dpToPixelFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static Object[] checkNoNullElements(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(MiscHelpers.buildWithCapacity(20, "at index ", i));
            }
        }
        return array;
    }

    public static void enforceFullyRead(@RecentlyNonNull Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException(MiscHelpers.buildWithCapacity(37, "Overread allowed size end=", end), parcel);
        }
    }

    public static String lenientFormat(String template, Object... args) {
        int length = args.length;

        template = String.valueOf(template);

        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            try {
                arg = String.valueOf(arg);
            } catch (Exception e) {
                String objectToString = arg.getClass().getName() + "@"
                        + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
            args[i] = arg;
        }

        StringBuilder builder = new StringBuilder(template.length() + 16 * length);
        int templateStart = 0;
        int i = 0;
        while (i < length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        if (i < length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    @EnsuresNonNull({"#1"})
    @RecentlyNonNull
    @KeepForSdk
    public static String requireNonEmpty(@Nullable String reference, @RecentlyNonNull Object errorMessage) {
        if (TextUtils.isEmpty(reference)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <F, T> Spliterator<T> flatMapSpliterator(Spliterator<F> fromSpliterator, Function<? super F, Spliterator<T>> function, int characteristics, long estimatedSize) {
        checkArgumentObj((characteristics & Spliterator.SUBSIZED) == 0, "flatMap does not support SUBSIZED characteristic");
        checkArgumentObj((characteristics & Spliterator.SORTED) == 0, "flatMap does not support SORTED characteristic");

        Objects.requireNonNull(fromSpliterator);
        Spliterator<T> spliterator = null;
        return new FlatMapSpliterator(spliterator, fromSpliterator, characteristics, estimatedSize, function);
    }

    public static <F, T> Spliterator<T> mapSpliterator(Spliterator<F> fromSpliterator, Function<? super F, ? extends T> function) {
        Objects.requireNonNull(fromSpliterator);
        Objects.requireNonNull(function);
        return new MappingSpliterator(fromSpliterator, function);
    }

    public static void checkRoundingNecessary(boolean roundingNecessary) {
        if (!roundingNecessary) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static ApkFileInfo getApkPackageInfo(PackageManager pm, String apkFilePath) {
        if (pm == null || apkFilePath == null || TextUtils.isEmpty(apkFilePath) || !apkFilePath.endsWith(".apk")) {
            return null;
        }
        final File file = new File(apkFilePath);
        if (!file.exists()) {
            return null;
        }

        ApkFileInfo apkInfo = new ApkFileInfo();
        apkInfo.filePath = apkFilePath;
        apkInfo.setFileSize(file.length());
        apkInfo.lastModified = file.lastModified();

        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkFilePath, 0);
        if (pkgInfo != null) {
            if (pkgInfo.applicationInfo != null) {
                pkgInfo.applicationInfo.sourceDir = apkFilePath;
                pkgInfo.applicationInfo.publicSourceDir = apkFilePath;
                String appName = pm.getApplicationLabel(pkgInfo.applicationInfo).toString();
                apkInfo.appName = appName != null ? appName.toString() : null;
            }
            apkInfo.packageInfo = pkgInfo;
        }

        return apkInfo;
    }

    public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull Parcel parcel, int fieldId, @RecentlyNonNull T[] array, int flags, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                parcel.writeInt(fieldId | 0);
                return;
            }
            return;
        }
        int beginObjectHeader = writeHeaderPlaceholder(parcel, fieldId);
        int length = array.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            T item = array[index];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int markerPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                item.writeToParcel(parcel, flags);
                int endPosition = parcel.dataPosition();
                // the written size replaces the presence marker
                parcel.setDataPosition(markerPosition);
                parcel.writeInt(endPosition - startPosition);
                parcel.setDataPosition(endPosition);
            }
        }
        finishVariableHeader(parcel, beginObjectHeader);
    }

    public static int readIntField(@RecentlyNonNull Parcel parcel, int header) {
        enforceParcelSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static void checkArgumentRange(boolean expression, String fmt, int errorMessageArg1, int errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(fmt, errorMessageArg1, errorMessageArg2));
        }
    }

    public static void skipField(@RecentlyNonNull Parcel parcel, int header) {
        int readSize = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + readSize);
    }

    public static int readSize(@RecentlyNonNull Parcel parcel, int header) {
        if ((header & 0xffff0000) != 0xffff0000) {
            return (char) (header >> 16);
        } else {
            return parcel.readInt();
        }
    }

    public static int getIntPref(String key, int defaultValue) {
        return PrefsStore.getInt(key, defaultValue);
    }

    @RecentlyNonNull
    public static <T extends Parcelable> T readParcelable(@RecentlyNonNull Parcel parcel, int header, @RecentlyNonNull Parcelable.Creator<T> creator) {
        int readSize = readSize(parcel, header);
        int position = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        T t = creator.createFromParcel(parcel);
        parcel.setDataPosition(position + readSize);
        return t;
    }

    public static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(getPackageUri(context));
        return intent;
    }

    public static int lerp(int start, int end, float amount) {
        return Math.round(start + amount * (end - start));
    }

    public static AppProcessInfo getAppProcessInfoFromBean(Context context, AppInfoBean appInfo) {
        AppProcessInfo info = null;
        if (context != null) {
            info = getProcessInfo(context, -1, appInfo.getPackageName());
        }
        return info;
    }

    public static Map.Entry synchronizedEntry(Map.Entry entry, Object mutex) {
        Map.Entry mapEntry = null;
        if(entry != null)  {
            mapEntry = new SynchronizedEntry(entry, mutex);
        }
        return mapEntry;
    }

    public static Intent getWriteSettingsIntent(Context context) {
        Intent intent = null;
        if (isAndroidMOrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(getPackageUri(context));
        }

        // 判断这个隐式 Intent 有没有响应
        if (intent == null || !canResolveIntent(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    public static long bytesToLong(byte b0, byte b1, byte b2, byte b3,
                                   byte b4, byte b5, byte b6, byte b7) {
        return (((long) b0 & 0xff) << 56)
                | (((long) b1 & 0xff) << 48)
                | (((long) b2 & 0xff) << 40)
                | (((long) b3 & 0xff) << 32)
                | (((long) b4 & 0xff) << 24)
                | (((long) b5 & 0xff) << 16)
                | (((long) b6 & 0xff) << 8)
                | (((long) b7 & 0xff) << 0);
    }

    public static boolean needsResize(int size, int tableSize, double expansionFactor) {
        return size > expansionFactor * tableSize && tableSize < (1 << 30);
    }

    public static int saturatedToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
