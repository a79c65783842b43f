/*
 * Builds a LocalBookItemView by inflating its layout into the new instance. It then looks up the
 * child views by id and routes clicks and long clicks on the content area to openBook and
 * confirmRemove.
 */
package com.valtetia.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetia.reader.R;

public final class LocalBookItemView_
    extends LocalBookItemView
{

    public LocalBookItemView_(Context context) {
        super(context);
    }

    /**
     * Use this rather than the constructor, which leaves the views unset and attaches no
     * listeners.
     */
    public static LocalBookItemView build(Context context) {
        LocalBookItemView_ instance = new LocalBookItemView_(context);
        inflate(context, R.layout.xs_mybook_local_listview_item, instance);
        // Must follow inflate, since findViewById finds the children only after they are added.
        instance.onViewChanged();
        return instance;
    }

    private void onViewChanged() {
        coverView = (ImageView) findViewById(R.id.ivCover);
        nameView = (TextView) findViewById(R.id.tvName);
        progressView = (TextView) findViewById(R.id.tvProgress);
        View content = findViewById(R.id.llContent);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalBookItemView_.this.openBook();
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LocalBookItemView_.this.confirmRemove();
                // Returning true consumes the long press, so no ordinary click, and no openBook,
                // follows it.
                return true;
            }
        });
    }
}
