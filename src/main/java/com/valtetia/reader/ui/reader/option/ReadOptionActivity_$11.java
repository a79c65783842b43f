package com.valtetia.reader.ui.reader.option;

import android.widget.CompoundButton;

/**
 * Forwards checked state changes of the full-screen box to its preference setter.
 */
class ReadOptionActivity_$11 implements CompoundButton.OnCheckedChangeListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$11(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.onFullScreenChanged(isChecked);
    }
}
