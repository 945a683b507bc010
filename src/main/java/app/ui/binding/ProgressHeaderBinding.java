/*
 * Holds a ConstraintLayout root, a LinearProgressIndicator and a TextView label exactly as passed
 * to the constructor. getRoot returns the ConstraintLayout, and no view is looked up or checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearProgressIndicator progress;

  public final TextView label;

  public ProgressHeaderBinding(ConstraintLayout rootView, LinearProgressIndicator progress,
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
