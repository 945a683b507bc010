/*
 * Adapts a one-argument call to one of several screen actions chosen by kind. The payload carries
 * the activity, fragment or function the action needs, and flag steers a yes/no choice inside it.
 * Kind 0 forwards the argument to a function payload, and kind 3 closes or advances a product
 * customization screen. Every other kind treats the argument as a dialog builder and fills in
 * title, message and one button through configureDialog. Because payload is cast per kind, kind
 * and payload type must match, or the first invocation throws ClassCastException.
 */
package app.schedule.ui

import app.dialog.AlertDialogBuilder
import app.base2.BaseMqttActivity as BaseFragmentHost
import app.renrenia.PriroBexFragment
import app.prirobex.customise.AssignPetFragment
import extensions.show
import app.zallelia.onboarding.FenceNameFragment
import app.zallelia.onboarding.GpsbDialogClickListener
import kotlin.jvm.internal.Lambda
import app.ui.BaseNavActivity
import app.ui.DismissClickListener
import net.rensatix.platform.R
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit
import app.ui.lte.LteCollarDetailsFragment
import app.fragments.ToolbarBaseActivity

/**
 * Merged one-argument lambda with a flag and a payload; [kind] selects the action:
 *   0: forward the argument to the payload callback
 *   3: close the customization screen or open the next page
 *   other: configure a confirmation dialog
 */
class DialogBuilderAction(
    private val kind: Int,
    private val payload: Any?,
    private val flag: Boolean
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * This secondary constructor only reorders the arguments, so the host activity becomes
     * payload.
     */
    constructor(host: BaseFragmentHost, flag: Boolean, kind: Int) : this(kind, host, flag)

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0: with the flag set, null values are forwarded as well
            0 -> {
                // With flag false a null argument is dropped; with flag true the function also
                // receives null.
                if (flag) {
                    (payload as kotlin.jvm.functions.Function1<Any?, *>).invoke(p1)
                } else if (p1 != null) {
                    (payload as kotlin.jvm.functions.Function1<Any?, *>).invoke(p1)
                }
            }
            1 -> configureDialog(p1 as AlertDialogBuilder)
            2 -> configureDialog(p1 as AlertDialogBuilder)
            // Kind 3: payload = ActCSDCustomizeProduct
            3 -> {
                val activity = payload as ActCSDCustomizeProduct
                // The MQTT service is stopped on both paths, before either finishing or moving on.
                activity.stopMqttService()
                if (flag) {
                    activity.finish()
                } else {
                    // The back button is shown again before the pet list opens. The cast
                    // throws if the toolbar view is not a PsArrowBackButtonView.
                    val backButton = activity.binding().toolbar.ivToolbarBack as PsArrowBackButtonView
                    backButton.show()
                    // The next page is the pet assignment screen for this product's thing name,
                    // opened with false as its second argument.
                    val fragment = AssignPetFragment.newInstance(activity.getThingName(), false)
                    activity.openFragment(fragment)
                }
            }
            4 -> configureDialog(p1 as AlertDialogBuilder)
            5 -> configureDialog(p1 as AlertDialogBuilder)
            else -> configureDialog(p1 as AlertDialogBuilder)
        }
    }

    /**
     * Each kind sets the shared title, a message and exactly one button, whose listener gets a
     * kind-specific mode number plus flag. Kinds 1 and 2 put the YES label on the negative button;
     * the others use the positive button.
     */
    fun configureDialog(builder: AlertDialogBuilder) {
        when (kind) {
            1 -> {
                val showDialog = builder
                showDialog.setTitle(R.string.DSPMSG_SINI)
                showDialog.setMessage(R.string.DSPMSG_SINM)
                val mActivity = payload as BaseNavActivity
                // Mode 0 pairs with BaseNavActivity here. Kind 2 uses mode 1 with
                // ToolbarBaseActivity, kind 5 uses mode 2 with LteCollarDetailsFragment, and the
                // fallback uses mode 3 with ActScfRemindersEdit.
                showDialog.setNegativeButton(R.string.YES,
                    DismissClickListener(0, mActivity, flag))
            }
            2 -> {
                val showDialog = builder
                showDialog.setTitle(R.string.DSPMSG_SINI)
                showDialog.setMessage(R.string.DSPMSG_SINM)
                val mActivity = payload as ToolbarBaseActivity
                showDialog.setNegativeButton(R.string.YES,
                    DismissClickListener(1, mActivity, flag))
            }
            5 -> {
                val showDialog = builder
                showDialog.setTitle(R.string.DSPMSG_SINI)
                showDialog.setMessage(R.string.DSPMSG_SINM)
                val showDialog2 = payload as LteCollarDetailsFragment
                showDialog.setPositiveButton(R.string.YES,
                    DismissClickListener(2, showDialog2, flag))
            }
            4 -> {
                val showDialog = builder
                showDialog.setTitle(R.string.DSPMSG_SINI)
                showDialog.setMessage(R.string.DSPMSG_SDSRF)
                val showDialog2 = payload as FenceNameFragment
                // Kind 4 has its own message, and flag picks both the positive label and the
                // GpsbDialogClickListener mode: true gives SNM_GPSB_YES with mode 0, and false
                // gives SNCRLRFSY with mode 1.
                if (flag) {
                    showDialog.setPositiveButton(R.string.SNM_GPSB_YES,
                        GpsbDialogClickListener(showDialog2, 0))
                } else {
                    showDialog.setPositiveButton(R.string.SNCRLRFSY,
                        GpsbDialogClickListener(showDialog2, 1))
                }
            }
            else -> {
                // payload = ActScfRemindersEdit
                val showDialog = builder
                val editActivity = payload as ActScfRemindersEdit
                // This fallback resolves the strings through the activity and passes text, while
                // the other branches pass resource ids. Any unlisted kind also lands here when the
                // method is called directly.
                showDialog.setTitle(editActivity.getString(R.string.DSPMSG_SINI))
                showDialog.setMessage(editActivity.getString(R.string.DSPMSG_SINM))
                showDialog.setPositiveButton(R.string.YES,
                    DismissClickListener(3, editActivity, flag))
            }
        }
    }
}
