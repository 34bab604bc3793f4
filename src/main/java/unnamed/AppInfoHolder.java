package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvaria.cleaner.R;

/** A row of the uninstall list, or its bar: the tick box of the app, or of all apps. */
public class AppInfoHolder extends BaseViewHolder {
    public final CheckBox checkBox;

    public AppInfoHolder(View view) {
        super(view);
        // Rows and the bar share this id, so both layouts must hold app_check.
        checkBox = view.findViewById(R.id.app_check);
    }
}
