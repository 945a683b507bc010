/*
 * Holds a ScrollView root, a MultiLayoutBinding stored as header, and a RecyclerView list. The
 * constructor only stores them, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding implements androidx.viewbinding.ViewBinding {
  public final ScrollView rootView;

  public final MultiLayoutBinding header;

  public final RecyclerView list;

  public ScrollListBinding(ScrollView rootView, MultiLayoutBinding header, RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
