/*
 * Holds a ScrollView root and the recycler view inside it, both supplied by the caller; getRoot()
 * returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding implements ViewBinding {
  public final ScrollView rootView;

  public final RecyclerView recyclerView;

  public ScrollRecyclerBinding(ScrollView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
