/*
 * Subclass of SpaceVerticalItemView that uses AndroidAnnotations to fill in its injected members.
 * Each constructor creates the ReaderPref_ and registers this view on its own notifier.
 * onFinishInflate inflates the spacing layout once and fires that notifier, which calls
 * onViewChanged. onViewChanged binds the image and text fields and attaches the row click
 * listeners. The build methods give views created in code the same inflate step that XML inflation
 * gets from the framework.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpaceVerticalItemView_
    extends SpaceVerticalItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflate when onFinishInflate runs more than once, for example once from build
     * and again from a later call.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public SpaceVerticalItemView_(Context context) {
        super(context);
        playerPref();
    }

    public SpaceVerticalItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerPref();
    }

    public SpaceVerticalItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        playerPref();
    }

    public static SpaceVerticalItemView build(Context context) {
        SpaceVerticalItemView_ instance = (new SpaceVerticalItemView_(context));
        // Without this call the image and text fields stay null, and refresh would fail as soon as
        // bind calls it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflating with this view as the root makes the rows its children, so the lookups in
            // onViewChanged can find them.
            inflate(getContext(), R.layout.xs_reading_space_vertical_item_view, this);
            viewChangedNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void playerPref() {
        // Swaps in this instance's notifier so the listener registration lands on it, then
        // restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        pref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static SpaceVerticalItemView build(Context context, AttributeSet attrs) {
        SpaceVerticalItemView_ instance = (new SpaceVerticalItemView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    public static SpaceVerticalItemView build(Context context, AttributeSet attrs, int defStyle) {
        SpaceVerticalItemView_ instance = (new SpaceVerticalItemView_(context, attrs, defStyle));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // refresh uses these fields without null checks, so bind must not run before this method
        // has bound them.
        orientationText = ((TextView) hasViews.findViewById(R.id.tvOrientation));
        looseImage = ((ImageView) hasViews.findViewById(R.id.ivLoose));
        normalImage = ((ImageView) hasViews.findViewById(R.id.ivNormal));
        tightImage = ((ImageView) hasViews.findViewById(R.id.ivTight));
        // The clickable rows are looked up as locals and not kept as fields. Any row whose id is
        // missing from the layout is left without a listener.
        View view_llLoose = hasViews.findViewById(R.id.llLoose);
        if (view_llLoose!= null) {
            view_llLoose .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onLooseClick();
                }

            });
        }
        View view_llNormal = hasViews.findViewById(R.id.llNormal);
        if (view_llNormal!= null) {
            view_llNormal .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onNormalClick();
                }

            });
        }
        View view_llTight = hasViews.findViewById(R.id.llTight);
        if (view_llTight!= null) {
            view_llTight .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTightClick();
                }

            });
        }
        View view_llMore = hasViews.findViewById(R.id.llMore);
        if (view_llMore!= null) {
            view_llMore .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    openReadOptions();
                }

            });
        }
        
        // The orientation row forwards to toggleOrientation. That handler does not call refresh,
        // so the label is only updated by a later refresh.
        View view_llOrientation = hasViews.findViewById(R.id.llOrientation);
        if (view_llOrientation!= null) {
        	view_llOrientation.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    toggleOrientation();
                }

            });
        }
        
    }

}
