/*
 * Holds a LinearLayout root, a LinearProgressIndicator and a TextView label as passed to the
 * constructor. getRoot returns the LinearLayout, and no view is looked up or checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LinearProgressBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final LinearProgressIndicator progress;

  public final TextView label;

  public LinearProgressBinding(LinearLayout rootView, LinearProgressIndicator progress,
      TextView label) {
    this.rootView = rootView;
    this.progress = progress;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
