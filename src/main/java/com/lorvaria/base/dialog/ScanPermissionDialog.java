package com.lorvaria.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lorvaria.cleaner.R;

import unnamed.ScanPermissionClickListener;

/** Tells why the camera permission is asked for; its button lets the listener ask for it. */
public class ScanPermissionDialog extends Dialog {
    public OnPermissionListener permissionListener;

    public ScanPermissionDialog(Context context, OnPermissionListener permissionListener) {
        super(context);
        this.permissionListener = permissionListener;
        setContentView(R.layout.dialog_scan_permission);
        findViewById(R.id.scan_permission_open).setOnClickListener(new ScanPermissionClickListener(this));
    }

    public interface OnPermissionListener {
        void onOpenPermission();
    }
}
