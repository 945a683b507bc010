/*
 * Pairs a ConstraintLayout root with the binding of a layout included inside it, so callers reach
 * the included views through content and the whole view through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final IncludedLayoutBinding content;

  public ContainerBinding(ConstraintLayout rootView, IncludedLayoutBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
