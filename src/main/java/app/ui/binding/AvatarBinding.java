/*
 * Wraps a layout whose ConstraintLayout root holds one CircleImageView. inflate inflates the
 * layout against the given parent without attaching it, and throws at once when the image view is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final CircleImageView avatar;

  public AvatarBinding(ConstraintLayout rootView, CircleImageView avatar, int i) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  public static AvatarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent only supplies layout parameters for the root; the caller still has to add the
    // returned view to it.
    View view = inflater.inflate(2131558510, parent, false);
    CircleImageView circleImageView = (CircleImageView)ViewBindings.findChildViewById(view, 2131362743);
    if (circleImageView != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout)view;
      return new AvatarBinding(constraintLayout, circleImageView, 1);
    } 
    // The image view is the only child looked up, so this message always names its id.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362743)));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
