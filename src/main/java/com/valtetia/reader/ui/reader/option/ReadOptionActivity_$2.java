package com.valtetia.reader.ui.reader.option;

import android.view.View;

/**
 * Click handler for the slide animation row.
 */
class ReadOptionActivity_$2 implements View.OnClickListener {
    final ReadOptionActivity_ activity;

    ReadOptionActivity_$2(ReadOptionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectSlideAnimation();
    }
}
