package unnamed;

/** Thread names that tell which code started the thread. */
public final class ThreadNames {

    /** The name with the tag before it, once. */
    public static String makeThreadName(String name, String tag) {
        // ("io", "sdk") gives "sdk#io", and "sdk#io" stays as it is. Any name starting with the
        // tag, such as "sdkio", is also kept.
        return name.startsWith(tag) ? name : tag + "#" + name;
    }
}
