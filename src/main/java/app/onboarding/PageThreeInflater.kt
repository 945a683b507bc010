/*
 * Inflates the third info page unattached and builds an LtePagerBinding from the ScrollView root,
 * a MaterialButton, the nested view bound with bindWithBackButton and the swipe container. Lookups
 * run button, nestedView, swipeView, stopping at the first missing one.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import binding.LtePagerBinding
import app.ui.binding.MultiLayoutBinding
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView

object PageThreeInflater: (LayoutInflater) -> LtePagerBinding {
  override fun invoke(inflater: LayoutInflater): LtePagerBinding {
    val view = inflater.inflate(R.layout.frag_scf3_info_page_three, null, false)
    // id reported when a required child view is missing
    var missingId = R.id.button
    val button = ViewBindings.findChildViewById(view, R.id.button) as MaterialButton?
    if (button != null) {
      // missingId is advanced before the next lookup so it names whichever view failed; with
      // button found and nestedView absent, for example, the exception names nestedView.
      missingId = R.id.nestedView
      val nestedView = ViewBindings.findChildViewById<View>(view, R.id.nestedView)
      if (nestedView != null) {
        val nestedBinding = MultiLayoutBinding.bindWithBackButton(nestedView)
        val swipeView = ViewBindings.findChildViewById(view, R.id.swipeView) as LinearLayoutWithSwipeGestureView?
        if (swipeView != null) {
          return LtePagerBinding(view as ScrollView, button, nestedBinding, swipeView)
        }
        missingId = R.id.swipeView
      }
    }
    // Turns the id into its full resource name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
