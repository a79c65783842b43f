/*
 * Subclass of FavListItem that inflates the row layout into itself, looks up its child views by id
 * and wires the modify and delete links to the click handlers. It also moves showRenameDialog and
 * showKeyboard onto the main thread. Instances come either from build, which calls onFinishInflate
 * itself, or from XML, where the framework calls it. Either way, the first call inflates the
 * layout and fires the view-changed notifier, which runs onViewChanged. Because showRenameDialog
 * is posted and then calls the overridden showKeyboard, the keyboard toggle runs about 100 ms
 * after the dialog is shown.
 */
package com.valtetia.reader.ui.fav;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valtetia.reader.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavListItem_ extends FavListItem implements HasViews,
		OnViewChangedListener {

	/**
	 * Guards against inflating twice if onFinishInflate is reached both through build and through
	 * the framework.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
	private Handler handler = new Handler(Looper.getMainLooper());

	public FavListItem_(Context context) {
		super(context);
		init();
	}

	public FavListItem_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public static FavListItem build(Context context) {
		FavListItem_ instance = new FavListItem_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.cr_fav_listview_item, this);
			viewChangedNotifier.notifyViewChanged((HasViews) this);
		}
		super.onFinishInflate();
	}

	private void init() {
		// Swaps in this view's own notifier only while registering, then restores the previous
		// one, so other views being built keep their own listeners.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static FavListItem build(Context context, AttributeSet attrs) {
		FavListItem_ instance = new FavListItem_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The ids differ from the field names; a missing id leaves its field null, and the checks
		// below then skip wiring that click.
		titleView = (TextView) hasViews.findViewById(R.id.tvTitle);
		urlView = (TextView) hasViews.findViewById(R.id.tvUrl);
		deleteView = (TextView) hasViews.findViewById(R.id.tvDelete);
		dateView = (TextView) hasViews.findViewById(R.id.tvDate);
		modifyView = (TextView) hasViews.findViewById(R.id.tvModify);
		if (modifyView != null) {
			modifyView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onEditClick();
				}

			});
		}
		if (deleteView != null) {
			deleteView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onDeleteClick();
				}

			});
		}
	}

	@Override
	public void showKeyboard() {
		// Runs the base toggle on the main looper 100 ms later.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FavListItem_.super.showKeyboard();
			}
		}, 100L);
	}

	@Override
	public void showRenameDialog() {
		// Always posts, even from the main thread, so the dialog opens only after the current
		// click handling has returned.
		handler.post(new Runnable() {
			@Override
			public void run() {
				FavListItem_.super.showRenameDialog();
			}
		});
	}

}
