/*
 * Builds view bindings and one alert dialog through a single function object whose constructor
 * kind picks the behavior. As a (Any?) -> Any? it can be handed to code that just calls it. Kind 0
 * treats the argument as an AlertDialogBuilder and fills in the location denied alert. Any other
 * kind treats the argument as a Fragment and forwards to inflateBinding. inflateBinding inflates
 * one of three layouts and looks up each required child by ID, stopping with a
 * NullPointerException that names the missing resource before it builds that layout's binding
 * class.
 */
package app.welralix

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.dialog.AlertDialogBuilder
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteCollarsReadyBinding
import app.ui.binding.FragWelraLixSaveErrorBinding
import app.ui.binding.LteSavingFenceListBinding
import net.rensatix.platform.views.common.widgets.PsHeaderAvatarWithArrowAndIcon
import net.rensatix.platform.views.common.widgets.PsInfoMessageView

/**
 * The kind is fixed at construction, so one instance always yields the same kind of result; the
 * fragment uses kind 2 for its binding, and the companion keeps a shared kind 0 instance.
 */
class LteCollarBindingFactory(
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Inflates with the fragment's own layoutInflater and a null parent, without attaching, so the
     * returned root can be handed back from onCreateView. Kind 1 yields the save error binding and
     * kind 2 the collars ready binding; every other kind, 0 included, yields the saving fence list
     * binding.
     */
    fun inflateBinding(fragment: Fragment): ViewBinding {
        return when (kind) {
            1 -> {
                val layout = fragment.layoutInflater.inflate(R.layout.frag_lte_fence_save_error, null, false)
                // Each lookup follows the same pattern: findChildViewById searches the inflated
                // tree, the cast allows null, and the elvis turns a missing view into an
                // exception. The message carries the full resource name from getResourceName, in
                // package:type/entry form, so a layout and binding that are out of step fail at
                // inflation instead of later.
                val btnCancel = ViewBindings.findChildViewById(layout, R.id.btnCancel) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.btnCancel)
                    ))
                val editBoundaryBtn = ViewBindings.findChildViewById(layout, R.id.editBoundaryBtn) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.editBoundaryBtn)
                    ))
                // The header image here and the warning label below must exist but are not stored;
                // the save error binding receives only the root, the two buttons and the title.
                ViewBindings.findChildViewById(layout, R.id.headerImage) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.headerImage)
                    ))
                val title = ViewBindings.findChildViewById(layout, R.id.title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.title)
                    ))
                ViewBindings.findChildViewById(layout, R.id.warningLabel) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.warningLabel)
                    ))
                // The root cast requires the layout's top element to be a ScrollView; any other
                // root type throws ClassCastException here.
                FragWelraLixSaveErrorBinding(layout as ScrollView, btnCancel, editBoundaryBtn, title)
            }

            2 -> {
                // The collars ready layout gets the same checks; all ten looked-up views are kept
                // and passed to the binding in this order, which must match its constructor.
                val layout = fragment.layoutInflater.inflate(R.layout.frag_lte_collars_ready, null, false)
                val btnCancel = ViewBindings.findChildViewById(layout, R.id.btnCancel) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.btnCancel)
                    ))
                // The views found by skipBtn and saveBtn are held as skipButton and saveButton;
                // the binding's argument order, not these names, decides which field each one
                // fills.
                val skipButton = ViewBindings.findChildViewById(layout, R.id.skipBtn) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.skipBtn)
                    ))
                val saveButton = ViewBindings.findChildViewById(layout, R.id.saveBtn) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.saveBtn)
                    ))
                val clBlueContainer = ViewBindings.findChildViewById(layout, R.id.clBlueContainer) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.clBlueContainer)
                    ))
                val infoMessage = ViewBindings.findChildViewById(layout, R.id.infoMessage) as PsInfoMessageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.infoMessage)
                    ))
                val llContainer = ViewBindings.findChildViewById(layout, R.id.llContainer) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.llContainer)
                    ))
                val progressView = ViewBindings.findChildViewById(layout, R.id.progressBar) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.progressBar)
                    ))
                val title = ViewBindings.findChildViewById(layout, R.id.title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.title)
                    ))
                val warningLabel = ViewBindings.findChildViewById(layout, R.id.warningLabel) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.warningLabel)
                    ))
                val headerAvatar = ViewBindings.findChildViewById(layout, R.id.headerAvatar) as PsHeaderAvatarWithArrowAndIcon?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.headerAvatar)
                    ))
                // Like the save error layout, this one must have a ScrollView root.
                FragLteCollarsReadyBinding(layout as ScrollView, btnCancel, skipButton, saveButton, clBlueContainer, infoMessage, llContainer, progressView, title, warningLabel, headerAvatar)
            }

            else -> {
                // Fallback branch, reached for kind 0 and for any value besides 1 and 2.
                val layout = fragment.layoutInflater.inflate(R.layout.frag_lte_saving_fence_list, null, false)
                val btnCancel = ViewBindings.findChildViewById(layout, R.id.btnCancel) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.btnCancel)
                    ))
                val nextBtn = ViewBindings.findChildViewById(layout, R.id.nextBtn) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.nextBtn)
                    ))
                // The guideline and the close arrow must exist, but they are dropped after the
                // check, as in the save error branch.
                ViewBindings.findChildViewById(layout, R.id.guideline) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.guideline)
                    ))
                ViewBindings.findChildViewById(layout, R.id.arrow_close) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.arrow_close)
                    ))
                val containerList = ViewBindings.findChildViewById(layout, R.id.container_list) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.container_list)
                    ))
                val progressBar = ViewBindings.findChildViewById(layout, R.id.progressBar) as ProgressBar?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.progressBar)
                    ))
                val listView = ViewBindings.findChildViewById(layout, R.id.listView) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.listView)
                    ))
                val title = ViewBindings.findChildViewById(layout, R.id.title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.title)
                    ))
                val warningLabel = ViewBindings.findChildViewById(layout, R.id.warningLabel) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        layout.resources.getResourceName(R.id.warningLabel)
                    ))
                // This layout's root must be a ConstraintLayout, unlike the two ScrollView roots
                // above.
                LteSavingFenceListBinding(layout as ConstraintLayout, btnCancel, nextBtn, containerList, progressBar, listView, title, warningLabel)
            }
        }
    }

    /**
     * Dispatches on kind; the caller decides the argument type, and a wrong type throws
     * ClassCastException at the cast rather than returning null.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Only configures the builder, with an OK button whose listener does nothing.
                // Showing the dialog is left to whoever invoked this, and Unit is returned as the
                // result.
                val builder = arg as AlertDialogBuilder
                builder.setTitle(R.string.device_id_label_set_shutoff_location_denied_title)
                builder.setMessage(R.string.no_fines_permission_alert_message)
                builder.setPositiveButton(R.string.ok) { _, _ -> }
                return Unit
            }

            // Kind 1, kind 2 and every other kind share inflateBinding, which branches on kind
            // again to pick the layout.
            1 -> return inflateBinding(arg as Fragment)
            2 -> return inflateBinding(arg as Fragment)
            else -> return inflateBinding(arg as Fragment)
        }
    }

    companion object {
        /**
         * JvmField exposes this shared kind 0 instance to Java callers as a plain static field,
         * with no getter.
         */
        @JvmField
        val SHOW_LOCATION_DENIED_DIALOG = LteCollarBindingFactory(0)
    }
}
