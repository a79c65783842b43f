/*
 * Shows one saved website favorite as a list row and handles renaming and deleting it. bind fills
 * in the title, the URL and a relative creation time, and shows the modify and delete links only
 * while the owning activity is in edit mode. Tapping modify opens a rename dialog. Its OK button
 * writes the new title through the activity's DAO and redraws the list, and the soft keyboard is
 * raised after the dialog appears. Tapping delete removes the entry and reloads the list. The
 * activity field must be assigned before bind or any click, because every method reads its edit
 * flag, DAO, adapter or inflater.
 */
package com.valtetia.reader.ui.fav;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.database.WebSiteFav;

import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.ocpsoft.prettytime.PrettyTime;

@EViewGroup(R.layout.cr_fav_listview_item)
public class FavListItem extends LinearLayout {
	@ViewById
	TextView titleView;
	@ViewById
	TextView urlView;
	@ViewById
	TextView dateView;
	@ViewById
	TextView modifyView;
	@ViewById
	TextView deleteView;

	public FavActivity activity;
	WebSiteFav item;
	/**
	 * Formats creation times as relative phrases in the Chinese locale.
	 */
	private PrettyTime prettyTime = new PrettyTime(Locale.CHINA);

	public FavListItem(Context context) {
		super(context);
	}

	public FavListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void bind(WebSiteFav item) {
		try {
			this.item = item;
			titleView.setText(item.getTitle());
			urlView.setText(item.getUrl());
			// create_time is treated as epoch milliseconds, the unit Date expects.
			Date date = new Date(item.getCreate_time());
			dateView.setText(prettyTime.format(date));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (activity.editMode) {
			modifyView.setVisibility(View.VISIBLE);
			deleteView.setVisibility(View.VISIBLE);
		} else {
			modifyView.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		}
	}

	@Click
	void onEditClick() {
		showRenameDialog();
	}

	@UiThread
	void showRenameDialog() {
		View view = activity.getLayoutInflater().inflate(R.layout.cr_fav_dialog_edit_view,
				null);
		final EditText text = (EditText) view.findViewById(R.id.etContent);
		text.setText(item.getTitle());
		text.setSelection(item.getTitle().length());
		String title = activity.getString(R.string.cr_fav_rename);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setView(view);
		builder.setPositiveButton(activity.getString(R.string.xs_dialog_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String newTitle = text.getText().toString();
						// An empty entry leaves the title and the stored row unchanged; the dialog
						// closes either way.
						if (!TextUtils.isEmpty(newTitle)) {
							/** 修改 */
							item.setTitle(newTitle);
							// The item is changed in place, so the update persists the same object
							// this row holds, and notifyDataSetChanged redraws the list with the
							// new title.
							activity.favDao.update(item);
							activity.adapter.notifyDataSetChanged();
						}
					}
				});
		// A null listener means Cancel only closes the dialog.
		builder.setNegativeButton(activity.getString(R.string.xs_dialog_cancel), null);
		builder.show();
		// Called after show so that the keyboard request follows the dialog; the 100 ms delay on
		// showKeyboard gives the dialog time to appear.
		showKeyboard();
	}

	@UiThread(delay = 100)
	void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput opens the keyboard if it is hidden and closes it if it is shown.
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Click
	void onDeleteClick() {
		// Deletes by URL rather than by row identity, then has the activity reload the whole list.
		activity.favDao.deleteByUrl(item.getUrl());
		activity.refreshList();
	}
}
