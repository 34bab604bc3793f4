/*
 * Title provider whose getTitle returns what StringDecryptor.decrypt gives for a fixed encoded
 * constant.
 */
package unnamed;

import android.content.Context;

public class LocalizedTitleProvider extends BaseTitleProvider {
    public LocalizedTitleProvider(Context context) {
        super(context);
        StringDecryptor.decrypt("LnBdBdewYQICUjJlF3EdewFpQBbzDZfNiyitz6+wW0Y=");
    }

    @Override
    public String getTitle() {
        // Decoded again on every call; no result is cached.
        String title = StringDecryptor.decrypt("kfqJOIHcBLgVovGHdPr0srLIR4CoatVte+v4V4nkwX0=");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }
}
