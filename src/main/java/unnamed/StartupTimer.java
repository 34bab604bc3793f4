/*
 * Timer built from a TimerSource. The constructor reads the source's value into a local and stores
 * no fields, so index and offset are not kept.
 */
package unnamed;

import android.os.Build;

public class StartupTimer {

    public StartupTimer(TimerSource source, int index, int offset) {
        double value = source.value;

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
