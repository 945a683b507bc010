/*
 * Builds view-binding objects for four fragment layouts. Each path inflates a layout, finds every
 * required child view by id and type, and passes the views to a binding constructor. The integer
 * given at construction is fixed and selects the path in both inflate and invoke. A lookup either
 * returns a view of the declared class or stops inflation with an exception, so no binding is
 * built with a required view missing. The class also implements a one-argument function, so it can
 * be passed wherever a Function1 is expected; for variant 0 that function inflates nothing.
 */
package app.belnelix

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial

import app.ui.binding.FragScfChartBinding
import app.ui.binding.FragScfSettingsBinding
import app.ui.binding.FragScfTabActivityBinding
import app.ui.binding.FragScfTabSettingsBinding

import net.rensatix.platform.R
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/**
 * inflate maps 1, 2 and 3 to the activity tab, chart and settings layouts. Every other value, 0
 * included, goes to the tab settings layout. invoke handles 0 itself and sends every other value
 * to inflate.
 */
class BindingFactory(private val variant: Int) : Function1<Any?, Any> {
    /**
     * INSTANCE uses variant 0, so calling it as a function only runs the variant 0 branch of
     * invoke and never inflates a layout.
     */
    companion object { val INSTANCE = BindingFactory(0) }

    // Inflates the layout of this variant and binds its required views.
    fun inflate(fragment: Fragment): ViewBinding {
        // Each branch ends with a return inside let. Because let is inline, that return leaves
        // inflate itself. The when is used as a statement, and no value comes out of the let
        // blocks.
        when (variant) {
            // Inflating with a null parent and attachToRoot false gives a view tree that is not
            // attached to any parent here. The root's layout_ attributes are not resolved against
            // a container at this point.
            1 -> fragment.layoutInflater.inflate(R.layout.frag_scf_tab_activity, null, false).let {
                // id searches under this branch's inflated root and gives null when the id is not
                // found. Each branch declares its own copy because it captures that branch's root
                // through it.
                fun id(i: Int): View? = ViewBindings.findChildViewById<View>(it, i)

                // Every lookup follows this pattern. A missing id yields null, and the elvis
                // throws a NullPointerException whose message ends with the full resource name,
                // such as "Missing required view with ID: <package>:id/llScfActivityLoading". A
                // view that exists with another class fails the cast with a ClassCastException
                // before the elvis is reached.
                val llScfActivityLoading = id(R.id.llScfActivityLoading) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llScfActivityLoading)
                ))
                val recyclerView = id(R.id.recyclerView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.recyclerView)
                ))
                // The result is discarded. The lookup only makes inflation fail when the layout
                // has no TextView with this id, and the constructor below takes no argument for
                // it.
                id(R.id.tvScfActivityDate) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvScfActivityDate)
                ))
                val tvScfActivityEmpty = id(R.id.tvScfActivityEmpty) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvScfActivityEmpty)
                ))

                // Arguments are positional and must follow the binding constructor's order. The
                // root cast runs after all lookups, so a missing child view is reported before a
                // wrong root type would be.
                return FragScfTabActivityBinding(
                    it as LinearLayout,
                    llScfActivityLoading,
                    recyclerView,
                    tvScfActivityEmpty
                )
            }
            // This branch checks 34 ids in source order. When several views are missing, only the
            // first one checked appears in the exception message.
            2 -> fragment.layoutInflater.inflate(R.layout.frag_scf_chart, null, false).let {
                fun id(i: Int): View? = ViewBindings.findChildViewById<View>(it, i)

                val llBatteryAlert = id(R.id.llBatteryAlert) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llBatteryAlert)
                ))
                val chart = id(R.id.chart) as LineChart? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.chart)
                ))
                val chartContainer = id(R.id.chartContainer) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.chartContainer)
                ))
                // The back button lookup needs the layout to inflate this exact custom view class;
                // any other view with the same id fails the cast.
                val ibBackContainer = id(R.id.ibBackContainer) as PsArrowBackButtonView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.ibBackContainer)
                    )
                )
                val ivItemImage = id(R.id.ivItemImage) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.ivItemImage)
                ))
                val ivItemImageClean = id(R.id.ivItemImageClean) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.ivItemImageClean)
                ))
                val ivScfChartCleanNoneInRake = id(R.id.ivScfChartCleanNoneInRake) as ImageView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.ivScfChartCleanNoneInRake)
                    )
                )
                val rlTabsCurve = id(R.id.rlTabsCurve) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.rlTabsCurve)
                ))
                val ivTabsCurveRight = id(R.id.ivTabsCurveRight) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.ivTabsCurveRight)
                ))
                val llDataSynced = id(R.id.llDataSynced) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDataSynced)
                ))
                // llDivider1 to llDivider6 are all LinearLayouts and fill consecutive positional
                // slots. Swapping two of them still compiles but binds the wrong view.
                val llDivider1 = id(R.id.llDivider1) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDivider1)
                ))
                val llDivider2 = id(R.id.llDivider2) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDivider2)
                ))
                val llDivider3 = id(R.id.llDivider3) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDivider3)
                ))
                // llDivider4 is only checked for presence and type. Its view is not passed to the
                // binding, which goes from llDivider3 straight to llDivider5.
                id(R.id.llDivider4) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDivider4)
                ))
                val llDivider5 = id(R.id.llDivider5) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDivider5)
                ))
                val llDivider6 = id(R.id.llDivider6) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDivider6)
                ))
                val llLitterBoxFull = id(R.id.llLitterBoxFull) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llLitterBoxFull)
                ))
                val tvBatteryAlertMessage = id(R.id.tvBatteryAlertMessage) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvBatteryAlertMessage)
                ))
                val tvCurrentBatteryLevel = id(R.id.tvCurrentBatteryLevel) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvCurrentBatteryLevel)
                ))
                val tvDataSyncedDescription = id(R.id.tvDataSyncedDescription) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvDataSyncedDescription)
                ))
                // This root cast sits between lookups. It throws a ClassCastException unless the
                // layout's top view is a RelativeLayout, and the lookups above it have already run
                // by then.
                val root = it as RelativeLayout
                // rlLoading is only checked and its found view is dropped. The constructor call
                // below passes root both as the first argument and again right after
                // tvDataSyncedDescription.
                id(R.id.rlLoading) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.rlLoading)
                ))
                val llHealthEventSync = id(R.id.llHealthEventSync) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llHealthEventSync)
                ))
                val rlInfoContainer = id(R.id.rlInfoContainer) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.rlInfoContainer)
                ))
                // This view must inflate as a ConstraintLayout, unlike the RelativeLayout lookups
                // around it; otherwise the cast throws.
                val rlScfChartOperationModeCalibration = id(R.id.rlScfChartOperationModeCalibration) as ConstraintLayout? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.rlScfChartOperationModeCalibration)
                    )
                )
                val tvBatteryAlertTitle = id(R.id.tvBatteryAlertTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvBatteryAlertTitle)
                ))
                val tvItemType = id(R.id.tvItemType) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvItemType)
                ))
                // tvItemTypeClean is only checked for presence and type and is not passed to the
                // binding.
                id(R.id.tvItemTypeClean) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvItemTypeClean)
                ))
                val tvMin = id(R.id.tvMin) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvMin)
                ))
                // tvNumbersGap1 to tvNumbersGap5 are all TextViews in consecutive slots. Their
                // order here must match the constructor, because swapping two compiles without
                // error.
                val tvNumbersGap1 = id(R.id.tvNumbersGap1) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvNumbersGap1)
                ))
                val tvNumbersGap2 = id(R.id.tvNumbersGap2) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvNumbersGap2)
                ))
                val tvNumbersGap3 = id(R.id.tvNumbersGap3) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvNumbersGap3)
                ))
                val tvNumbersGap4 = id(R.id.tvNumbersGap4) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvNumbersGap4)
                ))
                val tvNumbersGap5 = id(R.id.tvNumbersGap5) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvNumbersGap5)
                ))
                val tvScfSettingsItemTitle = id(R.id.tvScfSettingsItemTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvScfSettingsItemTitle)
                ))

                // 33 arguments are passed. root appears first and again as the 21st argument. The
                // other 31 are the kept lookups, in the order they were checked; llDivider4,
                // rlLoading and tvItemTypeClean are left out.
                return FragScfChartBinding(
                    root,
                    llBatteryAlert,
                    chart,
                    chartContainer,
                    ibBackContainer,
                    ivItemImage,
                    ivItemImageClean,
                    ivScfChartCleanNoneInRake,
                    rlTabsCurve,
                    ivTabsCurveRight,
                    llDataSynced,
                    llDivider1,
                    llDivider2,
                    llDivider3,
                    llDivider5,
                    llDivider6,
                    llLitterBoxFull,
                    tvBatteryAlertMessage,
                    tvCurrentBatteryLevel,
                    tvDataSyncedDescription,
                    root,
                    llHealthEventSync,
                    rlInfoContainer,
                    rlScfChartOperationModeCalibration,
                    tvBatteryAlertTitle,
                    tvItemType,
                    tvMin,
                    tvNumbersGap1,
                    tvNumbersGap2,
                    tvNumbersGap3,
                    tvNumbersGap4,
                    tvNumbersGap5,
                    tvScfSettingsItemTitle
                )
            }
            // The settings layout checks 16 ids. Its root is cast to ScrollView only at the
            // constructor call, after every lookup has passed.
            3 -> fragment.layoutInflater.inflate(R.layout.frag_scf_settings, null, false).let {
                fun id(i: Int): View? = ViewBindings.findChildViewById<View>(it, i)

                val llAlerts = id(R.id.llAlerts) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llAlerts)
                ))
                // This button must inflate as a MaterialButton, or the cast throws.
                val btnScfSettingsDeleteThing = id(R.id.btnScfSettingsDeleteThing) as MaterialButton? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.btnScfSettingsDeleteThing)
                    )
                )
                val llSetCalibration = id(R.id.llSetCalibration) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llSetCalibration)
                ))
                val scfSettingsLayoutChangeVolume = id(R.id.scfSettingsLayoutChangeVolume) as LinearLayout? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.scfSettingsLayoutChangeVolume)
                    )
                )
                // scfSettingsLayoutLogout, llLegal, tvChangeVolume and tvLegalTitle are only
                // checked. The logout title and description views are passed on, but this
                // container is not.
                id(R.id.scfSettingsLayoutLogout) as LinearLayout? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.scfSettingsLayoutLogout)
                    )
                )
                id(R.id.llLegal) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llLegal)
                ))
                val tvLogoutDescription = id(R.id.tvLogoutDescription) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvLogoutDescription)
                ))
                val tvLogoutTitle = id(R.id.tvLogoutTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvLogoutTitle)
                ))
                val rlSettingFeedback = id(R.id.rlSettingFeedback) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.rlSettingFeedback)
                ))
                val rlPetDetectionAlertSetting = id(R.id.rlPetDetectionAlertSetting) as RelativeLayout? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.rlPetDetectionAlertSetting)
                    )
                )
                // Both pet detection switches must inflate as SwitchMaterial. They go into
                // adjacent slots of the same type, lights first and then sound.
                val switchPetDetectionLights = id(R.id.switchPetDetectionLights) as SwitchMaterial? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.switchPetDetectionLights)
                    )
                )
                val switchPetDetectionSound = id(R.id.switchPetDetectionSound) as SwitchMaterial? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.switchPetDetectionSound)
                    )
                )
                id(R.id.tvChangeVolume) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.tvChangeVolume)
                    )
                )
                id(R.id.tvLegalTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvLegalTitle)
                ))
                val tvPetDetectionAlertButton = id(R.id.tvPetDetectionAlertButton) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.tvPetDetectionAlertButton)
                    )
                )
                val tvSettingFeedback = id(R.id.tvSettingFeedback) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvSettingFeedback)
                ))

                // The 13 arguments are the ScrollView root followed by the 12 kept views, in the
                // order they were looked up.
                return FragScfSettingsBinding(
                    it as ScrollView,
                    llAlerts,
                    btnScfSettingsDeleteThing,
                    llSetCalibration,
                    scfSettingsLayoutChangeVolume,
                    tvLogoutDescription,
                    tvLogoutTitle,
                    rlSettingFeedback,
                    rlPetDetectionAlertSetting,
                    switchPetDetectionLights,
                    switchPetDetectionSound,
                    tvPetDetectionAlertButton,
                    tvSettingFeedback
                )
            }
            else -> fragment.layoutInflater.inflate(R.layout.frag_scf_tab_settings, null, false).let {
                // The fallback branch serves variant 0 and every number other than 1, 2 and 3. It
                // checks 14 ids under the tab settings root.
                fun id(i: Int): View? = ViewBindings.findChildViewById<View>(it, i)

                val ivAddPet = id(R.id.ivAddPet) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.ivAddPet)
                ))
                (id(R.id.llDividerBottom) ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDividerBottom)
                ))) as LinearLayout
                // llDividerTop is found but never cast, so a view of any class passes and only a
                // missing id throws. The llDividerBottom lookup above tests for null before
                // casting. A missing view there still throws a NullPointerException and a wrong
                // class a ClassCastException, the same outcomes as the other lookups.
                id(R.id.llDividerTop) ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llDividerTop)
                ))
                // The six card lookups from here on must each inflate as a MaterialCardView. They
                // are passed in this same order.
                val llApplicationLogs = id(R.id.llApplicationLogs) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llApplicationLogs)
                ))
                val llChangePassword = id(R.id.llChangePassword) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llChangePassword)
                ))
                val llInviteFriend = id(R.id.llInviteFriend) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llInviteFriend)
                ))
                val llPetSetting = id(R.id.llPetSetting) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llPetSetting)
                ))
                val llScfCloudSettings = id(R.id.llScfCloudSettings) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.llScfCloudSettings)
                ))
                val llScfDeleteAllData = id(R.id.llScfDeleteAllData) as MaterialCardView? ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        it.resources.getResourceName(R.id.llScfDeleteAllData)
                    )
                )
                // tvAccountTitle, tvAppTitle and tvVersion are only checked for presence and type
                // and are not bound.
                id(R.id.tvAccountTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvAccountTitle)
                ))
                id(R.id.tvAppTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvAppTitle)
                ))
                val tvAddPetTitle = id(R.id.tvAddPetTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvAddPetTitle)
                ))
                val tvPetSettingTitle = id(R.id.tvPetSettingTitle) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvPetSettingTitle)
                ))
                id(R.id.tvVersion) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(
                    it.resources.getResourceName(R.id.tvVersion)
                ))

                // The ScrollView root comes first, then ivAddPet, the six cards and the two title
                // TextViews, 10 arguments in all.
                return FragScfTabSettingsBinding(
                    it as ScrollView,
                    ivAddPet,
                    llApplicationLogs,
                    llChangePassword,
                    llInviteFriend,
                    llPetSetting,
                    llScfCloudSettings,
                    llScfDeleteAllData,
                    tvAddPetTitle,
                    tvPetSettingTitle
                )
            }
        }
    }

    /**
     * For variant 0, p1 must be a Number. Its toInt result is discarded and Unit is returned, so 5
     * and 2.7 both give Unit, while null or a non-Number makes the cast throw. Every other variant
     * requires a Fragment and returns the ViewBinding that inflate builds.
     */
    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                (p1 as Number).toInt()
                return Unit
            }
            else -> return inflate(p1 as Fragment)
        }
    }
}
