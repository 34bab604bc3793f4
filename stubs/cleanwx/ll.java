package cleanwx;

/** Stand-in for the cleaning SDK's argument check (obfuscated name ll): throws the exception it is given. */
public final class ll {
    public static void a(xj flags, int i, int i1, RuntimeException e) {
        throw e;
    }
}
