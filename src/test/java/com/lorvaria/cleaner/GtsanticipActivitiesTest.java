package com.lorvaria.cleaner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GtsanticipActivitiesTest {

    @Test
    public void eachActivityShowsItsLayout() throws Exception {
        // In the order the manifest lists the activities of that package.
        String[] layouts = {"tm44", "vong", "voi2", "vo8w", "vogb", "vowp", "voa7", "vocs", "vo__",
                "voy2", "vo9f", "vojp", "vovh", "vo2x", "vopo"};
        int index = 0;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo("com.lorvaria.cleaner", PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.startsWith("com.zalrera.gtsanticip.")) {
                continue;
            }
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
            // A new intent after setup, as a second delivery would come.
            controller.newIntent(new Intent("push"));
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            // The activity's name is the failure message, naming the one whose tag differs.
            assertEquals(info.name, layouts[index++], content.getChildAt(0).getTag());
        }
        // All 15 must be found, so a missing activity fails; a sixteenth one overruns the array.
        assertEquals(15, index);
    }
}
