package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A result screen's loading dialog (CleanResultViews closes it). */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Uses the context's default dialog theme.
        super(context);
    }
}
