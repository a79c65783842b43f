/*
 * Search box for the action bar that turns the typed text into a launch of CrWebViewActivity_ with
 * that keyword. setActivity has to be called once the child views are bound, because it supplies
 * the activity used for strings, the keyboard service and the launch, and it attaches the
 * editor-action listener to editText. The keyboard's done action and search() both replace an
 * empty box with a tip string, hide the keyboard and start the web view screen.
 */
package com.valtetia.reader.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetia.reader.R;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.cr_my_search_view)
public class MySearchView extends LinearLayout {

    public MySearchView(Context context) {
        super(context);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @ViewById
    EditText editText;

    @ViewById
    ImageView clearButton;

    @ViewById
    ImageView searchIcon;

    /**
     * Null until setActivity is called; the listeners and hideKeyboard dereference it.
     */
    public SearchActivity activity;

    public void setActivity(SearchActivity activity) {
        this.activity = activity;
        setupListeners();
    }

    @AfterTextChange
    void updateClearButton(Editable text) {
        // Hides the clear button while the box is empty and shows it once the box holds any
        // character.
        if (TextUtils.isEmpty(text.toString())) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    void setupListeners() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent keyEvent) {
                // Only the done action triggers a search; other editor actions are ignored here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String keyword = editText.getEditableText().toString();

                    if (TextUtils.isEmpty(keyword)) {
                        // With an empty box, the tip text itself becomes the keyword, so the web
                        // view never receives an empty search.
                        keyword = activity.getString(R.string.xs_search_input_content_tip);
                    }

                    hideKeyboard();

                    CrWebViewActivity_.intent(activity).setKeyWord(keyword).start();

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses editText's window token, so the view must be attached to a window for this to close
        // the keyboard.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Click
    void search() {
        String keyword = editText.getEditableText().toString();

        if (TextUtils.isEmpty(keyword)) {
            keyword = activity.getString(R.string.xs_search_input_content_tip);
        }

        hideKeyboard();

        CrWebViewActivity_.intent(activity).setKeyWord(keyword).start();
    }

    @Click
    void clearText() {
        // Setting the text triggers updateClearButton, which hides the clear button again.
        editText.setText("");
    }

}
