// Replacement for androidannotations-api 3.3.2's HasViews, taking its place on the class path:
// since API 26 View and Activity declare findViewById as generic (and final on View), so the
// library's non-generic declaration cannot be implemented by the generated views and activities.
// Same name, same erased signature, so the library's compiled code still links against it.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    <T extends View> T findViewById(int id);
}
