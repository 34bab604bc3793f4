package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.cleaner.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared lookups: the notification icons, package names of scan rules and installed apps, and the
 * keyed channels that settings changes are subscribed on.
 */
public final class IconResources {

    public static final NotifyIcons notifyIcons = new NotifyIcons(R.drawable.ic_notify_small);

    /**
     * computeIfAbsent on a ConcurrentHashMap is atomic, so concurrent first calls for one key
     * share a single Channel.
     */
    private static final Map<String, Channel> channels = new ConcurrentHashMap<>();

    /** A rule's package name, trimmed; "" when it has none. */
    public static String normalizePackage(String packageName) {
        // null, "" and whitespace-only names all give "".
        return TextUtils.isEmpty(packageName) ? "" : packageName.trim();
    }

    public static boolean isInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    /** The channel key of a setting. */
    public static String keyOf(String setting) {
        // For example, keyOf("theme") is "setting:theme". The prefix keeps setting keys apart from
        // other keys in the same map.
        return "setting:" + setting;
    }

    /** The channel of that key, made on first use. */
    public static Channel of(String key) {
        return channels.computeIfAbsent(key, k -> new Channel());
    }

    public static final class NotifyIcons {
        public final int smallIcon;

        NotifyIcons(int smallIcon) {
            this.smallIcon = smallIcon;
        }
    }

    /** Observers subscribed to one key. */
    public static final class Channel {
        /**
         * Copy-on-write lets observers be iterated while others subscribe. Subscribing the same
         * observer twice adds it twice.
         */
        public final List<Observer<Object>> observers = new CopyOnWriteArrayList<>();

        public void subscribe(Observer<Object> observer) {
            observers.add(observer);
        }
    }
}
