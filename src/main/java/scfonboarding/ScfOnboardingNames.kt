package scfonboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base2.BaseMqttActivity
import net.rensatix.platform.R
import belnelix.onboarding.BluetoothErrorFragment
import belnelix.onboarding.ErrorConnectingFragment
import belnelix.onboarding.IntroOnboardFragment
import belnelix.onboarding.LocationErrorFragment
import belnelix.onboarding.ReprovisioningStep1Fragment

/*
 * The older litter box onboarding (ActBelneLixOnboarding) names its steps as scfonboarding.*;
 * they are the steps the current onboarding (ActScfOnboarding) shows for the same situations.
 */
typealias ScfBluetoothFragment = BluetoothErrorFragment
typealias ScfLocationFragment = LocationErrorFragment
typealias ScfErrorFragment = ErrorConnectingFragment
typealias ScfSetupStartFragment = IntroOnboardFragment
typealias ScfExistingDeviceFragment = ReprovisioningStep1Fragment

/**
 * Base of the older onboarding activity: the MQTT base (HiltBaseActivity.inject requires it) plus
 * the fragment helpers its steps use, and the answers of its connecting-error step (ScfErrorFragment).
 */
abstract class BaseScfOnboardingActivity : BaseMqttActivity(), belnelix.onboarding.ErrorConnectingFragmentListener {

    /** The error step's Retry: the error step closes, so the step before it (the Wi-Fi password) is tried again. */
    override fun onRetryPressed() {
        supportFragmentManager.popBackStack()
    }

    /** The error step's Exit ends the set-up. */
    override fun onExitPressed() {
        finish()
    }

    open val hasNavigationBar: Boolean
        get() = false

    /**
     * Adds [fragment] to [containerId] under [tag] with the given animations; with [removeExisting]
     * a fragment already held under the same tag is removed in the same transaction.
     */
    fun addFragment(
        activity: FragmentActivity,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        allowStateLoss: Boolean,
        removeExisting: Boolean,
        containerId: Int,
        inId: Int,
        outId: Int,
        popInId: Int,
        popOutId: Int
    ) {
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction().setCustomAnimations(inId, outId, popInId, popOutId)
        if (removeExisting) manager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        transaction.add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    /** Shows a prerequisite step in the onboarding container, on the back stack. */
    fun showFragment(fragment: Fragment) {
        val tag = fragment.javaClass.name
        supportFragmentManager.beginTransaction()
            .replace(R.id.parentContainer, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }
}

/**
 * Shows the next step of the litter box set-up in the set-up that runs it: the older one
 * (ActBelneLixOnboarding) with its own showFragment, the current one (ActScfOnboarding) with its.
 */
fun FragmentActivity.showStep(fragment: app.base2.BaseFragment) {
    if (this is net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding) showFragment(fragment)
    else (this as net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding).showFragment(fragment)
}

/** The connecting step: the device search. */
typealias ScfConnectingFragment = belnelix.onboarding.SearchingFragment

/**
 * Follows the onboarding's progress on [activity]: a failed step shows the error step, a lost BLE
 * link the connecting step, the configuration being published the progress dialog, and a device
 * ready to use ends the onboarding.
 */
class ScfOnboardingEventObserver(
    private val activity: net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding
) : androidx.lifecycle.Observer<Pair<device2.ProvisioningState, app.either.ActivityState>> {
    override fun onChanged(value: Pair<device2.ProvisioningState, app.either.ActivityState>) {
        val (state, outcome) = value
        if (outcome is app.either.Left) {
            activity.dismissProgressDialog()
            activity.showErrorFragment(outcome.value as? Throwable)
            return
        }
        when (state) {
            device2.ProvisioningState.ERROR,
            device2.ProvisioningState.BLE_ERROR_ONBOARDING,
            device2.ProvisioningState.BLE_ERROR_EXPIRED_BIRTH_CERTIFICATE -> {
                activity.dismissProgressDialog()
                activity.showErrorFragment(null)
            }
            device2.ProvisioningState.BLE_NOT_CONNECTED -> activity.showConnectingFragment()
            device2.ProvisioningState.PUBLISHING_CONFIG -> activity.showProgressDialog()
            device2.ProvisioningState.READY_TO_USE -> activity.onProvisioned()
            else -> Unit
        }
    }
}

/**
 * Back in the older litter box onboarding: a step on the back stack goes back to the one before;
 * from the first step (kept off the back stack) the activity closes with its exit transition.
 */
class ScfOnboardingListener(private val activity: FragmentActivity) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0) fragments.popBackStack() else activity.finishAfterTransition()
    }
}
