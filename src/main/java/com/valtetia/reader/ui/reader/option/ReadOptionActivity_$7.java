package com.valtetia.reader.ui.reader.option;

import android.view.View;

/**
 * Click handler for the no-animation row.
 */
class ReadOptionActivity_$7 implements View.OnClickListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$7(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectNonAnimation();
    }
}
