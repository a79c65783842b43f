/*
 * Wires AdItemView together. init_ creates the preferences and registers for view-change
 * callbacks. onFinishInflate inflates the ad layout once and fires the notifier. onViewChanged
 * then finds the container, the ad view and the close button. The static create methods build a
 * view and call onFinishInflate directly, so the view works when made in code rather than from
 * XML.
 */
package com.valtetia.reader.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;
import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdItemView_ extends AdItemView implements HasViews, OnViewChangedListener {

  /**
   * Stops the layout from being inflated twice when both create and the framework call
   * onFinishInflate.
   */
  private boolean viewsInjected_;
  private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

  public AdItemView_(Context context) {
    super(context);
    init_();
  }

  public AdItemView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public static AdItemView create(Context context) {
    AdItemView_ view = new AdItemView_(context);
    view.onFinishInflate();;
    return view;
  }

  @Override
  public void onFinishInflate() {
    if (!viewsInjected_) {
      viewsInjected_ = true;
      inflate(getContext(), R.layout.xs_ad_item_view, this);
      notifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier so the registration below lands on notifier_, then restores
    // the previous notifier so other views' registrations are not affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
    prefs = new ReaderPref_(getContext());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static AdItemView create(Context context, AttributeSet attrs) {
    AdItemView_ view = new AdItemView_(context, attrs);
    view.onFinishInflate();;
    return view;
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    container = (LinearLayout) hasViews.findViewById(R.id.llAds);
    adView = (AdView) hasViews.findViewById(R.id.adBaiduView);
    View view = hasViews.findViewById(R.id.ivCloseBaidu);
    // If the layout has no close button, no close handler is attached and the ad cannot be closed
    // by the user.
    if (view != null) {
      view.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          onCloseClick();
        }
      });
    }
  }

}
