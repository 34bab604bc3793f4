package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment;
import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment.InstallClick;
import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment.OpenClick;
import com.lorvaria.cleaner.module.home.appmanager.APKFilesFragment.DeleteClick;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ApkItemClickListener implements AdapterView.OnItemClickListener
{

    public final APKFilesFragment fragment;

    public ApkItemClickListener(APKFilesFragment apkFilesFragment)
    {
        fragment = apkFilesFragment;
    }


    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        Object tag = view.getTag();
        if (tag == null || !(tag instanceof ApkItem) || APKFilesFragment.getAdapter(fragment) == null)
        {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ApkItem item = (ApkItem) tag;
        APKFilesFragment fragment = this.fragment;
        ApkFilesPresenter presenter = fragment.presenter;
        if (presenter != null)
        {
            Context applicationContext = fragment.getContext().getApplicationContext();
            ApkFilesPresenter dialogPresenter = fragment.presenter;
            FragmentActivity activity = fragment.getActivity();
            InstallClick navigateToInstall = new InstallClick(fragment, applicationContext, item);
            OpenClick navigateToOpen = new OpenClick(fragment);
            DeleteClick delete = new DeleteClick(fragment, item);
            ActionDialog actionDialog = new ActionDialog(activity);
            dialogPresenter.dialog = actionDialog;
            actionDialog.apkItem = item;
            actionDialog.bindItem();
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
            ActionDialog currentDialog = dialogPresenter.dialog;
            currentDialog.installListener = navigateToInstall;
            TextView installButton = currentDialog.installButton;
            if (installButton != null)
            {
                installButton.setOnClickListener(navigateToInstall);
            }
            for (int j = 0; j < 10; j++) {}
            currentDialog = dialogPresenter.dialog;
            currentDialog.openListener = navigateToOpen;
            TextView openButton = currentDialog.openButton;
            if (openButton != null)
            {
                openButton.setOnClickListener(navigateToOpen);
            }
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
            currentDialog = dialogPresenter.dialog;
            currentDialog.deleteListener = delete;
            TextView deleteButton = currentDialog.deleteButton;
            if (deleteButton != null)
            {
                deleteButton.setOnClickListener(delete);
            }
            long sdkInt = Build.VERSION.SDK_INT;
            if (System.currentTimeMillis() < sdkInt)
            {
                System.out.println("i am a java");
            }
            dialogPresenter.dialog.show();
            if (67108864L > System.currentTimeMillis())
            {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt)
            {
                System.out.println("code to eat roast chicken");
            }
        }
        else if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        for (int j = 0; j < 10; j++) {}
    }
}
