/*
 * Holds the three views of the arrow_back_header layout: a LinearLayout root, a back button and a
 * title TextView. The static inflate inflates that layout, looks up both children by id and fails
 * if either is missing. The public constructor stores whatever views it receives without checking
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ArrowBackHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final PsArrowBackButtonView backButton;

  public final TextView title;

  public ArrowBackHeaderBinding(LinearLayout rootView, PsArrowBackButtonView backButton,
      TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  /** Inflates arrow_back_header: the back button and title above the @id/content container. */
  public static ArrowBackHeaderBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller must add the returned
    // root to a container itself.
    View view = inflater.inflate(R.layout.arrow_back_header, null, false);
    // id always holds the last id looked up, so the exception below names the first missing child.
    // For example, if backButton is found but title is not, the message names title.
    int id = R.id.backButton;
    PsArrowBackButtonView backButton = ViewBindings.findChildViewById(view, id);
    if (backButton != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title != null) {
        // The root is cast to LinearLayout here; a layout with a different root type throws
        // ClassCastException at this point.
        return new ArrowBackHeaderBinding((LinearLayout) view, backButton, title);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
