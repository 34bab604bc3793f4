package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;

import java.util.ArrayList;

/** Lists the apps that an action is about to take and asks to confirm it. */
public class AppListDialog extends Dialog {
    public ArrayList<AppInfoBean> appList;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public TextView confirmButton;
    public TextView cancelButton;
    private final TextView listText;

    public AppListDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_app_list);
        listText = findViewById(R.id.app_list_names);
        confirmButton = findViewById(R.id.app_list_confirm);
        cancelButton = findViewById(R.id.app_list_cancel);
    }

    /** Shows each app of the list with its size. */
    public void refreshList() {
        StringBuilder names = new StringBuilder();
        // appList must be set before this is called; an empty list shows empty text.
        for (AppInfoBean app : appList) {
            // Each line is the name, two spaces and the formatted size.
            names.append(app.getAppName()).append("  ").append(SizeFormatter.formatSizeText(app.getAppSize())).append('\n');
        }
        // trim drops the final newline.
        listText.setText(names.toString().trim());
    }
}
