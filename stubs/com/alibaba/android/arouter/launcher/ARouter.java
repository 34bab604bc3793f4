/*
 * Stand-in for ARouter (com.alibaba:arouter-api). The served library finds its routes by reading
 * the APK's dex files, which a Robolectric run has none of. This one finds them at run time: the
 * @Route path of each activity that the app's manifest declares.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    private Map<String, Class<?>> routes;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * An empty or null path is not checked here, unlike ARouter, which throws.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath());
    }

    /**
     * Fills the activity's @Autowired fields from its intent's extras of the same names; a field
     * whose extra is missing or of another type keeps its value.
     */
    public void inject(Object target) {
        Bundle extras = ((Activity) target).getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Object value = extras.get(field.getName());
                if (field.isAnnotationPresent(Autowired.class) && value != null) {
                    try {
                        field.setAccessible(true);
                        field.set(target, value);
                    } catch (IllegalAccessException | IllegalArgumentException e) {
                        Log.w("ARouter", "not injected: " + field.getName(), e);
                    }
                }
            }
        }
    }

    /**
     * Unlike ARouter, which loads its routes in init, routes here are read from the manifest on
     * the first lookup and kept, even after a failed read.
     */
    synchronized Class<?> findRoute(Context context, String path) {
        if (routes == null) {
            routes = new HashMap<>();
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities) {
                    Class<?> type = Class.forName(info.name);
                    Route route = type.getAnnotation(Route.class);
                    if (route != null) {
                        routes.put(route.path(), type);
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                Log.w("ARouter", "routes not found", e);
            }
        }
        return routes.get(path);
    }

    public static final class Postcard {

        private final String path;
        private final Bundle extras = new Bundle();

        Postcard(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public Postcard withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        /** Starts the activity of this path from the application; null, as for any activity. */
        public Object navigation() {
            Context context = Utils.getApp();
            Class<?> target = INSTANCE.findRoute(context, path);
            if (target == null) {
                Log.w("ARouter", "There is no route matched: " + path);
                return null;
            }
            context.startActivity(new Intent(context, target).putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return null;
        }

        /** Starts the activity of this path from context and tells the callback whether it was found. */
        public Object navigation(Context context, NavigationCallback callback) {
            Class<?> target = INSTANCE.findRoute(context, path);
            if (target == null) {
                callback.onLost(this);
                return null;
            }
            Intent intent = new Intent(context, target).putExtras(extras);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            callback.onArrival(this);
            return null;
        }
    }
}
