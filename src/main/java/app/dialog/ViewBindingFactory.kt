/*
 * Builds one of eight view bindings on each call. Variant picks a layout, which is inflated from
 * currentContext, and then each required child is fetched by id and the typed views are handed to
 * the matching binding class. Lookups run strictly in order and nest, so the first absent child
 * stops the chain and ends in a NullPointerException that names that child's resource. Some
 * children are only checked for presence and never reach the binding. Every call inflates a new
 * tree, and nothing is cached between calls.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView
import app.ui.binding.AvatarLayoutBinding
import app.ui.binding.CardLayoutBinding
import app.ui.binding.FormLayoutBinding
import app.ui.binding.FrameButtonBinding
import app.ui.binding.FrameIconButtonBinding
import app.ui.binding.FrameTextBinding
import app.ui.binding.PromptLayoutBinding
import app.ui.binding.TwoButtonLayoutBinding
import kotlin.jvm.internal.Lambda

class ViewBindingFactory(context: Context, variant: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Context given to LayoutInflater.from for every inflation in invoke.
     */
    private val currentContext = context
    /**
     * Fixed at construction. Values 0 to 6 select specific layouts, and any other value, negatives
     * included, selects the final else layout.
     */
    private val variant = variant

    // Each branch inflates one layout; missingId holds the id reported when a required child view is absent
    override fun invoke(): Any {

        // Each branch returns a different binding type, so callers receive Any and must cast to
        // the type their variant produces.
        when (variant) {

            0 -> {
                // Starts at the imageView id because that lookup has no else branch, so an absent
                // imageView is reported through this initial value.
                var missingId = 2131362718
                // With a null parent and attachToRoot false, inflate returns the layout's root
                // view detached from any hierarchy.
                val view = LayoutInflater.from(currentContext).inflate(2131558494, null, false)
                // Each lookup is a nullable cast. A missing view gives null and takes the else
                // path, while a view of another type throws ClassCastException instead.
                val dismissButton = ViewBindings.findChildViewById(view, 2131361930) as ImageButton?
                if (dismissButton != null) {
                    val positiveButton = ViewBindings.findChildViewById(view, 2131362007) as MaterialButton?
                    if (positiveButton != null) {
                        val negativeButton = ViewBindings.findChildViewById(view, 2131362041) as MaterialButton?
                        if (negativeButton != null) {
                            val imageView = ViewBindings.findChildViewById(view, 2131362718) as ImageView?
                            if (imageView != null) {
                                val description = ViewBindings.findChildViewById(view, 2131363720) as TextView?
                                if (description != null) {
                                    val title = ViewBindings.findChildViewById(view, 2131364029) as TextView?
                                    if (title != null) {
                                        // Argument order differs from lookup order, with
                                        // positiveButton and negativeButton passed last. The root
                                        // is cast to FrameLayout only once all six children exist.
                                        return PromptLayoutBinding(
                                            view as FrameLayout,
                                            dismissButton,
                                            imageView,
                                            description,
                                            title,
                                            positiveButton,
                                            negativeButton,
                                        )
                                    }
                                    // Reached only when description was found but title was not,
                                    // since a found title returns above.
                                    missingId = 2131364029
                                } else {
                                    missingId = 2131363720
                                }
                            }
                        } else {
                            missingId = 2131362041
                        }
                    } else {
                        missingId = 2131362007
                    }
                } else {
                    missingId = 2131361930
                }
                // Shared exit for every failed lookup in this branch. getResourceName turns the
                // recorded id into its package:type/entry name, or throws
                // Resources.NotFoundException if the id is unknown.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Variant 1 inflates a different layout but reuses the dismiss ImageButton id
            // 2131361930 from branch 0.
            1 -> {
                // Starts at the id of the second-to-last TextView, whose check is the only one
                // here without its own else or a following assignment.
                var missingId = 2131363961
                val view = LayoutInflater.from(currentContext).inflate(2131558501, null, false)
                val dismissButton = ViewBindings.findChildViewById(view, 2131361930) as ImageButton?
                if (dismissButton != null) {
                    val actionButton = ViewBindings.findChildViewById(view, 2131362056) as MaterialButton?
                    if (actionButton != null) {
                        // These five children, two CircleImageViews and three TextViews, must
                        // exist but are only tested against null and never passed to
                        // FrameButtonBinding.
                        if ((ViewBindings.findChildViewById(view, 2131362802) as CircleImageView?) != null) {
                            if ((ViewBindings.findChildViewById(view, 2131362822) as CircleImageView?) != null) {
                                if ((ViewBindings.findChildViewById(view, 2131363779) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById(view, 2131363961) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById(view, 2131364029) as TextView?) != null) {
                                            return FrameButtonBinding(
                                                view as FrameLayout,
                                                dismissButton,
                                                actionButton,
                                            )
                                        }
                                        // Example: every lookup succeeds except 2131364029, so
                                        // control falls here and the exception names that
                                        // resource.
                                        missingId = 2131364029
                                    }
                                } else {
                                    missingId = 2131363779
                                }
                            } else {
                                missingId = 2131362822
                            }
                        } else {
                            missingId = 2131362802
                        }
                    } else {
                        missingId = 2131362056
                    }
                } else {
                    missingId = 2131361930
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            2 -> {
                // Starts at the dismissButton id, which is looked up second but has no else of its
                // own. Later ids are assigned right before their lookups instead.
                var missingId = 2131361930
                val view = LayoutInflater.from(currentContext).inflate(2131558573, null, false)
                // Unlike branches 0 and 1, this branch looks up the positive MaterialButton before
                // the dismiss ImageButton.
                val positiveButton = ViewBindings.findChildViewById(view, 2131361923) as MaterialButton?
                if (positiveButton != null) {
                    val dismissButton = ViewBindings.findChildViewById(view, 2131361930) as ImageButton?
                    if (dismissButton != null) {
                        // From here on, missingId is set ahead of each lookup, so an absent
                        // negativeButton or image leaves its own id recorded.
                        missingId = 2131361946
                        val negativeButton = ViewBindings.findChildViewById(view, 2131361946) as MaterialButton?
                        if (negativeButton != null) {
                            missingId = 2131362827
                            // The ImageView and both TextViews are presence checks only.
                            // TwoButtonLayoutBinding receives just the root and three buttons.
                            if ((ViewBindings.findChildViewById(view, 2131362827) as ImageView?) != null) {
                                if ((ViewBindings.findChildViewById(view, 2131363720) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById(view, 2131364029) as TextView?) != null) {
                                        // The arguments put dismissButton before positiveButton,
                                        // the reverse of the lookup order.
                                        return TwoButtonLayoutBinding(
                                            view as FrameLayout,
                                            dismissButton,
                                            positiveButton,
                                            negativeButton,
                                        )
                                    }
                                    missingId = 2131364029
                                } else {
                                    missingId = 2131363720
                                }
                            }
                        }
                    }
                } else {
                    missingId = 2131361923
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            3 -> {
                // The simplest layout has one required TextView, which is reported directly by its
                // id without missingId tracking.
                val view = LayoutInflater.from(currentContext).inflate(2131559001, null, false)
                val text = ViewBindings.findChildViewById(view, 2131364015) as TextView?
                if (text == null) {
                    val resourceName = view.resources.getResourceName(2131364015)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The root cast to FrameLayout throws ClassCastException if the layout's root is
                // another type.
                return FrameTextBinding(
                    view as FrameLayout,
                    text,
                )
            }
            // Variant 4 needs the most children: five buttons, two FrameLayout containers, a
            // ScrollView and two TextViews.
            4 -> {
                // Starts at secondButton's id, the one lookup in this branch covered neither by an
                // else nor by a preceding assignment.
                var missingId = 2131362039
                val view = LayoutInflater.from(currentContext).inflate(2131559005, null, false)
                val firstButton = ViewBindings.findChildViewById(view, 2131361956) as MaterialButton?
                if (firstButton != null) {
                    val secondButton = ViewBindings.findChildViewById(view, 2131362039) as MaterialButton?
                    if (secondButton != null) {
                        // Each later id is stored before its lookup, so the nesting needs no else
                        // branches until description and title.
                        missingId = 2131362040
                        val thirdButton = ViewBindings.findChildViewById(view, 2131362040) as MaterialButton?
                        if (thirdButton != null) {
                            missingId = 2131362067
                            val fourthButton = ViewBindings.findChildViewById(view, 2131362067) as MaterialButton?
                            if (fourthButton != null) {
                                missingId = 2131362068
                                val fifthButton = ViewBindings.findChildViewById(view, 2131362068) as MaterialButton?
                                if (fifthButton != null) {
                                    missingId = 2131362427
                                    val firstContainer = ViewBindings.findChildViewById(view, 2131362427) as FrameLayout?
                                    if (firstContainer != null) {
                                        missingId = 2131362428
                                        val secondContainer =
                                            ViewBindings.findChildViewById(view, 2131362428) as FrameLayout?
                                        if (secondContainer != null) {
                                            missingId = 2131363531
                                            // The ScrollView must exist but is only null-checked.
                                            // It is the one child not handed to FormLayoutBinding.
                                            if ((ViewBindings.findChildViewById(view, 2131363531) as ScrollView?) != null) {
                                                val description =
                                                    ViewBindings.findChildViewById(view, 2131363720) as TextView?
                                                if (description != null) {
                                                    val title =
                                                        ViewBindings.findChildViewById(view, 2131364029) as TextView?
                                                    if (title != null) {
                                                        // This is the only branch whose root is a
                                                        // ConstraintLayout. The nine children follow in the
                                                        // same order they were looked up.
                                                        return FormLayoutBinding(
                                                            view as ConstraintLayout,
                                                            firstButton,
                                                            secondButton,
                                                            thirdButton,
                                                            fourthButton,
                                                            fifthButton,
                                                            firstContainer,
                                                            secondContainer,
                                                            description,
                                                            title,
                                                        )
                                                    }
                                                    missingId = 2131364029
                                                } else {
                                                    missingId = 2131363720
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = 2131361956
                }
                // An absent firstButton is recorded by its else. Any later failure was recorded
                // either before its lookup or by the assignments after description.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            5 -> {
                // Starts at imageView's id because that lookup, fourth in order, has neither an
                // else nor an assignment before it.
                var missingId = 2131362718
                val view = LayoutInflater.from(currentContext).inflate(2131559007, null, false)
                val confirmButton = ViewBindings.findChildViewById(view, 2131361956) as MaterialButton?
                if (confirmButton != null) {
                    val denyButton = ViewBindings.findChildViewById(view, 2131362039) as MaterialButton?
                    if (denyButton != null) {
                        // content is a ConstraintLayout nested under a RelativeLayout root, and it
                        // is passed to CardLayoutBinding.
                        val content = ViewBindings.findChildViewById(view, 2131362151) as ConstraintLayout?
                        if (content != null) {
                            val imageView = ViewBindings.findChildViewById(view, 2131362718) as ImageView?
                            if (imageView != null) {
                                // Set in advance because the imagePicture check below has no else
                                // branch.
                                missingId = 2131362720
                                val imagePicture = ViewBindings.findChildViewById(view, 2131362720) as AppCompatImageView?
                                if (imagePicture != null) {
                                    val card = ViewBindings.findChildViewById(view, 2131363051) as MaterialCardView?
                                    if (card != null) {
                                        val description = ViewBindings.findChildViewById(view, 2131363720) as TextView?
                                        if (description != null) {
                                            val title = ViewBindings.findChildViewById(view, 2131364029) as TextView?
                                            if (title != null) {
                                                // All eight children found here are passed on in
                                                // lookup order, after the RelativeLayout root.
                                                return CardLayoutBinding(
                                                    view as RelativeLayout,
                                                    confirmButton,
                                                    denyButton,
                                                    content,
                                                    imageView,
                                                    imagePicture,
                                                    card,
                                                    description,
                                                    title,
                                                )
                                            }
                                            missingId = 2131364029
                                        } else {
                                            missingId = 2131363720
                                        }
                                    } else {
                                        missingId = 2131363051
                                    }
                                }
                            }
                        } else {
                            missingId = 2131362151
                        }
                    } else {
                        missingId = 2131362039
                    }
                } else {
                    missingId = 2131361956
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            6 -> {
                // Starts at the card id, the only check in this branch without its own else.
                var missingId = 2131363051
                val view = LayoutInflater.from(currentContext).inflate(2131559008, null, false)
                val avatarView = ViewBindings.findChildViewById(view, 2131361888) as PsAvatarWithBottomIconView?
                if (avatarView != null) {
                    val actionButton = ViewBindings.findChildViewById(view, 2131362108) as MaterialButton?
                    if (actionButton != null) {
                        // The ConstraintLayout and MaterialCardView share ids with branch 5's
                        // content and card, but here they are only checked and not bound.
                        if ((ViewBindings.findChildViewById(view, 2131362151) as ConstraintLayout?) != null) {
                            if ((ViewBindings.findChildViewById(view, 2131363051) as MaterialCardView?) != null) {
                                val description = ViewBindings.findChildViewById(view, 2131363720) as TextView?
                                if (description != null) {
                                    val title = ViewBindings.findChildViewById(view, 2131364029) as TextView?
                                    if (title != null) {
                                        // Of the six lookups, four reach AvatarLayoutBinding
                                        // alongside the RelativeLayout root.
                                        return AvatarLayoutBinding(
                                            view as RelativeLayout,
                                            avatarView,
                                            actionButton,
                                            description,
                                            title,
                                        )
                                    }
                                    missingId = 2131364029
                                } else {
                                    missingId = 2131363720
                                }
                            }
                        } else {
                            missingId = 2131362151
                        }
                    } else {
                        missingId = 2131362108
                    }
                } else {
                    missingId = 2131361888
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Runs for every variant outside 0 to 6. Its structure mirrors branch 1, but it
                // uses a different layout and different ids for the second button and both
                // CircleImageViews.
                var missingId = 2131363961
                val view = LayoutInflater.from(currentContext).inflate(2131559011, null, false)
                val dismissButton = ViewBindings.findChildViewById(view, 2131361930) as ImageButton?
                if (dismissButton != null) {
                    val iconButton = ViewBindings.findChildViewById(view, 2131361960) as MaterialButton?
                    if (iconButton != null) {
                        // These are five more presence-only checks: two CircleImageViews and three
                        // TextViews that FrameIconButtonBinding never receives.
                        if ((ViewBindings.findChildViewById(view, 2131362704) as CircleImageView?) != null) {
                            if ((ViewBindings.findChildViewById(view, 2131362762) as CircleImageView?) != null) {
                                if ((ViewBindings.findChildViewById(view, 2131363779) as TextView?) != null) {
                                    if ((ViewBindings.findChildViewById(view, 2131363961) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById(view, 2131364029) as TextView?) != null) {
                                            return FrameIconButtonBinding(
                                                view as FrameLayout,
                                                dismissButton,
                                                iconButton,
                                            )
                                        }
                                        // Reached only when every other child exists and
                                        // 2131364029 alone is absent. An absent 2131363961 instead
                                        // leaves the initial value.
                                        missingId = 2131364029
                                    }
                                } else {
                                    missingId = 2131363779
                                }
                            } else {
                                missingId = 2131362762
                            }
                        } else {
                            missingId = 2131362704
                        }
                    } else {
                        missingId = 2131361960
                    }
                } else {
                    missingId = 2131361930
                }
                // As in the other branches, the method never returns normally on this path, and
                // the exception carries the resolved resource name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
