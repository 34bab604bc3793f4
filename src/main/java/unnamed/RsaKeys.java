package unnamed;

/** The SDK's key for the encrypted ad config. The app ships none, so it is empty. */
public final class RsaKeys {
    public static final String PRIVATE_KEY = "";
}
