package cleanwx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Stand-in for the cleaning SDK's URL encoder (obfuscated name acf): encodes a query value as UTF-8. */
public final class acf {
    public static String a(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
