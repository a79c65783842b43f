/*
 * Subclass of ReaderBgItemView that uses AndroidAnnotations to inject the reader preferences and
 * to wire up the background-theme rows. Each constructor creates the ReaderPref_ and registers
 * this view as a listener on its own notifier. onFinishInflate then inflates the theme layout once
 * and fires that notifier, which calls onViewChanged. onViewChanged looks up the seven theme rows
 * and sends their clicks to the parent's onThemeNClick handlers. The static build methods
 * construct and inflate in one step for views created in code rather than from XML.
 */
package com.valtetia.reader.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtetia.reader.R;
import com.valtetia.reader.pref.ReaderPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReaderBgItemView_
    extends ReaderBgItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added at most once. The framework calls
     * onFinishInflate for XML-inflated views and build calls it for code-created ones, and this
     * flag keeps a repeated call from adding a second copy of the children.
     */
    private boolean inflated = false;
    /**
     * Each instance has its own notifier, so the listener registered in playerPref is attached
     * only to this view and fires only when this view inflates.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ReaderBgItemView_(Context context) {
        super(context);
        playerPref();
    }

    public ReaderBgItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerPref();
    }

    public ReaderBgItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        playerPref();
    }

    public static ReaderBgItemView build(Context context) {
        ReaderBgItemView_ instance = (new ReaderBgItemView_(context));
        // Without this call a view created in code would have no children, and the themeItem
        // fields would stay unset.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflates with this view as the root, so the layout's rows become its children and
            // the findViewById calls in onViewChanged can reach them.
            inflate(getContext(), R.layout.xs_reader_bg_item_view, this);
            viewChangedNotifier.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void playerPref() {
        // Makes this instance's notifier the current one so the static
        // registerOnViewChangedListener call below attaches to it. The previous notifier is
        // restored afterwards, so a construction already in progress keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        readerPref = new ReaderPref_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ReaderBgItemView build(Context context, AttributeSet attrs) {
        ReaderBgItemView_ instance = (new ReaderBgItemView_(context, attrs));
        instance.onFinishInflate();
        return instance;
    }

    public static ReaderBgItemView build(Context context, AttributeSet attrs, int defStyle) {
        ReaderBgItemView_ instance = (new ReaderBgItemView_(context, attrs, defStyle));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is absent from the inflated layout, and the null
        // checks below skip wiring for any such row.
        themeItem0 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme0));
        themeItem2 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme2));
        themeItem4 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme4));
        themeItem1 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme1));
        themeItem5 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme5));
        themeItem6 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme6));
        themeItem3 = ((RelativeLayout) hasViews.findViewById(R.id.llReadBgTheme3));
        // Each row that was found gets a listener that forwards to the handler with the same
        // index; for example, a tap on llReadBgTheme3 calls onTheme3Click.
        if (themeItem0 != null) {
            themeItem0 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme0Click();
                }

            });
        }
        if (themeItem6 != null) {
            themeItem6 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme6Click();
                }

            });
        }
        if (themeItem1 != null) {
            themeItem1 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme1Click();
                }

            });
        }
        if (themeItem3 != null) {
            themeItem3 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme3Click();
                }

            });
        }
        if (themeItem4 != null) {
            themeItem4 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme4Click();
                }

            });
        }
        if (themeItem2 != null) {
            themeItem2 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme2Click();
                }

            });
        }
        if (themeItem5 != null) {
            themeItem5 .setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onTheme5Click();
                }

            });
        }
    }

}
