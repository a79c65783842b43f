package com.valtetia.reader.ui.reader.option;

import android.view.View;

/**
 * Click handler for the shift animation row.
 */
class ReadOptionActivity_$3 implements View.OnClickListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$3(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectShiftAnimation();
    }
}
