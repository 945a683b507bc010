/*
 * Builds view bindings for fragments from one function object whose integer count selects the
 * behavior. Counts 2 through 7 each inflate one fixed layout with the fragment's layout inflater
 * and return a binding, and any other count reaching inflateBinding inflates a default button
 * layout. Calls come in through invoke. It treats counts 0 and 1 as Boolean consumers that return
 * Unit, and passes the argument for every other count to inflateBinding as a Fragment.
 * Hand-written branches look up each required child by ID in a fixed order and throw
 * NullPointerException naming the first missing one, while the rest delegate to the binding
 * classes' own inflate or bind.
 */
package app.sdt.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.ConnectionSetupViewBinding
import app.ui.binding.LinearButtonPairBinding
import app.ui.binding.LinearButtonsBinding
import binding.NumberPickerBinding
import app.ui.binding.PinSetupBinding
import app.ui.binding.ScrollButtonBackBinding
import app.ui.binding.ScrollButtonPairBinding
import binding.ScrollButtonsTextBinding
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/**
 * Shared lambda body selected by [count]: variants 0 and 1 take a Boolean and do nothing,
 * the other variants inflate and bind the view of a fragment.
 */
class FragmentBindingFactory(val count: Int) : Lambda<Any>(1), (Any?) -> Any {
    /**
     * Shared instances for counts 0 and 1. JvmField exposes them as plain static fields with no
     * getter.
     */
    companion object {
        @JvmField
        val NO_OP_FIRST: FragmentBindingFactory = FragmentBindingFactory(0)

        @JvmField
        val NO_OP_SECOND: FragmentBindingFactory = FragmentBindingFactory(1)
    }

