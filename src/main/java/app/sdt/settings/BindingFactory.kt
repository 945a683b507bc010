/*
 * Builds view bindings for fragments by inflating one of four layouts, chosen by the integer kind,
 * and checking that each required child view is present. Each instance is also a one-argument
 * function, so it can be passed where a factory lambda is expected, as ViewBindingProperty
 * receives BindingFactory(1) and BindingFactory(2). invoke casts its argument to Fragment and
 * hands it to createBinding, except for kind 0, which only takes a String and returns Unit. Every
 * lookup uses ViewBindings.findChildViewById and throws NullPointerException naming the missing
 * resource, so a layout without a required view fails when the binding is built, not when the view
 * is first used.
 */
package app.sdt.settings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintListBinding2
import app.ui.binding.ConstraintRecyclerPanelBinding
import app.ui.binding.CorrectionDialogBinding
import app.ui.binding.CorrectionTutorialBinding
import app.ui.binding.MultiLayoutBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView

/**
 * kind picks both the layout and the binding class and is fixed at construction, so an instance
 * always yields the same binding type. Extending Lambda with arity 1 and implementing Function1
 * lets the instance be called as a function.
 */
class BindingFactory(val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must attach it, for example by returning it from onCreateView. Kind 1 gives
     * CorrectionDialogBinding, kind 2 gives ConstraintListBinding2 and kind 3 gives
     * CorrectionTutorialBinding. Any other value, including 0, gives
     * ConstraintRecyclerPanelBinding.
     */
    fun createBinding(frag: Fragment): LayoutBinding {
        val layoutInflater = frag.getLayoutInflater()
        when (kind) {
            1 -> {
                val childAt4: View = layoutInflater.inflate(2131558831, null as ViewGroup?, false as Boolean)

                // The message turns the numeric ID into its resource name so the missing view can
                // be found in the layout.
                val popupLabel = ViewBindings.findChildViewById(childAt4, 2131361930) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt4.resources.getResourceName(2131361930)}"
                    )

                val titleLabel = ViewBindings.findChildViewById(childAt4, 2131362686) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt4.resources.getResourceName(2131362686)}"
                    )

                val container = (
                    ViewBindings.findChildViewById(childAt4, 2131363720) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: ${childAt4
                            .resources
                            .getResourceName(2131363720)}")
                )
                // The root is cast to LinearLayout, so a layout with a different root type throws
                // ClassCastException here.
                return CorrectionDialogBinding(
                    childAt4 as LinearLayout,
                    popupLabel,
                    titleLabel,
                    container)
            }
            2 -> {
                val childAt: View = layoutInflater.inflate(2131558827, null as ViewGroup?, false as Boolean)
                val recyclerView = ViewBindings.findChildViewById(childAt, 2131363383) as RecyclerView?
                val list: RecyclerView = recyclerView ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt.getResources().getResourceName(2131363383)}"
                )
                // The root must be a ConstraintLayout for this cast to succeed.
                return ConstraintListBinding2(childAt as ConstraintLayout, list)
            }
            3 -> {
                val childAt2: View = layoutInflater.inflate(2131558828, null as ViewGroup?, false as Boolean)
                val contTestButton = ViewBindings.findChildViewById(childAt2, 2131361986) as PsSDTRemoteCommandButtonView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt2.resources.getResourceName(2131361986)}"
                    )
                val timedTestButton = ViewBindings.findChildViewById(childAt2, 2131362046) as PsSDTRemoteCommandButtonView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt2.resources.getResourceName(2131362046)}"
                    )
                val materialButton = ViewBindings.findChildViewById(childAt2, 2131362072) as MaterialButton?
                val counterClockwiseButton = materialButton ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt2.resources.getResourceName(2131362072)}"
                )
                val counterClockwiseView = ViewBindings.findChildViewById(childAt2, 2131362076) as PsSDTRemoteCommandButtonView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt2.resources.getResourceName(2131362076)}"
                    )
                val counterClockwiseLayout = ViewBindings.findChildViewById(childAt2, 2131362190) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt2.resources.getResourceName(2131362190)}"
                    )
                val oscillateLayout = ViewBindings.findChildViewById(childAt2, 2131362193) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${childAt2.resources.getResourceName(2131362193)}"
                    )
                val imageView = ViewBindings.findChildViewById(childAt2, 2131362500) as ImageView?
                val timedTestImageView = imageView ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt2.resources.getResourceName(2131362500)}"
                )
                val imageView2 = ViewBindings.findChildViewById(childAt2, 2131362502) as ImageView?
                val cancelPopupImageView = imageView2 ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt2.resources.getResourceName(2131362502)}"
                )
                // This is fetched as a plain View because it is the root of a nested layout. Its
                // own children are searched next, and it is cast to RelativeLayout when it is
                // wrapped in MultiLayoutBinding.
                val relativeLayoutId = ViewBindings.findChildViewById<View>(childAt2, 2131362532)
                val label = relativeLayoutId ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt2.resources.getResourceName(2131362532)}"
                )
                // This lookup and the next search inside the nested view rather than the outer
                // root, and their error messages use the nested view's resources.
                val psArrowBackButtonView = ViewBindings.findChildViewById(label, 2131361921) as PsArrowBackButtonView?
                val psArrowBackButtonViewId = psArrowBackButtonView ?: throw NullPointerException(
                    "Missing required view with ID: ${label.resources.getResourceName(2131361921)}"
                )
                val textView = ViewBindings.findChildViewById(label, 2131363913) as TextView?
                val popupLabel = textView ?: throw NullPointerException(
                    "Missing required view with ID: ${label.resources.getResourceName(2131363913)}"
                )
                // Builds the nested binding from the nested root and the two children found inside
                // it.
                val multi = MultiLayoutBinding(label as RelativeLayout, psArrowBackButtonViewId, popupLabel, 10)
                val container = ViewBindings.findChildViewById(childAt2, 2131363010) as ConstraintLayout?
                val popupContainer = container ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt2.resources.getResourceName(2131363010)}"
                )
                val child = childAt2
                val textView2 = ViewBindings.findChildViewById(childAt2, 2131364150) as TextView?
                val titleLabel = textView2 ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt2.resources.getResourceName(2131364150)}"
                )
                // The binding is built only if every lookup above succeeded; the first missing
                // view ends the call with its exception.
                return CorrectionTutorialBinding(
                    child as ConstraintLayout,
                    contTestButton, timedTestButton, counterClockwiseButton,
                    counterClockwiseView, counterClockwiseLayout, oscillateLayout,
                    timedTestImageView, multi, popupContainer,
                )
            }
            else -> {
                // Fallback for any kind other than 1, 2 or 3.
                val childAt3: View = layoutInflater.inflate(2131558829, null as ViewGroup?, false as Boolean)
                val textView3 = ViewBindings.findChildViewById(childAt3, 2131363400) as RecyclerView?
                val recyclerView2 = textView3 ?: throw NullPointerException(
                    "Missing required view with ID: ${childAt3.resources.getResourceName(2131363400)}"
                )
                return ConstraintRecyclerPanelBinding(childAt3 as ConstraintLayout, recyclerView2)
            }
        }
    }

    /**
     * For kind 0, the String cast is the only work: a non-String argument throws
     * ClassCastException, and otherwise Unit is returned. Every other kind treats the argument as
     * a Fragment.
     */
    override fun invoke(obj: Any?): Any {
        when (this.kind) {
            0 -> {
                obj as String
                return Unit
            }

            else -> return createBinding(obj as Fragment)
        }
    }

    /**
     * A shared kind-0 instance, exposed to the JVM as a static field through JvmField.
     */
    companion object {
        @JvmField
        val NO_OP = BindingFactory(0)
    }
}
