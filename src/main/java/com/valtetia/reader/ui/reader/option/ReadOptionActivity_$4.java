package com.valtetia.reader.ui.reader.option;

import android.view.View;

/**
 * Click handler for the "system" timeout button.
 */
class ReadOptionActivity_$4 implements View.OnClickListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$4(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setTimeoutMinimal();
    }
}
