/*
 * Turns a Fragment into a newly inflated view binding. An instance is itself a function from
 * Fragment to ViewBinding, so it can be passed to any code that expects one, and invoke picks one
 * of the two create methods from the variant fixed at construction. Each create method inflates
 * its layout with the fragment's inflater and looks up each listed child by resource ID. It throws
 * on the first child it cannot find, then hands the typed views to the matching binding
 * constructor. Nothing is cached between calls, so each call builds a new, unattached hierarchy
 * that the caller must attach and own.
 */
package app.lte.dashboard2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.FragLteSwitchFenceBinding
import app.ui.binding.HomeDashboardBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView
import net.rensatix.platform.views.common.widgets.PsOverlappedAvatarsListViewWithCounter
import net.rensatix.platform.views.customview.PsCircularWhiteButtonWithIcon
import net.rensatix.platform.views.customview.PsConstraintLayout
import net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade

// Inflates one of two fragment layouts, chosen by variant, and binds its child views.
class FragmentBindingFactory(val variant: Int) : (Fragment) -> ViewBinding {
    /**
     * Only variant 0 selects the switch-fence binding; any other value, negative ones included,
     * falls through to the home dashboard, so a variant of 1 and a variant of -3 both yield a
     * HomeDashboardBinding. Because variant is a constructor val, one instance always produces the
     * same binding type, and callers cast the returned ViewBinding to that type.
     */
    override fun invoke(fragment: Fragment): ViewBinding = when (variant) {
        0 -> createFragLteSwitchFenceBinding(fragment)
        else -> createHomeDashboardBinding(fragment)
    }

