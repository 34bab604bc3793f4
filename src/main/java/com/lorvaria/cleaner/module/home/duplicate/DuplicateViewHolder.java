package com.lorvaria.cleaner.module.home.duplicate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DuplicateItem;

/** A cell of the duplicate-photo list: it looks up its views once, then binds each item it shows. */
public abstract class DuplicateViewHolder extends RecyclerView.ViewHolder {

    public DuplicateViewHolder(View view, int viewType) {
        super(view);
        // initViews runs inside this constructor, before the subclass's field initializers. Fields
        // assigned in initViews must have no initializer, or it will overwrite them.
        initViews(view);
    }

    public abstract void initViews(View convertView);

    public abstract void bindData(DuplicateItem item, boolean isRealData);
}