    /**
     * Returns a different binding class per branch, so callers only see the ViewBinding supertype.
     * Counts 0, 1 and any value outside 2 to 7 fall to the else branch, so calling this directly
     * on NO_OP_FIRST yields a LinearButtonsBinding rather than doing nothing.
     */
    fun inflateBinding(f: Fragment): ViewBinding {
        when (count) {
            2 -> {
                // Inflating with a null root and attachToRoot false returns a detached view, so
                // the root's XML layout parameters are not resolved against any parent here.
                val view = f.layoutInflater.inflate(2131558838, null as ViewGroup?, false)
                // id is set just before each lookup so the shared throw below names the last child
                // that was searched for. For example, if the button is found but the
                // ConstraintLayout is not, id is 2131362188 when the exception is built.
                var id = 2131361924
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361924)
                if (button != null) {
                    id = 2131362188
                    val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362188)
                    if (layout != null) {
                        id = 2131362189
                        val headerView = ViewBindings.findChildViewById<View>(view, 2131362189)
                        if (headerView != null) {
                            // The header child is an included layout, so it is bound through its
                            // own binding class before the content lookups start.
                            val headerBinding = ScrollButtonPairBinding.bind(headerView)
                            id = 2131362191
                            val contentView = ViewBindings.findChildViewById<View>(view, 2131362191)
                            if (contentView != null) {
                                // contentId plays the same role as id, but for children searched
                                // inside contentView, and its failure is reported through
                                // contentView's resources.
                                var contentId = 2131361997
                                val firstButton = ViewBindings.findChildViewById<MaterialButton>(contentView, 2131361997)
                                if (firstButton != null) {
                                    contentId = 2131361998
                                    val secondButton = ViewBindings.findChildViewById<MaterialButton>(contentView, 2131361998)
                                    if (secondButton != null) {
                                        contentId = 2131363867
                                        val firstText = ViewBindings.findChildViewById<TextView>(contentView, 2131363867)
                                        if (firstText != null) {
                                            contentId = 2131363868
                                            val secondText = ViewBindings.findChildViewById<TextView>(contentView, 2131363868)
                                            if (secondText != null) {
                                                // contentView is cast to ScrollView, so a different
                                                // root type in that layout raises ClassCastException
                                                // instead of the missing-view exception.
                                                val contentBinding = ScrollButtonsTextBinding(contentView as ScrollView, firstButton, secondButton, firstText, secondText)
                                                // The progress bar and the text are only checked for
                                                // presence and are not passed to the binding. The
                                                // progress bar is checked first, and id is set so
                                                // the throw names whichever of the two is missing.
                                                if (ViewBindings.findChildViewById<ProgressBar>(view, 2131363213) != null) {
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363709) != null) {
                                                        return ConnectionSetupViewBinding(view as LinearLayout, button, layout, headerBinding, contentBinding)
                                                    }
                                                    id = 2131363709
                                                } else {
                                                    id = 2131363213
                                                }
                                                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
                                            }
                                        }
                                    }
                                }
                                // Reached only after contentView was found, when one of its four
                                // children is missing.
                                throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(contentId)))
                            }
                        }
                    }
                }
                // Reached when any lookup on the top-level view fails before contentView's
                // children are examined.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }

            3 -> {
                // Inflation and child lookup are left entirely to the binding class's own inflate.
                return LinearButtonPairBinding.inflate(f.layoutInflater)
            }

            4 -> {
                val view = f.layoutInflater.inflate(2131558832, null as ViewGroup?, false)
                var id = 2131361935
                val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361935)
                if (button != null) {
                    id = 2131361951
                    // The second button and both texts must exist, but only the first button and
                    // the back button are stored in the returned binding.
                    if (ViewBindings.findChildViewById<MaterialButton>(view, 2131361951) != null) {
                        id = 2131362499
                        val backButton = ViewBindings.findChildViewById<PsArrowBackButtonView>(view, 2131362499)
                        if (backButton != null) {
                            id = 2131364149
                            if (ViewBindings.findChildViewById<TextView>(view, 2131364149) != null) {
                                id = 2131364151
                                if (ViewBindings.findChildViewById<TextView>(view, 2131364151) != null) {
                                    return ScrollButtonBackBinding(view as ScrollView, button, backButton)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }

            5 -> {
                val view = f.layoutInflater.inflate(2131558833, null as ViewGroup?, false)
                var id = 2131361920
                val pairButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361920)
                if (pairButton != null) {
                    id = 2131361972
                    val registerButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361972)
                    if (registerButton != null) {
                        id = 2131362458
                        // The FrameLayout must be present, yet it is not stored in
                        // PinSetupBinding.
                        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362458) != null) {
                            id = 2131363656
                            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363656)
                            if (firstText != null) {
                                id = 2131363657
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363657)
                                if (secondText != null) {
                                    return PinSetupBinding(view as ConstraintLayout, pairButton, registerButton, firstText, secondText)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }

            6 -> {
                // Inflates here and leaves the child lookups to the binding class's bind, so any
                // missing-view error comes from bind.
                return ScrollButtonPairBinding.bind(f.layoutInflater.inflate(2131558835, null as ViewGroup?, false))
            }

            7 -> {
                val view = f.layoutInflater.inflate(2131558821, null as ViewGroup?, false)
                // The four pickers are looked up in ascending ID order, and the first null one
                // ends the chain with id naming it.
                var id = 2131363140
                val firstPicker = ViewBindings.findChildViewById<MaterialNumberPicker>(view, 2131363140)
                if (firstPicker != null) {
                    id = 2131363141
                    val secondPicker = ViewBindings.findChildViewById<MaterialNumberPicker>(view, 2131363141)
                    if (secondPicker != null) {
                        id = 2131363142
                        val thirdPicker = ViewBindings.findChildViewById<MaterialNumberPicker>(view, 2131363142)
                        if (thirdPicker != null) {
                            id = 2131363143
                            val fourthPicker = ViewBindings.findChildViewById<MaterialNumberPicker>(view, 2131363143)
                            if (fourthPicker != null) {
                                return NumberPickerBinding(
                                    view as LinearLayout,
                                    firstPicker,
                                    secondPicker,
                                    thirdPicker,
                                    fourthPicker
                                )
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }

            else -> {
                // Default branch. It is also taken for counts 0 and 1 and for any negative count
                // or count above 7.
                return LinearButtonsBinding.bind(f.layoutInflater.inflate(2131558820, null as ViewGroup?, false))
            }
        }
    }

    /**
     * Implements the one-argument function type. For counts 0 and 1 the result is Unit whatever
     * the Boolean value is. For every other count, p1 must be a Fragment or the cast fails, and
     * the result is the binding built by inflateBinding.
     */
    override fun invoke(p1: Any?): Any {
        return when (count) {
            0, 1 -> {
                // The cast result is discarded, so its only effect is to throw when p1 is null or
                // not a Boolean.
                p1 as Boolean
                Unit
            }

            else -> inflateBinding(p1 as Fragment)
        }
    }
}
