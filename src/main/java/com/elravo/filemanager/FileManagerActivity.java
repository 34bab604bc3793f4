package com.elravo.filemanager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blizzard.tool.ui.CommonTitleBar;
import com.elravo.filemanager.fragment.DocumentHomeFragment;
import com.lorvaria.cleaner.R;

/** The file manager: the files on the storage, newest first, with a filter by size and time. */
public class FileManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);
        ((CommonTitleBar) findViewById(R.id.file_manager_title)).setTitle(getString(R.string.file_manager_title));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.file_manager_page, new DocumentHomeFragment()).commitNow();
        }
    }
}
