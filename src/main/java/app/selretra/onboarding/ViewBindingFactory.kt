/*
 * Turns one fixed integer id into one of three behaviours behind a single-argument function. Id 0
 * reads a pet's name through PetUtils, id 1 fills in an AlertDialogBuilder, and every other id
 * inflates a layout for a Fragment and gathers its views into a binding object. Because id is set
 * once in the constructor, each instance always takes the same branch of invoke, and invoke hands
 * the value to createBinding for any id outside 0 and 1. createBinding looks up child views one at
 * a time and records the ID it is about to look for, so the single throw closing each branch names
 * the first view that was not found. The companion keeps shared instances for ids 0 and 1, and
 * ListUpdateHandler hands obleDex to ListHelpers.transformList when it rebuilds its pet list.
 */
package app.selretra.onboarding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.EditTextBinding2
import app.ui.binding.FragSmfObTimeZoneBinding
import app.ui.binding.FragSmfObWifiListBinding
import app.ui.binding.FrameButtonBinding2
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.ScrollArrowBackBinding
import binding.ScrollArrowBackImageButtonBinding
import binding.ScrollArrowBackTextButtonBinding
import binding.ScrollArrowBackTextImageButtonBinding
import app.ui.binding.ScrollArrowBackThirdBinding
import binding.ScrollInputFieldsBinding
import binding.ScrollRecyclerBinding
import app.ui.binding.ScrollTextButtonBinding
import binding.ScrollTwoTextButtonBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.dialog.AlertDialogBuilder
import kotlin.jvm.internal.Lambda
import app.renrenia.DismissOnClickListener
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import app.util.PetUtils
import ui.LayoutBinding
import extensions.FragmentExtensions

/**
 * One-argument functions selected by [id]: 0 checks a pet, 1 sets up a dialog,
 * every other value inflates and binds a fragment layout.
 */
