/*
 * Turns a fragment into a view binding by inflating one of several layouts, checking that its
 * required child views exist, and wrapping them in the matching binding class. The integer
 * variant, fixed at construction, picks the layout, and variant 0 configures an alert dialog
 * builder instead. Each layout branch follows the same path: it inflates with no parent, looks up
 * the children one by one in a fixed order, and stops at the first missing one. It then throws a
 * NullPointerException naming that view's resource. Some branches also build nested bindings from
 * sub-views found along the way.
 */
package app.peltalin

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.R.id
import app.R.layout
import app.R.string
import app.renrenia.DismissOnClickListener
import app.ui.binding.CardItemBinding
import app.ui.binding.CsdActivitiesTabBinding
import app.ui.binding.CsdDashboardTabSettingsBinding
import app.ui.binding.CsdStandardDoorTabBinding
import app.ui.binding.DashboardCardBinding
import app.ui.binding.DetailBinding
import app.ui.binding.FragCsdDashboardTabPrisaNoBinding
import app.ui.binding.ProfileItemBinding
import app.ui.binding.ScrollRootBinding
import app.ui.binding.SettingRowBinding2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import app.util3.CodeHelpers
import app.dialog.AlertDialogBuilder

/**
 * A single function object serves as a dialog configurer or a binding factory, depending on
 * variant. Variant 0 configures the dialog. Variants 1 to 5 pick specific layouts, and every other
 * value falls through to the standard door tab layout.
 */
