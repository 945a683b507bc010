/*
 * Builds a view binding for a fragment from one of eight layouts, picking the layout by a fixed
 * index. Every branch inflates a fresh view tree and looks up its required children one at a time,
 * each lookup nested inside the previous one's non-null check. Before each lookup the branch
 * records that child's id in a local variable. The first missing child leaves the nested chain
 * with that id still recorded, and the branch throws with the id's resource name. Only when every
 * lookup succeeds is the root cast to its container type and passed to the binding constructor,
 * together with the found children.
 */
package app.ui.lte

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import app.ui.binding.BulletListSettingsBinding
import app.ui.binding.CollarSettingsBinding
import app.ui.binding.ConstraintRefreshBinding
import app.ui.binding.ConstraintSettingsBinding
import app.ui.binding.DetailsSettingsBinding
import app.ui.binding.LteCollarsBinding
import app.ui.binding.ScrollMaterialBinding
import app.ui.binding.ScrollSettingsRowBinding
import app.ui.binding.ViewPositionBinding
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView
import net.rensatix.platform.views.common.widgets.PsBulletListView

/**
 * Inflates one of several layouts, picked by [layoutIndex], and binds its required child views.
 * Throws a [NullPointerException] naming the first required view that is missing.
 */
class FragmentBindingFactory(
    private val layoutIndex: Int,
) : Function1<Fragment, ViewBinding> {
    /**
     * Each index maps to its own layout and binding type, and an index outside 0 to 6, negative
     * ones included, takes the else branch. No result is cached, so calling this twice inflates
     * two separate trees.
     */
    public override operator fun invoke(fragment: Fragment): ViewBinding {
        when (layoutIndex) {
            0 -> {
                val inflater = fragment.getLayoutInflater()
                // Inflated with no parent and not attached, so the caller decides where the
                // returned root goes.
                val view = inflater.inflate(2131558734, null, false)
                // Holds the id of the lookup in progress, so after a failure it names the child
                // that was missing.
                var id = 2131362316
                // Five children are required here. Only this first one is fetched as a plain View
                // and wrapped with ViewPositionBinding using 0, while the rest are cast to
                // concrete widget types.
                val findChildViewById = ViewBindings.findChildViewById<View>(view, 2131362316)
                if (findChildViewById != null) {
                    val addButton = ViewPositionBinding(findChildViewById, 0)
                    id = 2131362900
                    // A child that exists but has a different widget type makes the cast throw
                    // ClassCastException instead of reaching the missing-view message.
                    val addCollarButton = ViewBindings.findChildViewById(view, 2131362900) as LinearLayout?
                    if (addCollarButton != null) {
                        id = 2131363217
                        val loadingView = ViewBindings.findChildViewById(view, 2131363217) as ProgressBar?
                        if (loadingView != null) {
                            id = 2131363369
                            val petCollarList = ViewBindings.findChildViewById(view, 2131363369) as RecyclerView?
                            if (petCollarList != null) {
                                id = 2131363502
                                val refreshLayout = ViewBindings.findChildViewById(view, 2131363502) as SwipeRefreshLayout?
                                if (refreshLayout != null) {
                                    // The root cast also throws ClassCastException if the layout's
                                    // top-level element is not a ConstraintLayout.
                                    return LteCollarsBinding(
                                        view as ConstraintLayout,
                                        addButton,
                                        addCollarButton,
                                        loadingView,
                                        petCollarList,
                                        refreshLayout,
                                    )
                                }
                            }
                        }
                    }
                }
                val resources = view.getResources()
                // Example: if the lookup for 2131363217 returns null, id still holds 2131363217.
                // getResourceName turns it into its package:type/entry form, and that form ends
                // the exception message.
                val name = resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + name)
            }

            1 -> {
                // Needs nine children, and the root becomes a ScrollView.
                val view = fragment.getLayoutInflater().inflate(2131558735, null, false)
                var id = 2131362013
                val carrierPlanRow = ViewBindings.findChildViewById(view, 2131362013) as MaterialButton?
                if (carrierPlanRow != null) {
                    id = 2131362562
                    val mobileBillingCycleRow = ViewBindings.findChildViewById(view, 2131362562) as PsSettingRowView?
                    if (mobileBillingCycleRow != null) {
                        id = 2131362563
                        val mobileBillingStartRow = ViewBindings.findChildViewById(view, 2131362563) as PsSettingRowView?
                        if (mobileBillingStartRow != null) {
                            id = 2131362564
                            val mobilePlanRow = ViewBindings.findChildViewById(view, 2131362564) as PsSettingRowView?
                            if (mobilePlanRow != null) {
                                id = 2131362571
                                val mobileUsageRow = ViewBindings.findChildViewById(view, 2131362571) as PsSettingRowView?
                                if (mobileUsageRow != null) {
                                    id = 2131363007
                                    val root = ViewBindings.findChildViewById(view, 2131363007) as LinearLayout?
                                    if (root != null) {
                                        id = 2131363208
                                        val seekBar = ViewBindings.findChildViewById(view, 2131363208) as ProgressBar?
                                        if (seekBar != null) {
                                            id = 2131363705
                                            // This child and the next are required to be present,
                                            // but only their presence is checked; neither is
                                            // passed to the binding.
                                            if ((ViewBindings.findChildViewById(view, 2131363705) as TextView?) != null) {
                                                id = 2131363706
                                                if ((ViewBindings.findChildViewById(view, 2131363706) as TextView?) != null) {
                                                    // Seven of the nine found children go to the
                                                    // constructor, in lookup order after the root.
                                                    return ScrollMaterialBinding(
                                                        view as ScrollView,
                                                        carrierPlanRow,
                                                        mobileBillingCycleRow,
                                                        mobileBillingStartRow,
                                                        mobilePlanRow,
                                                        mobileUsageRow,
                                                        root,
                                                        seekBar,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resources2 = view.getResources()
                // Reached by falling out of any failed check above, so id holds whichever lookup
                // came last.
                val name2 = resources2.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + name2)
            }

            2 -> {
                // Has the same shape as index 0, five children with the first wrapped in
                // ViewPositionBinding, but uses its own layout and a different set of ids for the
                // later children.
                val view = fragment.getLayoutInflater().inflate(2131558766, null, false)
                var id = 2131362316
                val addButton = ViewBindings.findChildViewById<View>(view, 2131362316)
                if (addButton != null) {
                    // The wrapped first child is passed to the constructor before the four typed
                    // children.
                    val simcard = ViewPositionBinding(addButton, 0)
                    id = 2131362911
                    val addSIMCardButton = ViewBindings.findChildViewById(view, 2131362911) as LinearLayout?
                    if (addSIMCardButton != null) {
                        id = 2131363208
                        val loadingView = ViewBindings.findChildViewById(view, 2131363208) as ProgressBar?
                        if (loadingView != null) {
                            id = 2131363372
                            val simCardsList = ViewBindings.findChildViewById(view, 2131363372) as RecyclerView?
                            if (simCardsList != null) {
                                id = 2131363503
                                val simCardsRefreshLayout = ViewBindings.findChildViewById(view, 2131363503) as SwipeRefreshLayout?
                                if (simCardsRefreshLayout != null) {
                                    // Fails with ClassCastException if this layout's root is not a
                                    // ConstraintLayout.
                                    return ConstraintRefreshBinding(
                                        view as ConstraintLayout,
                                        simcard,
                                        addSIMCardButton,
                                        loadingView,
                                        simCardsList,
                                        simCardsRefreshLayout,
                                    )
                                }
                            }
                        }
                    }
                }
                val resources3 = view.getResources()
                val name3 = resources3.getResourceName(id)
                // Example: a null result for 2131363372 leaves id at 2131363372, so the message
                // names that list rather than the refresh layout checked after it.
                throw NullPointerException("Missing required view with ID: " + name3)
            }

            3 -> {
                // Needs nine children under a ScrollView root, matching the layout at index 1 in
                // structure but with different ids for the rows.
                val view = fragment.getLayoutInflater().inflate(2131558765, null, false)
                var id = 2131362012
                val carrierPlanRow = ViewBindings.findChildViewById(view, 2131362012) as MaterialButton?
                if (carrierPlanRow != null) {
                    id = 2131362565
                    val colorRow = ViewBindings.findChildViewById(view, 2131362565) as PsSettingRowView?
                    if (colorRow != null) {
                        id = 2131362579
                        val friendlyNameRow = ViewBindings.findChildViewById(view, 2131362579) as PsSettingRowView?
                        if (friendlyNameRow != null) {
                            id = 2131362581
                            val menuRow = ViewBindings.findChildViewById(view, 2131362581) as PsSettingRowView?
                            if (menuRow != null) {
                                id = 2131362586
                                val resetCollarRow = ViewBindings.findChildViewById(view, 2131362586) as PsSettingRowView?
                                if (resetCollarRow != null) {
                                    id = 2131363007
                                    val root = ViewBindings.findChildViewById(view, 2131363007) as LinearLayout?
                                    if (root != null) {
                                        id = 2131363208
                                        val seekBar = ViewBindings.findChildViewById(view, 2131363208) as ProgressBar?
                                        if (seekBar != null) {
                                            id = 2131363836
                                            // These two TextView lookups only gate success and are
                                            // not kept in the binding.
                                            if ((ViewBindings.findChildViewById(view, 2131363836) as TextView?) != null) {
                                                id = 2131363837
                                                if ((ViewBindings.findChildViewById(view, 2131363837) as TextView?) != null) {
                                                    // Takes the button, five rows, the container and the
                                                    // progress bar, in the order they were found.
                                                    return CollarSettingsBinding(
                                                        view as ScrollView,
                                                        carrierPlanRow,
                                                        colorRow,
                                                        friendlyNameRow,
                                                        menuRow,
                                                        resetCollarRow,
                                                        root,
                                                        seekBar,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resources4 = view.getResources()
                val name4 = resources4.getResourceName(id)
                // A child of the right id but the wrong type throws ClassCastException at its cast
                // and never reaches this message.
                throw NullPointerException("Missing required view with ID: " + name4)
            }

            4 -> {
                // Nine children are required, and four of them are checked only for presence: two
                // LinearLayouts and two TextViews.
                val view = fragment.getLayoutInflater().inflate(2131558760, null, false)
                var id = 2131361924
                val button3 = ViewBindings.findChildViewById(view, 2131361924) as MaterialButton?
                if (button3 != null) {
                    id = 2131361935
                    val button4 = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
                    if (button4 != null) {
                        id = 2131362752
                        val gpsbFeatureImage = ViewBindings.findChildViewById(view, 2131362752) as ImageView?
                        if (gpsbFeatureImage != null) {
                            id = 2131362894
                            // Passing this check and the next one is required, but the
                            // LinearLayouts found are not kept.
                            if ((ViewBindings.findChildViewById(view, 2131362894) as LinearLayout?) != null) {
                                id = 2131362928
                                if ((ViewBindings.findChildViewById(view, 2131362928) as LinearLayout?) != null) {
                                    id = 2131363002
                                    val section1List = ViewBindings.findChildViewById(view, 2131363002) as PsBulletListView?
                                    if (section1List != null) {
                                        id = 2131363003
                                        val section2List = ViewBindings.findChildViewById(view, 2131363003) as PsBulletListView?
                                        if (section2List != null) {
                                            id = 2131363720
                                            if ((ViewBindings.findChildViewById(view, 2131363720) as TextView?) != null) {
                                                id = 2131364029
                                                if ((ViewBindings.findChildViewById(view, 2131364029) as TextView?) != null) {
                                                    // Only six found children reach the constructor: the
                                                    // two buttons, the image and the two bullet lists.
                                                    return BulletListSettingsBinding(
                                                        view as ScrollView,
                                                        button3,
                                                        button4,
                                                        gpsbFeatureImage,
                                                        section1List,
                                                        section2List,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resources5 = view.getResources()
                val name5 = resources5.getResourceName(id)
                // Example: if the second bullet list is missing, id holds 2131363003 when control
                // falls through to this throw.
                throw NullPointerException("Missing required view with ID: " + name5)
            }

            5 -> {
                // Six children are required, and the last two TextViews are only checked for
                // presence.
                val view = fragment.getLayoutInflater().inflate(2131558768, null, false)
                var id = 2131362077
                val releaseNotesLink = ViewBindings.findChildViewById(view, 2131362077) as MaterialButton?
                if (releaseNotesLink != null) {
                    id = 2131362591
                    val releaseNotesRow = ViewBindings.findChildViewById(view, 2131362591) as PsSettingRowView?
                    if (releaseNotesRow != null) {
                        id = 2131362909
                        val rootSettings = ViewBindings.findChildViewById(view, 2131362909) as LinearLayout?
                        if (rootSettings != null) {
                            id = 2131363208
                            val seekBar = ViewBindings.findChildViewById(view, 2131363208) as ProgressBar?
                            if (seekBar != null) {
                                id = 2131363837
                                if ((ViewBindings.findChildViewById(view, 2131363837) as TextView?) != null) {
                                    id = 2131364058
                                    if ((ViewBindings.findChildViewById(view, 2131364058) as TextView?) != null) {
                                        // Builds from four of the six children plus the root cast
                                        // to ScrollView.
                                        return ScrollSettingsRowBinding(
                                            view as ScrollView,
                                            releaseNotesLink,
                                            releaseNotesRow,
                                            rootSettings,
                                            seekBar,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                val resources6 = view.getResources()
                val name6 = resources6.getResourceName(id)
                // The name comes from the resources of the inflated view, so the message uses the
                // same package as the layout.
                throw NullPointerException("Missing required view with ID: " + name6)
            }

            6 -> {
                // Seven children are required, and the root is cast to ConstraintLayout rather
                // than ScrollView.
                val view = fragment.getLayoutInflater().inflate(2131558767, null, false)
                var id = 2131362561
                val collarNameRow = ViewBindings.findChildViewById(view, 2131362561) as PsSettingRowView?
                if (collarNameRow != null) {
                    id = 2131362568
                    val petRow = ViewBindings.findChildViewById(view, 2131362568) as PsSettingRowView?
                    if (petRow != null) {
                        id = 2131362569
                        val registerButton = ViewBindings.findChildViewById(view, 2131362569) as PsSettingRowView?
                        if (registerButton != null) {
                            id = 2131362588
                            val fourthRow = ViewBindings.findChildViewById(view, 2131362588) as PsSettingRowView?
                            if (fourthRow != null) {
                                id = 2131363699
                                val whatIsNameDesc = ViewBindings.findChildViewById(view, 2131363699) as TextView?
                                if (whatIsNameDesc != null) {
                                    id = 2131363871
                                    // The middle TextView is required but is the only child here
                                    // that is not passed on.
                                    if ((ViewBindings.findChildViewById(view, 2131363871) as TextView?) != null) {
                                        id = 2131363918
                                        val whatIsNicknameDesc = ViewBindings.findChildViewById(view, 2131363918) as TextView?
                                        if (whatIsNicknameDesc != null) {
                                            // The two TextViews on either side of the unchecked
                                            // one are both kept, with the four rows before them.
                                            return ConstraintSettingsBinding(
                                                view as ConstraintLayout,
                                                collarNameRow,
                                                petRow,
                                                registerButton,
                                                fourthRow,
                                                whatIsNameDesc,
                                                whatIsNicknameDesc,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resources7 = view.getResources()
                val name7 = resources7.getResourceName(id)
                // If the first row is missing, id still holds its initial value 2131362561 and the
                // message names that row.
                throw NullPointerException("Missing required view with ID: " + name7)
            }

            else -> {
                // Default for every index not matched above. It needs ten children, the most of
                // any branch, under a ScrollView root.
                val view = fragment.getLayoutInflater().inflate(2131558764, null, false)
                var id = 2131362576
                val animationRow = ViewBindings.findChildViewById(view, 2131362576) as PsSettingRowView?
                if (animationRow != null) {
                    id = 2131362577
                    val colorRow = ViewBindings.findChildViewById(view, 2131362577) as PsSettingRowView?
                    if (colorRow != null) {
                        id = 2131362578
                        val iconRow = ViewBindings.findChildViewById(view, 2131362578) as PsSettingRowView?
                        if (iconRow != null) {
                            id = 2131362580
                            val materialRow = ViewBindings.findChildViewById(view, 2131362580) as PsSettingRowView?
                            if (materialRow != null) {
                                id = 2131362582
                                val menuRow = ViewBindings.findChildViewById(view, 2131362582) as PsSettingRowView?
                                if (menuRow != null) {
                                    id = 2131362583
                                    val nameRow = ViewBindings.findChildViewById(view, 2131362583) as PsSettingRowView?
                                    if (nameRow != null) {
                                        id = 2131363007
                                        val root = ViewBindings.findChildViewById(view, 2131363007) as LinearLayout?
                                        if (root != null) {
                                            id = 2131363208
                                            val seekBar = ViewBindings.findChildViewById(view, 2131363208) as ProgressBar?
                                            if (seekBar != null) {
                                                id = 2131363838
                                                // Required to be present but not kept, while the
                                                // TextView after it is kept as titleTv.
                                                if ((ViewBindings.findChildViewById(view, 2131363838) as TextView?) != null) {
                                                    id = 2131363839
                                                    val titleTv = ViewBindings.findChildViewById(view, 2131363839) as TextView?
                                                    if (titleTv != null) {
                                                        // Nine of the ten children are passed on, ending
                                                        // with the title text view.
                                                        return DetailsSettingsBinding(
                                                            view as ScrollView,
                                                            animationRow,
                                                            colorRow,
                                                            iconRow,
                                                            materialRow,
                                                            menuRow,
                                                            nameRow,
                                                            root,
                                                            seekBar,
                                                            titleTv,
                                                        )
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
                val resources8 = view.getResources()
                val name8 = resources8.getResourceName(id)
                // Example: if only titleTv is missing, every earlier check passes and id ends at
                // 2131363839.
                throw NullPointerException("Missing required view with ID: " + name8)
            }
        }
    }
}
