package com.valtetia.reader.ui.reader.option;

import android.view.View;

/**
 * Click handler for the "save" timeout button.
 */
class ReadOptionActivity_$8 implements View.OnClickListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$8(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setTimeoutDisabled();
    }
}
