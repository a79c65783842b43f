package com.valtetia.reader.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 带ActionBar的Activity基类
 */
public class BaseActionBarActivity extends AppCompatActivity {
}
