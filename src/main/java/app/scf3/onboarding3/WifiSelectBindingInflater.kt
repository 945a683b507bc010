/*
 * Inflates the Wi-Fi selection layout without a parent and builds its view binding by looking up
 * each required child view by ID. The lookups run in a fixed order, and the first missing child
 * stops inflation with a NullPointerException that names its resource. The signal image and the
 * spinner are only checked for presence. The binding receives the root LinearLayout and the eight
 * other views.
 */
package app.scf3.onboarding3

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3ObWifiSelectBinding
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

object WifiSelectBindingInflater : Function1<LayoutInflater, FragScf3ObWifiSelectBinding> {
    // binds the inflated root view into a FragScf3ObWifiSelectBinding
    override fun invoke(p0: LayoutInflater): FragScf3ObWifiSelectBinding {
        // A null parent with attachToRoot false returns the layout's own root view. That root is
        // later cast to LinearLayout, so the layout's root must stay a LinearLayout.
        val view = p0.inflate(R.layout.frag_scf3_ob_wifi_select, null, false)
        val i = R.id.back_button
        // findChildViewById searches below the root view. A null result becomes an exception whose
        // message carries the full resource name of the missing ID. The cast that follows throws
        // ClassCastException if a view with that ID has another type.
        val backButton = (ViewBindings.findChildViewById<View>(
            view,
            i
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i
            )
        ))) as PsArrowBackButtonView
        val i2 = R.id.primary_button
        val primaryButton = (ViewBindings.findChildViewById<View>(
            view,
            i2
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i2
            )
        ))) as MaterialButton
        val i3 = R.id.secondary_button
        val secondaryButton = (ViewBindings.findChildViewById<View>(
            view,
            i3
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i3
            )
        ))) as MaterialButton
        val i4 = R.id.signal
        // This view is looked up only to confirm that it exists; the result is discarded.
        ViewBindings.findChildViewById<ImageView>(
            view,
            i4
        )
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                i4
            )))
        val i5 = R.id.spinner
        // This lookup is also a presence check only, with nothing kept.
        ViewBindings.findChildViewById<ProgressBar>(
            view,
            i5
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i5
            )
        ))
        val i6 = R.id.step_layout
        val stepLayout = (ViewBindings.findChildViewById<View>(
            view,
            i6
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i6
            )
        ))) as ConstraintLayout
        val i7 = R.id.rv_scf_wifi_list
        val wifiList = (ViewBindings.findChildViewById<View>(
            view,
            i7
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i7
            )
        ))) as RecyclerView
        val i8 = R.id.wifi_swipe_refresh
        val wifiSwipeRefresh = (ViewBindings.findChildViewById<View>(
            view,
            i8
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i8
            )
        ))) as SwipeRefreshLayout
        val i9 = R.id.title
        val messageText = (ViewBindings.findChildViewById<View>(
            view,
            i9
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i9
            )
        ))) as TextView
        val i10 = R.id.wifi_name
        val networkNameText = (ViewBindings.findChildViewById<View>(
            view,
            i10
        ) ?: throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                i10
            )
        ))) as TextView
        // The argument order must match the binding constructor: root, back button, primary and
        // secondary buttons, step layout, list, swipe refresh, title text and network name text.
        return FragScf3ObWifiSelectBinding(
            view as LinearLayout,
            backButton,
            primaryButton,
            secondaryButton,
            stepLayout,
            wifiList,
            wifiSwipeRefresh,
            messageText,
            networkNameText
        )
    }
}