    /**
     * Builds the home dashboard binding in three steps: inflate, resolve each listed child in a
     * fixed sequence, then pass the views positionally to the binding constructor. Calling it
     * directly gives the concrete type instead of the ViewBinding that invoke returns.
     */
    fun createHomeDashboardBinding(fragment: Fragment): HomeDashboardBinding {
        // Inflating with a null parent and attachToRoot false returns the layout's own root
        // without attaching it anywhere, so the root's layout_ attributes are not applied until
        // the caller adds it to a container. The fragment's layoutInflater needs the fragment
        // attached to a host, otherwise this call throws.
        val view = fragment.layoutInflater.inflate(2131558743, null, false)
        // Each ID is held in a local so the same value serves both the lookup and the resource
        // name in the error message; if an ID is edited, both uses change together.
        val id = 2131361930
        // findChildViewById searches only the descendants of the inflated root, not the root
        // itself, and returns null when nothing matches. The nullable cast passes null on to the
        // elvis branch, while a view of the wrong class throws ClassCastException instead of the
        // NullPointerException.
        val btnDeviceSettings = ViewBindings.findChildViewById(view, id) as PsCircularWhiteButtonWithIcon?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // Building the error message calls getResourceName, which throws
        // Resources.NotFoundException for an ID the resources do not know, so either exception can
        // come out of a failed lookup.
        val id1 = 2131361981
        val btnGreenZone = ViewBindings.findChildViewById(view, id1) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = 2131361982
        val btnHideBottomSheet = ViewBindings.findChildViewById(view, id2) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = 2131361989
        val btnHomeShowCollars = ViewBindings.findChildViewById(view, id3) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = 2131362060
        val btnRenameHome = ViewBindings.findChildViewById(view, id4) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = 2131362061
        val btnRenamePet = ViewBindings.findChildViewById(view, id5) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        val id6 = 2131362147
        // The cast names the custom PsConstraintLayout, so a plain ConstraintLayout under this ID
        // fails here, even though the clBottomPart lookup below accepts one.
        val clDimOverlay = ViewBindings.findChildViewById(view, id6) as PsConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
        val id7 = 2131362148
        val clBottomPart = ViewBindings.findChildViewById(view, id7) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}")
        val id8 = 2131362152
        val clCollars = ViewBindings.findChildViewById(view, id8) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id8)}")
        val id9 = 2131362165
        val clHomeSetting = ViewBindings.findChildViewById(view, id9) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id9)}")
        val id10 = 2131362174
        val clPetSpeed = ViewBindings.findChildViewById(view, id10) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id10)}")
        val id11 = 2131362407
        // Only the container view is bound; this method adds no fragment to it.
        val clTimelineChart = ViewBindings.findChildViewById(view, id11) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id11)}")
        val id12 = 2131362424
        val dimOverlay = ViewBindings.findChildViewById(view, id12) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id12)}")
        val id13 = 2131362436
        val flBatteryLevel = ViewBindings.findChildViewById(view, id13) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id13)}")
        val id14 = 2131362437
        val flHomeShowing = ViewBindings.findChildViewById(view, id14) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id14)}")
        val id15 = 2131362536
        // Typed as plain View, so any widget class under this ID passes the cast and only a
        // missing ID can fail.
        val guide = ViewBindings.findChildViewById(view, id15) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id15)}")
        val id16 = 2131362539
        val guide2 = ViewBindings.findChildViewById(view, id16) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id16)}")
        val id17 = 2131362540
        val guideTourPointer = ViewBindings.findChildViewById(view, id17) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id17)}")
        val id18 = 2131362541
        val guideTimeSelection = ViewBindings.findChildViewById(view, id18) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id18)}")
        val id19 = 2131362574
        // The four setting rows share one type, so the compiler cannot catch a swap between them;
        // their positions in the constructor call below must match the binding's parameter order.
        val homeSetting1 = ViewBindings.findChildViewById(view, id19) as PsSettingRowView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id19)}")
        val id20 = 2131362575
        val homeSetting1Point5 = ViewBindings.findChildViewById(view, id20) as PsSettingRowView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id20)}")
        val id21 = 2131362584
        val homeSetting2 = ViewBindings.findChildViewById(view, id21) as PsSettingRowView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id21)}")
        val id22 = 2131362585
        val homeSetting2Point5 = ViewBindings.findChildViewById(view, id22) as PsSettingRowView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id22)}")
        val id23 = 2131362632
        val ibHomeBack = ViewBindings.findChildViewById(view, id23) as PsCircularWhiteButtonWithIcon?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id23)}")
        val id24 = 2131362650
        val ibLteCollarBack = ViewBindings.findChildViewById(view, id24) as PsCircularWhiteButtonWithIcon?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id24)}")
        val id25 = 2131362651
        val ibLteCollarSetting = ViewBindings.findChildViewById(view, id25) as PsCircularWhiteButtonWithIcon?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id25)}")
        val id26 = 2131362710
        val ivBatteryLevel = ViewBindings.findChildViewById(view, id26) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id26)}")
        val id27 = 2131362746
        val locationSetupRoot = ViewBindings.findChildViewById(view, id27) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id27)}")
        val id28 = 2131362864
        val llCollarsList = ViewBindings.findChildViewById(view, id28) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id28)}")
        val id29 = 2131362897
        val llDeviceDropdown = ViewBindings.findChildViewById(view, id29) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id29)}")
        val id30 = 2131362918
        val llNavigationBottomCircles = ViewBindings.findChildViewById(view, id30) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id30)}")
        val id31 = 2131362934
        val llSettingRowGroup = ViewBindings.findChildViewById(view, id31) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id31)}")
        val id32 = 2131362945
        val llZoneDropdown = ViewBindings.findChildViewById(view, id32) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id32)}")
        val id33 = 2131362974
        val llfooter = ViewBindings.findChildViewById(view, id33) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id33)}")
        val id34 = 2131363168
        val nsvBottom = ViewBindings.findChildViewById(view, id34) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id34)}")
        val id35 = 2131363207
        val pbBatteryLevel = ViewBindings.findChildViewById(view, id35) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id35)}")
        val id36 = 2131363208
        val pbGreenZoneSpeed = ViewBindings.findChildViewById(view, id36) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id36)}")
        val id37 = 2131363211
        val pbMaxSpeed = ViewBindings.findChildViewById(view, id37) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id37)}")
        val id38 = 2131363222
        val psOverlappedAvatarsListViewWithCounter = ViewBindings.findChildViewById(view, id38) as PsOverlappedAvatarsListViewWithCounter?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id38)}")
        val id39 = 2131363385
        // No adapter or layout manager is set here; whoever uses the binding must supply both
        // before the list can show items.
        val rvBottomSheetCollars = ViewBindings.findChildViewById(view, id39) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id39)}")
        val id40 = 2131363646
        // tvBatteryLevel and tvBatteryPercent are adjacent lookups of the same type, so only their
        // order in the return call decides which binding field points to which label.
        val tvBatteryLevel = ViewBindings.findChildViewById(view, id40) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id40)}")
        val id41 = 2131363660
        val tvBatteryPercent = ViewBindings.findChildViewById(view, id41) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id41)}")
        val id42 = 2131363745
        // Requires AppCompatTextView specifically, which is stricter than the plain TextView casts
        // around it: a plain TextView under this ID throws ClassCastException.
        val tvCollarNote = ViewBindings.findChildViewById(view, id42) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id42)}")
        val id43 = 2131363793
        val tvCurrentSpeed = ViewBindings.findChildViewById(view, id43) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id43)}")
        val id44 = 2131363831
        val tvDeviceSettingHomeCoordinates = ViewBindings.findChildViewById(view, id44) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id44)}")
        val id45 = 2131363832
        val tvDeviceSettingHomeName = ViewBindings.findChildViewById(view, id45) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id45)}")
        val id46 = 2131363833
        val tvDeviceSettingPetName = ViewBindings.findChildViewById(view, id46) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id46)}")
        val id47 = 2131363840
        val tvDeviceSettingTitle = ViewBindings.findChildViewById(view, id47) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id47)}")
        val id48 = 2131363890
        val tvPetSpeed = ViewBindings.findChildViewById(view, id48) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id48)}")
        val id49 = 2131363898
        val tvZoneDropdown = ViewBindings.findChildViewById(view, id49) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id49)}")
        val id50 = 2131364163
        val chargingStateView = ViewBindings.findChildViewById(view, id50) as PsIndependentChargingStateView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id50)}")
        val id51 = 2131364170
        val guidedTourDimOverlay = ViewBindings.findChildViewById(view, id51) as PsGuidedTourDimOverlayView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id51)}")
        val id52 = 2131364171
        val guidedTourSpace = ViewBindings.findChildViewById(view, id52) as View?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id52)}")
        val id53 = 2131364173
        // This is the last lookup. Reaching the return below means all 54 lookups resolved, since
        // any missing one aborts the method with a message naming its resource.
        val guidedTourView = ViewBindings.findChildViewById(view, id53) as PsGuidedTourView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id53)}")
        // The root is cast to CoordinatorLayout, so changing the layout's top-level element breaks
        // this line with ClassCastException. Arguments are positional and must follow the
        // HomeDashboardBinding constructor's parameter order exactly. Many neighbours, such as the
        // TextViews, share a type, so a misordered pair would still compile and bind the wrong
        // view without any error.
        return HomeDashboardBinding(
            view as CoordinatorLayout,
            btnDeviceSettings, btnGreenZone, btnHideBottomSheet, btnHomeShowCollars, btnRenameHome, btnRenamePet,
            clDimOverlay, clBottomPart, clCollars, clHomeSetting, clPetSpeed, clTimelineChart, dimOverlay, flBatteryLevel,
            flHomeShowing, homeSetting1, homeSetting1Point5, homeSetting2, homeSetting2Point5, ibHomeBack,
            ibLteCollarBack, ibLteCollarSetting, ivBatteryLevel, llCollarsList, llDeviceDropdown, llNavigationBottomCircles, llSettingRowGroup, llZoneDropdown,
            nsvBottom, pbGreenZoneSpeed, pbMaxSpeed, psOverlappedAvatarsListViewWithCounter, rvBottomSheetCollars, tvBatteryLevel, tvBatteryPercent, tvCollarNote, tvCurrentSpeed,
            tvDeviceSettingHomeCoordinates, tvDeviceSettingHomeName, tvDeviceSettingPetName, tvDeviceSettingTitle, tvPetSpeed, tvZoneDropdown,
            chargingStateView, guidedTourDimOverlay, guidedTourSpace, guidedTourView
        )
    }

    /**
     * Follows the same pattern as the home dashboard method with a different layout: inflate,
     * resolve nine children in order, then build the binding. invoke routes here only when variant
     * is 0.
     */
    fun createFragLteSwitchFenceBinding(fragment: Fragment): FragLteSwitchFenceBinding {
        // Inflated unattached, as in the home dashboard method; the fragment still needs a host
        // for its layoutInflater to work.
        val view = fragment.layoutInflater.inflate(2131558773, null, false)
        val id = 2131361924
        // The first missing ID here stops the method before later IDs are checked, so the message
        // names only that one.
        val btnCancel = ViewBindings.findChildViewById(view, id) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        val id1 = 2131361935
        val btnConfirm = ViewBindings.findChildViewById(view, id1) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        val id2 = 2131362710
        val dialogImageView = ViewBindings.findChildViewById(view, id2) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        val id3 = 2131362925
        val llInnerDialog = ViewBindings.findChildViewById(view, id3) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        val id4 = 2131363208
        val progressBar3 = ViewBindings.findChildViewById(view, id4) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")
        val id5 = 2131363378
        // This lookup expects the custom recycler type, so a standard RecyclerView under this ID
        // throws ClassCastException.
        val recommendationsRecyclerView = ViewBindings.findChildViewById(view, id5) as PsSDTRecyclerViewBottomFade?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")
        val id6 = 2131363504
        // Despite its name, this is a SwipeRefreshLayout found among the children. It is not the
        // inflated root, which the return below casts to ScrollView and passes first.
        val rootView = ViewBindings.findChildViewById(view, id6) as SwipeRefreshLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
        val id7 = 2131363720
        val themeSettingsSubTitle = ViewBindings.findChildViewById(view, id7) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id7)}")
        val id8 = 2131364029
        val tvDialogTitle = ViewBindings.findChildViewById(view, id8) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id8)}")
        // The arguments are positional again: the root must be a ScrollView, and the rest must
        // match the FragLteSwitchFenceBinding constructor's order. btnCancel and btnConfirm share
        // a type, so swapping them would compile and reverse the two buttons.
        return FragLteSwitchFenceBinding(
            view as ScrollView,
            btnCancel, btnConfirm, progressBar3, recommendationsRecyclerView, rootView, themeSettingsSubTitle
        )
    }
}
