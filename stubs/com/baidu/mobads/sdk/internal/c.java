package com.baidu.mobads.sdk.internal;

/** Stand-in for the Baidu ad SDK's class loader registry (obfuscated name c): hands back an entry named by its key. */
public final class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public Entry a(String name) {
        return new Entry(name);
    }

    public static final class Entry {
        private final String name;

        Entry(String name) {
            this.name = name;
        }

        public Object a() {
            return name;
        }
    }
}
