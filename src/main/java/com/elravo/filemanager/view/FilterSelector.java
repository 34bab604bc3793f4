package com.elravo.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/** A row of options of which one may be chosen. */
public class FilterSelector extends RadioGroup {

    public FilterSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOptions(List<String> options) {
        removeAllViews();
        for (String option : options) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setText(option);
            addView(button);
        }
    }

    /** The chosen option's index, or -1 where none is chosen. */
    public int getSelectedIndex() {
        return indexOfChild(findViewById(getCheckedRadioButtonId()));
    }
}
