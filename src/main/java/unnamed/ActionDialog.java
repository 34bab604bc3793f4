package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.R;

/** The actions on one APK file: install it, open its installed app, delete it. */
public class ActionDialog extends Dialog {
    public ApkItem apkItem;
    public View.OnClickListener installListener;
    public View.OnClickListener openListener;
    public View.OnClickListener deleteListener;
    public TextView installButton;
    public TextView openButton;
    public TextView deleteButton;
    private final TextView titleText;

    public ActionDialog(FragmentActivity activity) {
        super(activity);
        // setContentView must come first, or findViewById finds nothing.
        setContentView(R.layout.dialog_apk_action);
        titleText = findViewById(R.id.apk_action_title);
        installButton = findViewById(R.id.apk_action_install);
        openButton = findViewById(R.id.apk_action_open);
        deleteButton = findViewById(R.id.apk_action_delete);
    }

    /** Shows the file's app; open only where that app is installed. */
    public void bindItem() {
        // apkItem must be set before this call.
        titleText.setText(apkItem.getName());
        // GONE, not INVISIBLE, so the remaining buttons close up.
        openButton.setVisibility(apkItem.installed ? View.VISIBLE : View.GONE);
    }
}
