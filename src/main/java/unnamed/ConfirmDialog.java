package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A result screen's confirm dialog (CleanResultViews closes it). */
public class ConfirmDialog extends Dialog {

    /**
     * Adds nothing to Dialog; content and closing are left to the code that shows it.
     */
    public ConfirmDialog(Context context) {
        super(context);
    }
}
