/*
 * Builds a MySearchView from the cr_my_search_view layout and wires its parts. Tapping the search
 * icon runs search, and tapping the clear button runs clearText. After each edit the new text goes
 * to updateClearButton. Use build rather than the constructor, because only build inflates the
 * layout and binds the views.
 */
package com.valtetia.reader.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valtetia.reader.R;

public final class MySearchView_
    extends MySearchView
{

    public MySearchView_(Context context) {
        super(context);
    }

    public static MySearchView build(Context context) {
        MySearchView_ instance = new MySearchView_(context);
        inflate(context, R.layout.cr_my_search_view, instance);
        // Must follow inflate, since findViewById finds nothing until the layout's views are
        // added.
        instance.onViewChanged();
        return instance;
    }

    private void onViewChanged() {
        editText = (EditText) findViewById(R.id.editText);
        clearButton = (ImageView) findViewById(R.id.clearButton);
        searchIcon = (ImageView) findViewById(R.id.searchIcon);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySearchView_.this.search();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MySearchView_.this.clearText();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MySearchView_.this.updateClearButton(s);
            }
        });
    }
}
