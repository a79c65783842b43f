package com.valtetia.reader.ui.reader.option;

import android.widget.CompoundButton;

/**
 * Forwards checked state changes of the volume key box to its preference setter.
 */
class ReadOptionActivity_$10 implements CompoundButton.OnCheckedChangeListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$10(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.onVolumeKeyChanged(isChecked);
    }
}
