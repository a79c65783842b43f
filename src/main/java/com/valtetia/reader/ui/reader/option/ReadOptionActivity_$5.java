package com.valtetia.reader.ui.reader.option;

import android.view.View;

/**
 * Click handler for the two-minute timeout button.
 */
class ReadOptionActivity_$5 implements View.OnClickListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$5(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setTimeoutTwoMin();
    }
}
