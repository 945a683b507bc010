/*
 * Inflates the first info page unattached and wraps its root, nested view and swipe container in a
 * ScrollSwipeBinding. Lookups run nestedView then swipeView, and the first missing one ends in a
 * NullPointerException naming its resource.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import net.rensatix.platform.R
import app.ui.binding.ScrollSwipeBinding
import app.ui.binding.MultiLayoutBinding
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView

object PageOneInflater: (LayoutInflater) -> ScrollSwipeBinding {
  override fun invoke(inflater: LayoutInflater): ScrollSwipeBinding {
    val view = inflater.inflate(R.layout.frag_scf3_info_page_one, null, false)
    // id reported when a required child view is missing
    var missingId = R.id.nestedView
    val nestedView = ViewBindings.findChildViewById<View>(view, R.id.nestedView)
    if (nestedView != null) {
      val nestedBinding = MultiLayoutBinding.bindWithBackButton(nestedView)
      val swipeView = ViewBindings.findChildViewById(view, R.id.swipeView) as LinearLayoutWithSwipeGestureView?
      if (swipeView != null) {
        // The root cast to ScrollView throws ClassCastException if the layout's root is another
        // view type.
        return ScrollSwipeBinding(view as ScrollView, nestedBinding, swipeView)
      }
      // Reached only when nestedView was found, so the error names swipeView.
      missingId = R.id.swipeView
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
