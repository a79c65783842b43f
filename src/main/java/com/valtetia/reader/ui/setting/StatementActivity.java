/*
 * Activity that shows the statement layout and adds no behavior beyond its base class.
 */
package com.valtetia.reader.ui.setting;

import android.os.Bundle;

import com.valtetia.reader.R;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.xs_statement_activity)
public class StatementActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