class ViewBindingFactory(@JvmField val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Inflates the layout chosen by [id] and binds its views; throws when a required view is missing. */
    fun createBinding(fragment: Fragment): LayoutBinding {
        // Every branch has the same shape: inflate, then a chain of nested null checks in which
        // only the innermost success path returns, so failing at any depth falls through to that
        // branch's throw. Ids 0 and 1 never reach here through invoke, but a direct call with
        // them, or with any id below 0 or above 13, takes the else branch.
        when (id) {
            // Eight views must be present. The FrameLayout, the ImageView and the last TextView
            // are only checked for presence and are not handed to ScrollRecyclerBinding.
            2 -> {
                // A null parent with attachToRoot false leaves the new tree detached from any
                // container, so nothing is added to the screen here and the binding's root is the
                // only handle to it.
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558854, null, false)
                // missingId is overwritten just before each lookup, so when a check fails it still
                // holds the ID of the view that was not found.
                var missingId = 2131362052
                // findChildViewById returns null when no child has this ID, and the nullable cast
                // lets that null through; a view of another class at this ID throws
                // ClassCastException instead.
                val firstButton = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                if (firstButton != null) {
                    missingId = 2131362055
                    val secondButton = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                    if (secondButton != null) {
                        missingId = 2131362426
                        // Presence check only: the layout must contain this FrameLayout even
                        // though the binding never keeps it.
                        if ((ViewBindings.findChildViewById(root, missingId) as FrameLayout?) != null) {
                            missingId = 2131362535
                            val includedView = ViewBindings.findChildViewById(root, missingId) as View?
                            if (includedView != null) {
                                // bindCard runs as soon as the included view is found, before the
                                // checks that follow, so it is still called when a later required
                                // view turns out to be missing.
                                val includedBinding = MultiLayoutBinding.bindCard(includedView)
                                missingId = 2131362633
                                if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                    missingId = 2131363402
                                    // The RecyclerView found here is the one the binding exposes;
                                    // a layout without it stops the chain at this ID.
                                    val recyclerView = ViewBindings.findChildViewById(root, missingId) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = 2131363858
                                        val textView = ViewBindings.findChildViewById(root, missingId) as TextView?
                                        if (textView != null) {
                                            missingId = 2131363902
                                            // Only after all eight lookups succeed is the root
                                            // cast to ScrollView, which throws ClassCastException
                                            // if the layout's top element is of another class.
                                            if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                                return ScrollRecyclerBinding(root as ScrollView, firstButton, secondButton, includedBinding, recyclerView, textView)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached whenever any check above failed. Example: with both buttons and the
                // FrameLayout present but no included view, missingId is 2131362535 here and the
                // message carries that ID's resource name. getResourceName itself throws
                // Resources.NotFoundException for an ID the resources do not know.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Six lookups. The leading ImageView and the two trailing TextViews are required but
            // dropped, and ScrollTwoTextButtonBinding receives only the button and the first two
            // texts.
            3 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558851, null, false)
                // The chain starts at the ImageView, so a layout with none of these views fails at
                // once and reports this ID.
                var missingId = 2131362631
                if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                    missingId = 2131362879
                    val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                    if (button != null) {
                        missingId = 2131363673
                        val firstText = ViewBindings.findChildViewById(root, missingId) as TextView?
                        if (firstText != null) {
                            missingId = 2131363679
                            val secondText = ViewBindings.findChildViewById(root, missingId) as TextView?
                            if (secondText != null) {
                                missingId = 2131363979
                                if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                    missingId = 2131363980
                                    if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                        // Removing either of the two checked TextViews from the
                                        // layout makes this branch throw, even though the binding
                                        // never holds them.
                                        return ScrollTwoTextButtonBinding(root as ScrollView, button, firstText, secondText)
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: with the ImageView and button present but the first text missing,
                // missingId is 2131363673 when this throw runs.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Five lookups. This branch shares its ImageView ID and both trailing TextView IDs
            // with branch 3, but reads a different text and a different button.
            4 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558852, null, false)
                var missingId = 2131362631
                if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                    missingId = 2131362876
                    val textView = ViewBindings.findChildViewById(root, missingId) as TextView?
                    if (textView != null) {
                        missingId = 2131362877
                        val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                        if (button != null) {
                            missingId = 2131363979
                            if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                missingId = 2131363980
                                if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                    // ScrollTextButtonBinding keeps the root, one text and the
                                    // button; the three other views were only required to exist.
                                    return ScrollTextButtonBinding(root as ScrollView, textView, button)
                                }
                            }
                        }
                    }
                }
                // Same fall-through throw; a layout missing only the last TextView reports
                // 2131363980.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // This is the only branch whose root is cast to LinearLayout, so its layout's top
            // element must be a LinearLayout. The ImageView and TextView after the EditText are
            // required but not kept.
            5 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558855, null, false)
                var missingId = 2131362053
                val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                if (button != null) {
                    missingId = 2131362392
                    // The cast accepts any EditText subclass, so a TextInputEditText at this ID
                    // would also pass.
                    val editText = ViewBindings.findChildViewById(root, missingId) as EditText?
                    if (editText != null) {
                        missingId = 2131362633
                        if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                            missingId = 2131363858
                            if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                return EditTextBinding2(root as LinearLayout, button, editText)
                            }
                        }
                    }
                }
                // Example: a layout lacking only the final TextView leaves missingId at
                // 2131363858.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // The shortest chain, with three lookups: the back button and the button go to
            // ScrollArrowBackBinding, and the TextView is only checked.
            6 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558856, null, false)
                // 2131361921 is the back-button ID looked up first in each of branches 6 to 10.
                var missingId = 2131361921
                val backButton = ViewBindings.findChildViewById(root, missingId) as PsArrowBackButtonView?
                if (backButton != null) {
                    missingId = 2131362882
                    val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                    if (button != null) {
                        missingId = 2131363872
                        if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                            // The root cast comes last, so a missing view is always reported
                            // before a wrong root class could be.
                            return ScrollArrowBackBinding(root as ScrollView, backButton, button)
                        }
                    }
                }
                // Example: back button found but button missing, so missingId is 2131362882 when
                // control falls out, and that ID's name is the one in the message.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Two ImageViews between the back button and the button must exist, and neither
            // reaches ScrollArrowBackThirdBinding. Unlike branch 6 there is no trailing TextView
            // check, so the button is the last requirement.
            7 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558857, null, false)
                var missingId = 2131361921
                val backButton = ViewBindings.findChildViewById(root, missingId) as PsArrowBackButtonView?
                if (backButton != null) {
                    missingId = 2131362795
                    if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                        missingId = 2131362796
                        if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                            missingId = 2131362885
                            val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                            if (button != null) {
                                // Four lookups succeeded, yet the binding is built from only the
                                // root, the back button and the button.
                                return ScrollArrowBackThirdBinding(root as ScrollView, backButton, button)
                            }
                        }
                    }
                }
                // A missing second ImageView leaves 2131362796 here, an ID also required by
                // branches 9 and 10.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // The back button, one kept ImageView and the button come first, followed by two
            // TextViews that are only checked.
            8 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558858, null, false)
                var missingId = 2131361921
                val backButton = ViewBindings.findChildViewById(root, missingId) as PsArrowBackButtonView?
                if (backButton != null) {
                    missingId = 2131362768
                    val imageView = ViewBindings.findChildViewById(root, missingId) as ImageView?
                    if (imageView != null) {
                        missingId = 2131362881
                        val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                        if (button != null) {
                            missingId = 2131363982
                            if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                missingId = 2131363983
                                if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                    // ScrollArrowBackImageButtonBinding holds four values: the
                                    // root and the three views kept along the chain.
                                    return ScrollArrowBackImageButtonBinding(root as ScrollView, backButton, imageView, button)
                                }
                            }
                        }
                    }
                }
                // Example: with every view present except the last TextView, the message names
                // 2131363983.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Seven lookups. The ImageView at 2131362796 is required but not kept, as in branches
            // 7 and 10, and the two final TextViews are likewise only checked.
            9 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558859, null, false)
                var missingId = 2131361921
                val backButton = ViewBindings.findChildViewById(root, missingId) as PsArrowBackButtonView?
                if (backButton != null) {
                    missingId = 2131362035
                    val textView = ViewBindings.findChildViewById(root, missingId) as TextView?
                    if (textView != null) {
                        missingId = 2131362769
                        val imageView = ViewBindings.findChildViewById(root, missingId) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362796
                            if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                missingId = 2131362883
                                val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                                if (button != null) {
                                    missingId = 2131363873
                                    if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                        missingId = 2131363874
                                        if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                            // The binding takes the root plus the four views kept
                                            // along the chain: back button, text, image and
                                            // button.
                                            return ScrollArrowBackTextImageButtonBinding(root as ScrollView, backButton, textView, imageView, button)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Each of the seven IDs can appear here, depending on which lookup failed first.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Like branch 9 without the trailing text checks: two ImageViews are required and
            // dropped, and the button found last completes ScrollArrowBackTextButtonBinding.
            10 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558860, null, false)
                var missingId = 2131361921
                val backButton = ViewBindings.findChildViewById(root, missingId) as PsArrowBackButtonView?
                if (backButton != null) {
                    missingId = 2131362033
                    val textView = ViewBindings.findChildViewById(root, missingId) as TextView?
                    if (textView != null) {
                        missingId = 2131362712
                        if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                            missingId = 2131362796
                            if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                missingId = 2131362884
                                val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                                if (button != null) {
                                    return ScrollArrowBackTextButtonBinding(root as ScrollView, backButton, textView, button)
                                }
                            }
                        }
                    }
                }
                // Example: a missing first ImageView stops the chain with missingId at 2131362712.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Three ImageViews and a TextView must exist, yet FrameButtonBinding2 keeps only the
            // root, cast to FrameLayout, and the button.
            11 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558861, null, false)
                var missingId = 2131362633
                if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                    missingId = 2131362637
                    if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                        missingId = 2131362769
                        if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                            missingId = 2131362886
                            val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                            if (button != null) {
                                missingId = 2131363917
                                if ((ViewBindings.findChildViewById(root, missingId) as TextView?) != null) {
                                    return FrameButtonBinding2(root as FrameLayout, button)
                                }
                            }
                        }
                    }
                }
                // Example: if the ImageViews and button exist but the TextView does not,
                // 2131363917 is reported.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Ten lookups, tied with the else branch for the longest chain. A RecyclerView, a
            // SearchView, four TextViews and the button are kept, while the three ImageViews are
            // required but dropped.
            12 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558862, null, false)
                var missingId = 2131362032
                val firstText = ViewBindings.findChildViewById(root, missingId) as TextView?
                if (firstText != null) {
                    missingId = 2131362054
                    val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                    if (button != null) {
                        missingId = 2131362633
                        if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                            missingId = 2131362637
                            if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                missingId = 2131362776
                                if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                    missingId = 2131363405
                                    val recyclerView = ViewBindings.findChildViewById(root, missingId) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = 2131363532
                                        // The cast targets android.widget.SearchView as imported;
                                        // a view of any other class at this ID throws
                                        // ClassCastException before the null check.
                                        val searchView = ViewBindings.findChildViewById(root, missingId) as SearchView?
                                        if (searchView != null) {
                                            missingId = 2131363988
                                            val secondText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                            if (secondText != null) {
                                                missingId = 2131364023
                                                val thirdText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                                if (thirdText != null) {
                                                    missingId = 2131364026
                                                    val fourthText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                                    if (fourthText != null) {
                                                        // FragSmfObTimeZoneBinding gets eight arguments, the
                                                        // root first and the seven kept views in lookup
                                                        // order.
                                                        return FragSmfObTimeZoneBinding(root as ScrollView, firstText, button, recyclerView, searchView, secondText, thirdText, fourthText)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout missing only the search view leaves 2131363532 in missingId.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            // Nine lookups with a FrameLayout root. The ImageView and the ProgressBar at
            // 2131362797 are required but not kept, while the RelativeLayout, RecyclerView and
            // SwipeRefreshLayout go into FragSmfObWifiListBinding.
            13 -> {
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558863, null, false)
                var missingId = 2131361935
                val firstButton = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                if (firstButton != null) {
                    missingId = 2131362080
                    val secondButton = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                    if (secondButton != null) {
                        missingId = 2131362633
                        if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                            missingId = 2131362797
                            if ((ViewBindings.findChildViewById(root, missingId) as ProgressBar?) != null) {
                                missingId = 2131363342
                                val relativeLayout = ViewBindings.findChildViewById(root, missingId) as RelativeLayout?
                                if (relativeLayout != null) {
                                    missingId = 2131363404
                                    val recyclerView = ViewBindings.findChildViewById(root, missingId) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = 2131363508
                                        val swipeRefreshLayout = ViewBindings.findChildViewById(root, missingId) as SwipeRefreshLayout?
                                        if (swipeRefreshLayout != null) {
                                            missingId = 2131363984
                                            val firstText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                            if (firstText != null) {
                                                missingId = 2131363986
                                                val secondText = ViewBindings.findChildViewById(root, missingId) as TextView?
                                                if (secondText != null) {
                                                    // The two buttons come first in the constructor,
                                                    // matching the order in which they were found.
                                                    return FragSmfObWifiListBinding(root as FrameLayout, firstButton, secondButton, relativeLayout, recyclerView, swipeRefreshLayout, firstText, secondText)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout without the SwipeRefreshLayout reports 2131363508, even if
                // both TextViews are present.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            else -> {
                // Reached for every id not matched above, including negative values and values
                // over 13. Ten lookups: the two ImageViews and the first TextInputLayout are only
                // checked, and the second TextInputLayout is the one kept.
                val root = FragmentExtensions.requireLayoutInflater(fragment, "f", "getLayoutInflater(...)").inflate(2131558864, null, false)
                var missingId = 2131361935
                val button = ViewBindings.findChildViewById(root, missingId) as MaterialButton?
                if (button != null) {
                    missingId = 2131362396
                    // Both input fields must be TextInputEditText; a plain EditText at either ID
                    // throws ClassCastException.
                    val firstInput = ViewBindings.findChildViewById(root, missingId) as TextInputEditText?
                    if (firstInput != null) {
                        missingId = 2131362398
                        val secondInput = ViewBindings.findChildViewById(root, missingId) as TextInputEditText?
                        if (secondInput != null) {
                            missingId = 2131362633
                            if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                missingId = 2131362637
                                if ((ViewBindings.findChildViewById(root, missingId) as ImageView?) != null) {
                                    missingId = 2131362753
                                    val progressBar = ViewBindings.findChildViewById(root, missingId) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = 2131362795
                                        val imageView = ViewBindings.findChildViewById(root, missingId) as ImageView?
                                        if (imageView != null) {
                                            missingId = 2131363609
                                            // The TextInputLayout at 2131363609 must exist but is
                                            // discarded; only its neighbour at 2131363610 reaches
                                            // ScrollInputFieldsBinding.
                                            if ((ViewBindings.findChildViewById(root, missingId) as TextInputLayout?) != null) {
                                                missingId = 2131363610
                                                val inputLayout = ViewBindings.findChildViewById(root, missingId) as TextInputLayout?
                                                if (inputLayout != null) {
                                                    missingId = 2131364084
                                                    val textView = ViewBindings.findChildViewById(root, missingId) as TextView?
                                                    if (textView != null) {
                                                        // Eight arguments: the root cast to ScrollView, then
                                                        // the seven kept views in lookup order.
                                                        return ScrollInputFieldsBinding(root as ScrollView, button, firstInput, secondInput, progressBar, imageView, inputLayout, textView)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: with every view present except the final TextView, missingId holds
                // 2131364084 here.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * The expected type of value depends on id: a PsModelPet for 0, an AlertDialogBuilder for 1
     * and a Fragment otherwise. Any other type throws ClassCastException at the cast, and a null
     * throws too because each cast is to a non-null type.
     */
    override fun invoke(value: Any?): Any? {
        // The result follows the branch: a name for 0, Unit for 1 and a LayoutBinding otherwise,
        // so the Any? return must be read according to the instance's id.
        when (id) {
            // Returns the pet's name. ListUpdateHandler passes this instance
            // to ListHelpers.transformList, which sorts by it (PetNameComparator).
            0 -> return PetUtils.getPetName(value as PsModelPet, "pet")
            // Configures the builder in place and returns Unit; it does not show the dialog.
            1 -> {
                val alertDialogBuilder = value as AlertDialogBuilder
                alertDialogBuilder.setTitle(2131951986)
                alertDialogBuilder.setMessage(2131951981)
                // A new DismissOnClickListener is created each time this branch runs, so no
                // listener is shared between dialogs.
                alertDialogBuilder.setPositiveButton(2131952477, DismissOnClickListener(26))
                return Unit
            }
            else -> return createBinding(value as Fragment)
        }
    }

    /**
     * Created once with the companion; the only state an instance holds is its immutable id, so
     * every caller can reuse these.
     */
    companion object {
        /**
         * Id 0 instance, so invoking it always yields the name PetUtils gives for the PsModelPet
         * passed in.
         */
        @JvmField
        val obleDex = ViewBindingFactory(0)

        /**
         * Id 1 instance; each invoke sets the title, message and positive button on the builder it
         * is given.
         */
        @JvmField
        val dialogBuilder = ViewBindingFactory(1)
    }
}