internal class FragmentBindingFactory(
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * Routes on variant alone. For 0 the input must be an AlertDialogBuilder. For any other value
     * it must be a Fragment, and the call delegates to createBinding. A wrong input type fails at
     * the cast with a ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> {
            // The builder is changed in place, and nothing is returned to the caller except Unit.
            val builder = input as AlertDialogBuilder
            builder.setTitle(
                string.csd_dialog_manual_add_title,
            )
            builder.setMessage(
                string.csd_dialog_manual_add_message,
            )
            // Only a negative button is set here, so the dialog gets no positive action from this
            // code.
            builder.setNegativeButton(
                string.csd_btn_cancel,
                DismissOnClickListener(3)
            )
            // Unit is yielded explicitly because invoke must return Any?, and the dialog branch
            // has no binding to hand back.
            Unit
        }

        else -> createBinding(
            input as Fragment,
        )
    }

    /**
     * Has no case for variant 0. Calling it directly on a variant-0 instance therefore reaches the
     * else branch and inflates the standard door tab. Each branch either returns a fully populated
     * binding or throws. No partial binding ever escapes.
     */
    fun createBinding(
        thisRef: Fragment,
    ): ViewBinding {
        when (variant) {
        4 -> {
            // Inflating with a null root and attachToRoot false returns the layout's own root,
            // detached from any parent. The casts below then depend on that root's type.
            val view: View = CodeHelpers.getLayoutInflater(
                thisRef, "f", "getLayoutInflater(...)"
            ).inflate(
                layout.frag_csd_dashboard_tab_settings, /* root = */ null,  /* attachToRoot = */false
            )
            // Every failing check below assigns missingId before breaking, so in this branch the
            // initial value is never the one reported.
            var missingId: Int = id.status_card
            // The do/while(false) runs once and exists only so that each failed lookup can break
            // out to the shared throw after the loop. Only a complete set of views reaches the
            // return inside it.
            do {
                // The root cast runs before any lookup. A layout whose root is not a ScrollView
                // fails here with a ClassCastException rather than the missing-view
                // NullPointerException.
                val composeView: ScrollView = view as ScrollView
                // findViewById searches the root and its descendants. Checks run in source order,
                // so when several views are absent, only the first one in this sequence is
                // reported.
                val statusCard: MaterialCardView? = view.findViewById(
                    id.status_card
                )
                if (statusCard == null) {
                    missingId = id.status_card
                    break
                }
                val statusTitle: MaterialCardView? = view.findViewById(
                    id.status_title
                )
                if (statusTitle == null) {
                    missingId = id.status_title
                    break
                }
                val statusSubtitle: MaterialCardView? = view.findViewById(
                    id.status_subtitle
                )
                if (statusSubtitle == null) {
                    missingId = id.status_subtitle
                    break
                }
                val controlsCard: MaterialCardView? = view.findViewById(
                    id.controls_card
                )
                if (controlsCard == null) {
                    missingId = id.controls_card
                    break
                }
                val batteryCard: MaterialCardView? = view.findViewById(
                    id.battery_card
                )
                if (batteryCard == null) {
                    missingId = id.battery_card
                    break
                }
                val alarmCard: MaterialCardView? = view.findViewById(
                    id.alarm_card
                )
                if (alarmCard == null) {
                    missingId = id.alarm_card
                    break
                }
                val centralLockCard: MaterialCardView? = view.findViewById(
                    id.central_lock_card
                )
                if (centralLockCard == null) {
                    missingId = id.central_lock_card
                    break
                }
                // The divider is fetched as a plain View because only its presence is checked. It
                // is not handed to the binding.
                val centralLockDivider: View? = view.findViewById(
                    id.central_lock_divider
                )
                if (centralLockDivider == null) {
                    missingId = id.central_lock_divider
                    break
                }
                val fpCard: MaterialCardView? = view.findViewById(
                    id.fp_app_lock_card
                )
                if (fpCard == null) {
                    missingId = id.fp_app_lock_card
                    break
                }
                val fpIcon: ImageView? = view.findViewById(
                    id.fp_icon
                )
                if (fpIcon == null) {
                    missingId = id.fp_icon
                    break
                }
                val fpAction: AppCompatImageView? = view.findViewById(
                    id.fp_action
                )
                if (fpAction == null) {
                    missingId = id.fp_action
                    break
                }
                val otpContainer: LinearLayout? = view.findViewById(
                    id.otp_status_container
                )
                if (otpContainer == null) {
                    missingId = id.otp_status_container
                    break
                }
                val otpIndicator: LinearLayout? = view.findViewById(
                    id.otp_status_indicator
                )
                if (otpIndicator == null) {
                    missingId = id.otp_status_indicator
                    break
                }
                val otpActions: LinearLayout? = view.findViewById(
                    id.otp_actions
                )
                if (otpActions == null) {
                    missingId = id.otp_actions
                    break
                }
                val otpStatusRow: LinearLayout? = view.findViewById(
                    id.otp_status_row
                )
                if (otpStatusRow == null) {
                    missingId = id.otp_status_row
                    break
                }
                val otpSubtitle: LinearLayout? = view.findViewById(
                    id.otp_credential_subtitle
                )
                if (otpSubtitle == null) {
                    missingId = id.otp_credential_subtitle
                    break
                }
                val hapticCard: MaterialCardView? = view.findViewById(
                    id.haptic_feedback_card
                )
                if (hapticCard == null) {
                    missingId = id.haptic_feedback_card
                    break
                }
                val bleCard: MaterialCardView? = view.findViewById(
                    id.ble_connection_card
                )
                if (bleCard == null) {
                    missingId = id.ble_connection_card
                    break
                }
                val bleDivider: SwitchMaterial? = view.findViewById(
                    id.ble_connection_divider
                )
                if (bleDivider == null) {
                    missingId = id.ble_connection_divider
                    break
                }
                val devMenuContainer: LinearLayout? = view.findViewById(
                    id.developer_menu_container
                )
                if (devMenuContainer == null) {
                    missingId = id.developer_menu_container
                    break
                }
                val devMenuCard: AppCompatTextView? = view.findViewById(
                    id.delete_device_card
                )
                if (devMenuCard == null) {
                    missingId = id.delete_device_card
                    break
                }
                // Only some of the verified views go into the binding. The status card and title,
                // the central lock divider, every otp view and the developer menu container are
                // checked for presence only, yet still abort construction when absent.
                return CsdDashboardTabSettingsBinding(
                    composeView,
                    statusSubtitle,
                    controlsCard,
                    batteryCard,
                    alarmCard,
                    centralLockCard,
                    fpCard,
                    fpIcon,
                    fpAction,
                    hapticCard,
                    bleCard,
                    bleDivider,
                    devMenuCard,
                )
            } while (false)
            // getResourceName returns the qualified "package:type/entry" form. A missing alarm
            // card would therefore produce a message ending in its full id/alarm_card name rather
            // than a bare integer.
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }

        1 -> {
            val view: View = CodeHelpers.getLayoutInflater(
                thisRef, "f", "getLayoutInflater(...)"
            ).inflate(
                layout.frag_csd_activities_tab, /* root = */ null,  /* attachToRoot = */false
            )
            // Every failing check in this branch assigns missingId before breaking, so the initial
            // value only matches the first check by coincidence.
            var missingId: Int = id.activities_container
            do {
                // The activities layout root must be a LinearLayout. That cast happens before any
                // child lookup.
                val composeView: LinearLayout = view as LinearLayout
                val listContainer: LinearLayout? = view.findViewById(
                    id.activities_container
                )
                if (listContainer == null) {
                    missingId = id.activities_container
                    break
                }
                val activitiesList: RecyclerView? = view.findViewById(
                    id.activities_list
                )
                if (activitiesList == null) {
                    missingId = id.activities_list
                    break
                }
                val refreshLayout: SwipeRefreshLayout? = view.findViewById(
                    id.activities_swipe_refresh
                )
                if (refreshLayout == null) {
                    missingId = id.activities_swipe_refresh
                    break
                }
                val dateHeaderText: TextView? = view.findViewById(
                    id.text_activities_date_header
                )
                if (dateHeaderText == null) {
                    missingId = id.text_activities_date_header
                    break
                }
                val totalCountText: TextView? = view.findViewById(
                    id.text_activities_total_count
                )
                if (totalCountText == null) {
                    missingId = id.text_activities_total_count
                    break
                }
                // The date header text is required to exist but is not passed on. Only the total
                // count text reaches the binding.
                return CsdActivitiesTabBinding(
                    composeView,
                    listContainer,
                    activitiesList,
                    refreshLayout,
                    totalCountText,
                )
            } while (false)
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }

        3 -> {
            // Declared nullable so that the explicit check below can turn a null result into a
            // NullPointerException labelled "rootView".
            val view: View? = CodeHelpers.getLayoutInflater(
                thisRef, "f", "getLayoutInflater(...)"
            ).inflate(
                layout.dialog_manual_add_credential, /* root = */ null,  /* attachToRoot = */false
            )
            if (view == null) throw NullPointerException("rootView")
            // This layout has no required children. The binding wraps only the root, which must be
            // a ScrollView or the cast throws.
            return ScrollRootBinding(
                view as ScrollView,
            )
        }

        2 -> {
            val view: View = CodeHelpers.getLayoutInflater(
                thisRef, "f", "getLayoutInflater(...)"
            ).inflate(
                layout.activity_detail, /* root = */ null,  /* attachToRoot = */false
            )
            // As in the other branches, each failure reassigns missingId, so the first lookup's id
            // doubling as the initial value has no effect on reporting.
            var missingId: Int = id.bottom_action_layout
            do {
                val composeView: ScrollView = view as ScrollView
                // The view behind bottom_action_layout is expected to be a MaterialButton. It is
                // passed to DetailBinding as its second argument.
                val text: MaterialButton? = view.findViewById(
                    id.bottom_action_layout
                )
                if (text == null) {
                    missingId = id.bottom_action_layout
                    break
                }
                val btnAdd: AppCompatImageView? = view.findViewById(
                    id.btn_add_card
                )
                if (btnAdd == null) {
                    missingId = id.btn_add_card
                    break
                }
                val devices: RecyclerView? = view.findViewById(
                    id.devices_recycler
                )
                if (devices == null) {
                    missingId = id.devices_recycler
                    break
                }
                val pageTitle: TextView? = view.findViewById(
                    id.page_title
                )
                if (pageTitle == null) {
                    missingId = id.page_title
                    break
                }
                // All four children are passed in lookup order after the ScrollView root.
                return DetailBinding(
                    composeView,
                    text,
                    btnAdd,
                    devices,
                    pageTitle,
                )
            } while (false)
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }

        5 -> {
            val view: View = CodeHelpers.getLayoutInflater(
                thisRef, "f", "getLayoutInflater(...)"
            ).inflate(
                layout.frag_csd_dashboard_tab_smart_door, /* root = */ null,  /* attachToRoot = */false
            )
            // Stays on the title id when only the title view is missing.
            var missingId: Int = id.title
            do {
                // This smart door layout must have a CoordinatorLayout root. The standard door
                // branch below expects a ConstraintLayout instead.
                val composeView: CoordinatorLayout = view as CoordinatorLayout
                val actionButton:
                    FrameLayout? = view.findViewById(
                    id.action_button
                )
                if (actionButton == null) {
                    missingId = id.action_button
                    break
                }
                val lockBottom:
                    FloatingActionButton? = view.findViewById(
                    id.btn_lock_bottom
                )
                if (lockBottom == null) {
                    missingId = id.btn_lock_bottom
                    break
                }
                val dashboardContainer:
                    ConstraintLayout? = view.findViewById(
                    id.dashboard_container
                )
                if (dashboardContainer == null) {
                    missingId = id.dashboard_container
                    break
                }
                val autoLockCard: View? = view.findViewById(
                    id.auto_lock_card
                )
                if (autoLockCard == null) {
                    missingId = id.auto_lock_card
                    break
                }
                // The nested binding is built as soon as its card is found, before the remaining
                // checks. If a later view is missing, this binding is simply dropped when the loop
                // breaks.
                val autoLockItemBinding:
                    DashboardCardBinding = DashboardCardBinding.bind(
                    autoLockCard
                )
                // The auto unlock card is passed as a raw View, with no nested binding built over
                // it.
                val autoUnlockCard: View? = view.findViewById(
                    id.auto_unlock_card
                )
                if (autoUnlockCard == null) {
                    missingId = id.auto_unlock_card
                    break
                }
                val callbackCard: CardView? = view.findViewById(
                    id.callback_card
                )
                if (callbackCard == null) {
                    missingId = id.callback_card
                    break
                }
                val chargingCard: CardView? = view.findViewById(
                    id.charging_card
                )
                if (chargingCard == null) {
                    missingId = id.charging_card
                    break
                }
                val connectionView:
                    RelativeLayout? = view.findViewById(
                    id.connection_view
                )
                if (connectionView == null) {
                    missingId = id.connection_view
                    break
                }
                val countdownView: View? = view.findViewById(
                    id.countdown_view
                )
                if (countdownView == null) {
                    missingId = id.countdown_view
                    break
                }
                val create:
                    FrameLayout? = view.findViewById(
                    id.create
                )
                if (create == null) {
                    missingId = id.create
                    break
                }
                // The dot view is verified but not stored in the resulting binding. Its absence
                // still aborts with id.dot reported.
                val dot: ImageView? = view.findViewById(
                    id.dot
                )
                if (dot == null) {
                    missingId = id.dot
                    break
                }
                val smartLockDot: View? = view.findViewById(
                    id.smart_lock_dot
                )
                if (smartLockDot == null) {
                    missingId = id.smart_lock_dot
                    break
                }
                // The four buttons below are searched only inside the smart lock dot, not across
                // the whole layout. A button with the same id elsewhere in the tab would not
                // satisfy these checks.
                val dotView: View = smartLockDot
                val btnUnlock: MaterialButton? = dotView.findViewById(
                    id.btn_unlock
                )
                if (btnUnlock == null) {
                    // These nested misses throw at once instead of breaking, so missingId is
                    // bypassed. The message names the button's own id, resolved through the dot
                    // view's resources.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            dotView.resources.getResourceName(id.btn_unlock)
                        )
                    )
                }
                val btnArrive: MaterialButton? = dotView.findViewById(
                    id.btn_arrive
                )
                if (btnArrive == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            dotView.resources.getResourceName(id.btn_arrive)
                        )
                    )
                }
                val btnOpenClose: MaterialButton? = dotView.findViewById(
                    id.btn_open_close
                )
                if (btnOpenClose == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            dotView.resources.getResourceName(id.btn_open_close)
                        )
                    )
                }
                val btnLock: MaterialButton? = dotView.findViewById(
                    id.btn_lock
                )
                if (btnLock == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            dotView.resources.getResourceName(id.btn_lock)
                        )
                    )
                }
                // The smart lock dot's root must be a LinearLayout. The cast runs only after all
                // four buttons are found.
                val smartLockDotBinding:
                    CardItemBinding = CardItemBinding(
                    dotView as LinearLayout,
                    btnUnlock,
                    btnArrive,
                    btnOpenClose,
                    btnLock,
                )
                val tapRow: View? = view.findViewById(
                    id.tap_to_switch_row
                )
                if (tapRow == null) {
                    missingId = id.tap_to_switch_row
                    break
                }
                // The tap-to-switch row is wrapped with bindCompact rather than bind, the same
                // call the standard door branch uses for this row.
                val tapToSwitchRowBinding:
                    DashboardCardBinding = DashboardCardBinding.bindCompact(
                    tapRow
                )
                val content: View? = view.findViewById(
                    id.content
                )
                if (content == null) {
                    missingId = id.content
                    break
                }
                // The content view becomes a header-style ProfileItemBinding, and only that nested
                // binding, not the raw view, is passed on.
                val contentBinding: ProfileItemBinding = ProfileItemBinding.bindHeader(
                    content
                )
                val widgetContainer:
                    ConstraintLayout? = view.findViewById(
                    id.widget_container
                )
                if (widgetContainer == null) {
                    missingId = id.widget_container
                    break
                }
                val orderingList:
                    RecyclerView? = view.findViewById(
                    id.ordering_list
                )
                if (orderingList == null) {
                    missingId = id.ordering_list
                    break
                }
                val recyclerView: RecyclerView? = view.findViewById(
                    id.recyclerview
                )
                if (recyclerView == null) {
                    missingId = id.recyclerview
                    break
                }
                val remainingDays: TextView? = view.findViewById(
                    id.remaining_days
                )
                if (remainingDays == null) {
                    missingId = id.remaining_days
                    break
                }
                val arrowTempShowRow: View? = view.findViewById(
                    id.row_header_arrow_temp_show
                )
                if (arrowTempShowRow == null) {
                    missingId = id.row_header_arrow_temp_show
                    break
                }
                // The header arrow row must be a CardView, and the cast fails with a
                // ClassCastException otherwise. The constant 1 is passed through unchanged as the
                // second constructor argument.
                val rowHeaderArrowTempShowBinding:
                    SettingRowBinding2 = SettingRowBinding2(
                    arrowTempShowRow as CardView,
                    1,
                )
                // The title is checked last and never stored. Because no earlier check failed,
                // missingId still holds its starting value when this break is taken.
                if (view.findViewById<TextView>(
                        id.title
                    ) == null
                ) break
                // Nested bindings take the place of their raw views in this constructor. These are
                // the auto lock card, smart lock dot, tap row, content and header arrow row.
                return FragCsdDashboardTabPrisaNoBinding(
                    composeView,
                    actionButton,
                    lockBottom,
                    dashboardContainer,
                    autoLockItemBinding,
                    autoUnlockCard,
                    callbackCard,
                    chargingCard,
                    connectionView,
                    countdownView,
                    create,
                    smartLockDotBinding,
                    tapToSwitchRowBinding,
                    contentBinding,
                    widgetContainer,
                    orderingList,
                    recyclerView,
                    remainingDays,
                    rowHeaderArrowTempShowBinding,
                )
            } while (false)
            // This shared throw handles every break in the branch. The nested button failures
            // above have already thrown on their own.
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }

        else -> {
            // Reached for variant 0 when createBinding is called directly, and for any value
            // outside 0 to 5, including negatives.
            val view: View = CodeHelpers.getLayoutInflater(
                thisRef, "f", "getLayoutInflater(...)"
            ).inflate(
                layout.frag_csd_standard_door_tab, /* root = */ null,  /* attachToRoot = */false
            )
            // Stays on the title id when only the title view is missing.
            var missingId: Int = id.title
            do {
                // Unlike the other branches, the root is not cast up front. The ConstraintLayout
                // cast waits until the return, after every child check has passed.
                val lockBottom: FloatingActionButton? = view.findViewById(
                    id.btn_lock_bottom
                )
                if (lockBottom == null) {
                    missingId = id.btn_lock_bottom
                    break
                }
                val dashboardContainer: ConstraintLayout? = view.findViewById(
                    id.dashboard_container
                )
                if (dashboardContainer == null) {
                    missingId = id.dashboard_container
                    break
                }
                val connectionView: RelativeLayout? = view.findViewById(
                    id.connection_view
                )
                if (connectionView == null) {
                    missingId = id.connection_view
                    break
                }
                // Like the title check, this only tests for presence. The dot view is not kept.
                if (view.findViewById<ImageView>(
                        id.dot
                    ) == null
                ) {
                    missingId = id.dot
                    break
                }
                val tapRow: View? = view.findViewById(
                    id.tap_to_switch_row
                )
                if (tapRow == null) {
                    missingId = id.tap_to_switch_row
                    break
                }
                // bindCompact is applied to the tap row immediately, so its own requirements are
                // enforced before the content lookup.
                val tapToSwitchRowBinding: DashboardCardBinding = DashboardCardBinding.bindCompact(
                    tapRow
                )
                val content: View? = view.findViewById(
                    id.content
                )
                if (content == null) {
                    missingId = id.content
                    break
                }
                val contentBinding: ProfileItemBinding = ProfileItemBinding.bindHeader(
                    content
                )
                // This lookup uses a literal resource id rather than a generated constant. Its
                // failure is still reported through getResourceName, like the named ids.
                val labelText: TextView? = view.findViewById(
                    2131363734
                )
                if (labelText == null) {
                    missingId = 2131363734
                    break
                }
                if (view.findViewById<TextView>(
                        id.title
                    ) == null
                ) break
                // A root that is not a ConstraintLayout throws a ClassCastException only after all
                // children have been found.
                return CsdStandardDoorTabBinding(
                    view as ConstraintLayout,
                    lockBottom,
                    dashboardContainer,
                    connectionView,
                    tapToSwitchRowBinding,
                    contentBinding,
                    labelText,
                )
            } while (false)
            // Reports whichever id the last break left in missingId. That is the title id when
            // only the title check failed.
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException(
                "Missing required view with ID: ".plus(resourceName)
            )
        }
        }
    }

    /**
     * Holds a shared variant-0 instance, so dialog configuration needs no new object per use.
     */
    companion object {
        /**
         * Passing this instance where a Fragment is expected would still route to the dialog
         * branch and fail at the AlertDialogBuilder cast.
         */
        val DIALOG_FACTORY = FragmentBindingFactory(
            0,
        )
    }
}
