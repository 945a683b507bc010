/*
 * Turns one integer case index into one of several one-argument behaviours, so a single class can
 * act as many different function objects. Through invoke, indices 0 to 3 read the argument as a
 * Number and return Unit. Index 4 returns a pet's id, and indices 5 and 6 hand a Throwable to
 * Forest.broadcaster.d. Every other index treats the argument as a Fragment and calls
 * createBinding. That method inflates a layout chosen by the index, looks up the required children
 * in a fixed order, and either returns a binding built from them or throws NullPointerException
 * naming the first missing ID. The only state held is the immutable caseIndex.
 */
package belnelix.onboarding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding as ScreenBinding
import app.logging.Forest
import app.ui.binding.ConstraintTwoButtonTwoTextBinding
import app.ui.binding.FragScfObPetsUsingBinding
import app.ui.binding.FragScfObReprovisioningStep1Binding
import app.ui.binding.FragScfObWifiHelpBinding
import databinding.FragScfObWifiBinding
import app.ui.binding.FragmentOb2fBinding
import app.ui.binding.FrameBinding
import app.ui.binding.ImageButtonsBinding
import app.ui.binding.LinearButtonPairBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.MultiLayoutBinding
import app.ui.binding.NumberPickerBinding2
import app.ui.binding.RecyclerTextBinding
import app.ui.binding.ScrollArrowBackFourthBinding
import app.ui.binding.ScrollBackButtonBinding
import app.ui.binding.TextInputBinding
import app.ui.binding.TwoButtonBinding3
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/** One function object shared by several callbacks; [caseIndex] selects what [invoke] does. */
class FragmentBindingInflater(@JvmField val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Preset instances cover indices 0 to 6 only. An instance that produces bindings is obtained
     * by passing an index of 7 or more, or any index outside 0 to 6, to the constructor.
     */
    companion object {
        /**
         * Indices 5 and 6 run identical code in invoke: cast to Throwable, call
         * Forest.broadcaster.d, return Unit. The two instances differ only in their caseIndex
         * value.
         */
        @JvmField val ERROR_LOGGER_FIVE = FragmentBindingInflater(5)
        @JvmField val ERROR_LOGGER_SIX = FragmentBindingInflater(6)
        /**
         * Indices 0, 1, 2 and 3 behave identically in invoke. Each converts the argument with
         * toInt, discards the result and returns Unit.
         */
        @JvmField val NO_OP_ONE = FragmentBindingInflater(1)
        @JvmField val NO_OP_THREE = FragmentBindingInflater(3)
        @JvmField val NO_OP_TWO = FragmentBindingInflater(2)
        @JvmField val NO_OP_ZERO = FragmentBindingInflater(0)
        /**
         * Index 4 is the only preset whose invoke result is something other than Unit: it is the
         * petId of the PsModelPet argument.
         */
        @JvmField val PET_KEY_ACCESSOR = FragmentBindingInflater(4)
    }

    /** Inflates the screen binding for [caseIndex], throwing if a required child view is missing. */
    fun createBinding(fragment: Fragment): ScreenBinding {
        // Each preset ID below is the ID reported when the one lookup in its case that has no
        // explicit else branch comes back null. For example, in case 8, if the first three lookups
        // succeed but 2131362795 is null, nothing reassigns i1, so the exception names 2131362795.
        // Several cases share a variable (i1 for 8 and 19, i2 for 10 and 21, i5 for 12, 14 and 15,
        // i8 for 11 and 13). Each call runs only one branch, so a reassignment in one case never
        // leaks into another.
        var i1 = 2131362795
        var i2 = 2131363955
        var i3 = 2131362637
        var i4 = 2131361924
        var i5 = 2131363858
        var i6 = 2131362633
        var i7 = 2131361935
        var i8 = 2131361921
        // Indices 7 to 21 have their own branches. Any other value, including 0 to 6 when this
        // method is called directly, inflates the layout in the else branch.
        when (caseIndex) {
            7 -> {
                // Inflation uses no parent and does not attach, so the returned root belongs to
                // the binding and the caller decides where it is added.
                val view = fragment.layoutInflater.inflate(2131558801, null, false)
                // A null result from ViewBindings.findChildViewById counts as a missing view. Lookups run in a fixed order,
                // and the first null decides which ID the exception names.
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    // If this button is missing, i7 is not reassigned and keeps its preset
                    // 2131361935, which then becomes the reported ID.
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        // i7 is set before the third lookup rather than in an else branch. A null
                        // from 2131361951 therefore still reports that ID.
                        i7 = 2131361951
                        // The view at 2131361951 must exist, but only the back button and the
                        // first button are passed to the binding.
                        if ((ViewBindings.findChildViewById(view, 2131361951) as MaterialButton?) != null) {
                            // The root is cast to ScrollView. A layout with a different root type
                            // would throw ClassCastException here instead of the missing-view
                            // exception.
                            return ScrollArrowBackFourthBinding(view as ScrollView, view1, button)
                        }
                    }
                } else {
                    i7 = 2131361921
                }
                // getResourceName turns the numeric ID into its package:type/name form for the
                // message. An ID unknown to the resources would throw Resources.NotFoundException
                // instead.
                val resourceName = view.resources.getResourceName(i7)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            8 -> {
                // The lookup order is back button, 2131361935, 2131362079, then image 2131362795.
                // The first null decides which ID i1 holds.
                val view = fragment.layoutInflater.inflate(2131558802, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        val button1 = ViewBindings.findChildViewById(view, 2131362079) as MaterialButton?
                        if (button1 != null) {
                            val view2 = ViewBindings.findChildViewById(view, 2131362795) as ImageView?
                            if (view2 != null) {
                                // The constructor takes the image first and the ScrollView root
                                // second, unlike the other bindings here, which take the root
                                // first.
                                return ImageButtonsBinding(view2, view as ScrollView, button, button1, view1)
                            }
                        } else {
                            i1 = 2131362079
                        }
                    } else {
                        i1 = 2131361935
                    }
                } else {
                    i1 = 2131361921
                }
                // If the back button is missing, i1 is 2131361921. A missing image at 2131362795
                // falls through with the preset value.
                val resourceName = view.resources.getResourceName(i1)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            9 -> {
                // Case 9 hands the fragment's inflater to the binding class's own inflate. No
                // lookups or missing-view checks happen in this method for this case.
                val layoutInflater = fragment.layoutInflater
                return LinearButtonPairBinding.inflate(layoutInflater)
            }
            10 -> {
                // The text view at 2131363955 is required but not stored. When it alone is
                // missing, i2 keeps its preset 2131363955 for the message.
                val view = fragment.layoutInflater.inflate(2131558807, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131362029) as MaterialButton?
                    if (button != null) {
                        val view2 = ViewBindings.findChildViewById(view, 2131363947) as TextView?
                        if (view2 != null) {
                            if ((ViewBindings.findChildViewById(view, 2131363955) as TextView?) != null) {
                                // Only the root, back button, 2131362029 button and 2131363947
                                // text go into the binding.
                                return FragmentOb2fBinding(view as ScrollView, view1, button, view2)
                            }
                        } else {
                            i2 = 2131363947
                        }
                    } else {
                        i2 = 2131362029
                    }
                } else {
                    i2 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i2)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            11 -> {
                // In this case i8 is reassigned just before each button lookup instead of in else
                // branches. Any null falls straight to the throw with the ID of the lookup that
                // failed, and a missing back button keeps the preset 2131361921.
                val view = fragment.layoutInflater.inflate(2131558798, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    i8 = 2131361950
                    val button = ViewBindings.findChildViewById(view, 2131361950) as MaterialButton?
                    if (button != null) {
                        i8 = 2131362022
                        val button1 = ViewBindings.findChildViewById(view, 2131362022) as MaterialButton?
                        if (button1 != null) {
                            return TwoButtonBinding3(view as ScrollView, view1, button, button1)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(i8)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            12 -> {
                // This layout has a LinearLayout root. 2131362390, 2131362633 and 2131363858 are
                // checked for presence only, while the back button, button, edit text and the text
                // at 2131363960 are stored.
                val view = fragment.layoutInflater.inflate(2131558799, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        val text = ViewBindings.findChildViewById(view, 2131362389) as TextInputEditText?
                        if (text != null) {
                            if ((ViewBindings.findChildViewById(view, 2131362390) as TextInputLayout?) != null) {
                                if ((ViewBindings.findChildViewById(view, 2131362633) as ImageView?) != null) {
                                    if ((ViewBindings.findChildViewById(view, 2131363858) as TextView?) != null) {
                                        // i5 is set before the last lookup because that branch has
                                        // no else. A missing 2131363858 leaves i5 at its preset
                                        // value.
                                        i5 = 2131363960
                                        val view2 = ViewBindings.findChildViewById(view, 2131363960) as TextView?
                                        if (view2 != null) {
                                            return TextInputBinding(view as LinearLayout, view1, button, text, view2)
                                        }
                                    }
                                } else {
                                    i5 = 2131362633
                                }
                            } else {
                                i5 = 2131362390
                            }
                        } else {
                            i5 = 2131362389
                        }
                    } else {
                        i5 = 2131361935
                    }
                } else {
                    i5 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i5)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            13 -> {
                // Only two children are required here. i8 is set to 2131361996 before the button
                // lookup, so either failure reports the right ID.
                val view = fragment.layoutInflater.inflate(2131558803, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    i8 = 2131361996
                    val button = ViewBindings.findChildViewById(view, 2131361996) as MaterialButton?
                    if (button != null) {
                        return ScrollBackButtonBinding(view as ScrollView, view1, button)
                    }
                }
                val resourceName = view.resources.getResourceName(i8)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            14 -> {
                // The image at 2131362633 is checked but not stored. The number picker, its
                // LinearLayout container and the 2131363858 text are all passed on.
                val view = fragment.layoutInflater.inflate(2131558804, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131362044) as MaterialButton?
                    if (button != null) {
                        if ((ViewBindings.findChildViewById(view, 2131362633) as ImageView?) != null) {
                            val picker = ViewBindings.findChildViewById(view, 2131363160) as NumberPicker?
                            if (picker != null) {
                                val layout = ViewBindings.findChildViewById(view, 2131363161) as LinearLayout?
                                if (layout != null) {
                                    // A missing 2131363858 text has no else branch and relies on
                                    // the preset i5 value for the message.
                                    val view2 = ViewBindings.findChildViewById(view, 2131363858) as TextView?
                                    if (view2 != null) {
                                        // The root is cast to LinearLayout, so this layout's root
                                        // must be that type or the cast throws.
                                        return NumberPickerBinding2(view as LinearLayout, view1, button, picker, layout, view2)
                                    }
                                } else {
                                    i5 = 2131363161
                                }
                            } else {
                                i5 = 2131363160
                            }
                        } else {
                            i5 = 2131362633
                        }
                    } else {
                        i5 = 2131362044
                    }
                } else {
                    i5 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i5)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            15 -> {
                // This case requires nine children before building the binding, in the order
                // shown. The first null stops the chain.
                val view = fragment.layoutInflater.inflate(2131558805, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        val button1 = ViewBindings.findChildViewById(view, 2131362047) as MaterialButton?
                        if (button1 != null) {
                            if ((ViewBindings.findChildViewById(view, 2131362426) as FrameLayout?) != null) {
                                // This child is looked up as a plain View with no cast, because it
                                // is handed to MultiLayoutBinding.bindCard rather than stored
                                // directly.
                                val view2: View? = ViewBindings.findChildViewById<View>(view, 2131362535)
                                if (view2 != null) {
                                    // bindCard runs before the remaining lookups. The nested
                                    // binding it returns is passed to the outer binding, and
                                    // anything it throws propagates before the later checks run.
                                    val headBinding = MultiLayoutBinding.bindCard(view2)
                                    if ((ViewBindings.findChildViewById(view, 2131362633) as ImageView?) != null) {
                                        val view3 = ViewBindings.findChildViewById(view, 2131363285) as RecyclerView?
                                        if (view3 != null) {
                                            if ((ViewBindings.findChildViewById(view, 2131363330) as RelativeLayout?) != null) {
                                                val view4 = ViewBindings.findChildViewById(view, 2131363858) as TextView?
                                                if (view4 != null) {
                                                    // i5 is set ahead of the final text lookup. A
                                                    // missing 2131363858 text instead keeps the preset,
                                                    // which already names that ID.
                                                    i5 = 2131363902
                                                    if ((ViewBindings.findChildViewById(view, 2131363902) as TextView?) != null) {
                                                        // The FrameLayout at 2131362426, the image at
                                                        // 2131362633 and the RelativeLayout at 2131363330
                                                        // are presence checks only and do not reach the
                                                        // binding.
                                                        return FragScfObPetsUsingBinding(view as ScrollView, view1, button, button1,
                                                                headBinding, view3, view4)
                                                    }
                                                }
                                            } else {
                                                i5 = 2131363330
                                            }
                                        } else {
                                            i5 = 2131363285
                                        }
                                    } else {
                                        i5 = 2131362633
                                    }
                                } else {
                                    i5 = 2131362535
                                }
                            } else {
                                i5 = 2131362426
                            }
                        } else {
                            i5 = 2131362047
                        }
                    } else {
                        i5 = 2131361935
                    }
                } else {
                    i5 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i5)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            16 -> {
                // Unlike most cases, this layout has no back-button lookup, and the first required
                // child is the button at 2131361924. If that is null, i4 keeps its preset
                // 2131361924.
                val view = fragment.layoutInflater.inflate(2131558806, null, false)
                val button = ViewBindings.findChildViewById(view, 2131361924) as MaterialButton?
                if (button != null) {
                    val button1 = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button1 != null) {
                        // From here i4 is updated before each lookup, so the two text views report
                        // their own IDs without else branches.
                        i4 = 2131363816
                        val view1 = ViewBindings.findChildViewById(view, 2131363816) as TextView?
                        if (view1 != null) {
                            i4 = 2131364050
                            if ((ViewBindings.findChildViewById(view, 2131364050) as TextView?) != null) {
                                // The text at 2131364050 must exist but is not passed. The binding
                                // holds the LinearLayout root, both buttons and the 2131363816
                                // text.
                                return FragScfObReprovisioningStep1Binding(view as LinearLayout, button, button1, view1)
                            }
                        }
                    } else {
                        i4 = 2131361935
                    }
                }
                val resourceName = view.resources.getResourceName(i4)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            17 -> {
                // This case uses its own local i9, updated before each of the three image lookups,
                // instead of a shared preset.
                val view = fragment.layoutInflater.inflate(2131558810, null, false)
                var i9 = 2131362522
                // The first image is required but not kept. Only the second and third images go
                // into the binding.
                if ((ViewBindings.findChildViewById(view, 2131362522) as ImageView?) != null) {
                    i9 = 2131362523
                    val view1 = ViewBindings.findChildViewById(view, 2131362523) as ImageView?
                    if (view1 != null) {
                        i9 = 2131362525
                        val view2 = ViewBindings.findChildViewById(view, 2131362525) as ImageView?
                        if (view2 != null) {
                            return FragScfObWifiHelpBinding(view as ScrollView, view1, view2)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(i9)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            18 -> {
                // This layout's root is cast to FrameLayout. Its binding holds nine references,
                // including the RecyclerView and the SwipeRefreshLayout.
                val view = fragment.layoutInflater.inflate(2131558808, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        val button1 = ViewBindings.findChildViewById(view, 2131361949) as MaterialButton?
                        if (button1 != null) {
                            val layout = ViewBindings.findChildViewById(view, 2131362179) as ConstraintLayout?
                            if (layout != null) {
                                if ((ViewBindings.findChildViewById(view, 2131362633) as ImageView?) != null) {
                                    // Once the ConstraintLayout is found, i6 tracks each following
                                    // lookup. A missing 2131362633 image leaves i6 at its preset,
                                    // which is that same ID.
                                    i6 = 2131362797
                                    if ((ViewBindings.findChildViewById(view, 2131362797) as ProgressBar?) != null) {
                                        i6 = 2131363399
                                        val view2 = ViewBindings.findChildViewById(view, 2131363399) as RecyclerView?
                                        if (view2 != null) {
                                            i6 = 2131363508
                                            val layout1 = ViewBindings.findChildViewById(view, 2131363508) as SwipeRefreshLayout?
                                            if (layout1 != null) {
                                                i6 = 2131364029
                                                val view3 = ViewBindings.findChildViewById(view, 2131364029) as TextView?
                                                if (view3 != null) {
                                                    i6 = 2131364086
                                                    val view4 = ViewBindings.findChildViewById(view, 2131364086) as TextView?
                                                    if (view4 != null) {
                                                        // The image at 2131362633 and the progress bar at
                                                        // 2131362797 are presence checks only and are absent
                                                        // from the constructor arguments.
                                                        return FragScfObWifiBinding(view as FrameLayout, view1, button, button1,
                                                                layout, view2, layout1, view3, view4)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                i6 = 2131362179
                            }
                        } else {
                            i6 = 2131361949
                        }
                    } else {
                        i6 = 2131361935
                    }
                } else {
                    i6 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i6)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            19 -> {
                // This case requires eleven children. Two edit texts and their two
                // TextInputLayouts are stored, along with a progress bar, an image and a text.
                val view = fragment.layoutInflater.inflate(2131558811, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        val text = ViewBindings.findChildViewById(view, 2131362396) as TextInputEditText?
                        if (text != null) {
                            val text1 = ViewBindings.findChildViewById(view, 2131362398) as TextInputEditText?
                            if (text1 != null) {
                                if ((ViewBindings.findChildViewById(view, 2131362633) as ImageView?) != null) {
                                    if ((ViewBindings.findChildViewById(view, 2131362637) as ImageView?) != null) {
                                        val bar = ViewBindings.findChildViewById(view, 2131362753) as ProgressBar?
                                        if (bar != null) {
                                            val view2 = ViewBindings.findChildViewById(view, 2131362795) as ImageView?
                                            if (view2 != null) {
                                                // After the image at 2131362795 is found, i1 is set
                                                // before each lookup. A null image there keeps the
                                                // preset i1, which is 2131362795.
                                                i1 = 2131363609
                                                val layout = ViewBindings.findChildViewById(view, 2131363609) as TextInputLayout?
                                                if (layout != null) {
                                                    i1 = 2131363610
                                                    val layout1 = ViewBindings.findChildViewById(view, 2131363610) as TextInputLayout?
                                                    if (layout1 != null) {
                                                        i1 = 2131364084
                                                        val view3 = ViewBindings.findChildViewById(view, 2131364084) as TextView?
                                                        if (view3 != null) {
                                                            // The images at 2131362633 and 2131362637 must exist
                                                            // but are not passed. The progress bar 2131362753
                                                            // and the image 2131362795 are.
                                                            return LoginFormBinding(view as LinearLayout, view1, button,
                                                                    text, text1, bar, view2, layout, layout1, view3)
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            i1 = 2131362753
                                        }
                                    } else {
                                        i1 = 2131362637
                                    }
                                } else {
                                    i1 = 2131362633
                                }
                            } else {
                                i1 = 2131362398
                            }
                        } else {
                            i1 = 2131362396
                        }
                    } else {
                        i1 = 2131361935
                    }
                } else {
                    i1 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i1)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            20 -> {
                // Case 20 delegates to the binding class's static inflate in the same way as case
                // 9, with no lookups here.
                val layoutInflater = fragment.layoutInflater
                return ConstraintTwoButtonTwoTextBinding.inflate(layoutInflater)
            }
            21 -> {
                // The chain is back button, button, RecyclerView 2131363397, text 2131363785, then
                // text 2131363955. The last is required but not stored, and reports through the
                // preset i2.
                val view = fragment.layoutInflater.inflate(2131558800, null, false)
                val view1 = ViewBindings.findChildViewById(view, 2131361921) as PsArrowBackButtonView?
                if (view1 != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        val view2 = ViewBindings.findChildViewById(view, 2131363397) as RecyclerView?
                        if (view2 != null) {
                            val view3 = ViewBindings.findChildViewById(view, 2131363785) as TextView?
                            if (view3 != null) {
                                if ((ViewBindings.findChildViewById(view, 2131363955) as TextView?) != null) {
                                    return RecyclerTextBinding(view as LinearLayout, view1, button, view2, view3)
                                }
                            } else {
                                i2 = 2131363785
                            }
                        } else {
                            i2 = 2131363397
                        }
                    } else {
                        i2 = 2131361935
                    }
                } else {
                    i2 = 2131361921
                }
                val resourceName = view.resources.getResourceName(i2)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // This branch has no back button. The first lookup checks the button at 2131361924
                // for presence only, so the binding stores just the 2131361935 button among the
                // buttons.
                val view = fragment.layoutInflater.inflate(2131558809, null, false)
                if ((ViewBindings.findChildViewById(view, 2131361924) as MaterialButton?) != null) {
                    val button = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button != null) {
                        if ((ViewBindings.findChildViewById(view, 2131362633) as ImageView?) != null) {
                            // A missing image at 2131362637 has no else branch and reports through
                            // the preset i3, which is that ID.
                            if ((ViewBindings.findChildViewById(view, 2131362637) as ImageView?) != null) {
                                i3 = 2131362776
                                val view1 = ViewBindings.findChildViewById(view, 2131362776) as ImageView?
                                if (view1 != null) {
                                    i3 = 2131364081
                                    val view2 = ViewBindings.findChildViewById(view, 2131364081) as TextView?
                                    if (view2 != null) {
                                        i3 = 2131364082
                                        val view3 = ViewBindings.findChildViewById(view, 2131364082) as TextView?
                                        if (view3 != null) {
                                            // The root is cast to FrameLayout. The ImageView at
                                            // 2131362776 and the two texts at 2131364081 and
                                            // 2131364082 complete the binding.
                                            return FrameBinding(view as FrameLayout, button, view1, view2, view3)
                                        }
                                    }
                                }
                            }
                        } else {
                            i3 = 2131362633
                        }
                    } else {
                        i3 = 2131361935
                    }
                } else {
                    i3 = 2131361924
                }
                val resourceName = view.resources.getResourceName(i3)
                // Every failing branch in this method ends in the same kind of throw, so callers
                // see NullPointerException for any missing required child in any layout.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * invoke dispatches on caseIndex alone. Indices 0 to 6 are handled inline, and every other
     * value casts the argument to Fragment and returns the binding from createBinding. A wrong
     * argument type for the chosen index makes the cast throw before any work is done.
     */
    override fun invoke(argument: Any?): Any? {
        // Every branch except index 4 and the binding branch returns this Unit value.
        val unit = Unit
        when (caseIndex) {
            // The cast runs only for its side effect. A null or non-Number argument throws, while
            // any Number is accepted and the converted value is discarded.
            0 -> {
                (argument as Number).toInt()
                return unit
            }
            1 -> {
                (argument as Number).toInt()
                return unit
            }
            2 -> {
                (argument as Number).toInt()
                return unit
            }
            3 -> {
                (argument as Number).toInt()
                return unit
            }
            // The argument must be a PsModelPet; its key is the pet id.
            4 -> return (argument as PsModelPet).petId
            // The argument must be a Throwable. It is passed unchanged to Forest.broadcaster.d,
            // and the result is Unit whatever d does with it.
            5 -> {
                val error = argument as Throwable
                Forest.broadcaster.d(error)
                return unit
            }
            // Same behaviour as index 5. The binding branch that follows is reached by every index
            // from 7 upward and by negative indices.
            6 -> {
                val error = argument as Throwable
                Forest.broadcaster.d(error)
                return unit
            }
            else -> return createBinding(argument as Fragment)
        }
    }
}
