/*
 * Stores two CircleImageView references given to the constructor, one of which getRoot returns as
 * the root. It looks up no views itself.
 */
package app.ui.binding;

import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DualAvatarBinding implements androidx.viewbinding.ViewBinding {
  public final CircleImageView rootView;

  public final CircleImageView avatar;

  public DualAvatarBinding(CircleImageView rootView, CircleImageView avatar, int i) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
