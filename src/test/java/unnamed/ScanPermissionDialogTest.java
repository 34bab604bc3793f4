package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvaria.base.dialog.ScanPermissionDialog;
import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ScanPermissionDialogTest {

    @Test
    public void openCallsListenerAndDismisses() {
        AtomicBoolean opened = new AtomicBoolean();
        ScanPermissionDialog dialog = new ScanPermissionDialog(RuntimeEnvironment.getApplication(), () -> opened.set(true));
        // Shown first, so the layout is in place for findViewById.
        dialog.show();
        dialog.findViewById(R.id.scan_permission_open).performClick();
        assertTrue(opened.get());
        // The click also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
