/*
 * Bundles many small no-argument actions into one callable class. Each instance holds a selector
 * number and a target object, and invoke casts the target to the type that selector expects and
 * runs one action on it. Most branches read a thing name, flag or parcelable from a fragment's
 * arguments or an activity's intent and return it. Others start a screen, show the next onboarding
 * step, or call the directory service to remove a family member. The result type is Any?, so
 * callers must know which value their selector returns, and a target of the wrong type fails with
 * a ClassCastException at invoke time, not at construction.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.accountsettings.AccountNotificationsFragment
import app.accountsettings.FamilySharingEditFragment
import app.accountsettings.LegalSettingsFragment
import app.activity.feed.ActivityFeedAdapter
import app.ble.switchmap.OnboardingStepFragment
import app.dispatch.DispatchRunnable
import app.binding.InfoDialogFragment as ClickHandler
import app.fragment.hilt.SelreTraFragment
import app.fragment.hilt.SelreTraFragment2
import app.network.ApiDirectoryServiceFactory
import app.rensatix.reminders.ProductViewModelConsumer
import app.scf3.onboarding3.ManualNetworkFragment
import app.scf3.onboarding.Scf3BindingStepFragment as ThingOptionalFragment
import app.scf3.onboarding.Scf3InfoStepFragment as Scf3StartFragment
import app.belnelix.ReminderFragment
import app.belnelix.ScfTabFragment
import app.belnelix.ui.copy
import app.torsavo.addpets.SelectPetsFragment
import app.sdt.onboarding.BluetoothErrorFragment
import app.sdt.onboarding.ButtonLayoutFragment
import app.sdt.onboarding.PinSetupDialogFragment
import app.sdt.settings.RemoteDashboardFragment
import app.sdt.settings.SdtSettingsFragment
import app.settings.ui.PrimaryButtonFragment
import app.fenbeno.setup.NameCollarFragment
import app.selretra.onboarding.SelreTraWifiListFragment
import app.selretra.onboarding.WifiListCallback
import app.selretra.onboarding.WifiPasswordFragment
import app.pelvetec.AwsDrsSettingsFragment
import app.util3.getParcelableFromBundle
import app.util3.getParcelableFromIntent
import device.setup.SetupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util3.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel
import net.rensatix.platform.viewmodels.torsavo.dashboard.savePets
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.authentication.ActTermsAndConditions
import net.rensatix.platform.views.rensatix.settings.ActSettings
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import net.rensatix.platform.views.belnelix.onboarding.ActBelneLixOnboarding
import net.rensatix.platform.views.torsavo.dashboard.home.addpet.ActScf3AddPets
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsLinkedPet
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTCustomizeCollar
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding
import belnelix.onboarding.IntroOnboardFragment
import belnelix.onboarding.ScfObIntroFragment
import belnelix.settings.ScfWifiFragment

/**
 * No-arg callback that runs one of several actions on [target]; [kind] selects the action.
 */
class DispatchLambda(private val kind: Int, private val target: Any) : Lambda<Any?>(0), () -> Any? {
    /**
     * The selector is checked only when invoked; any number above 28, or below 0, falls to the
     * else branch and is handled as the AwsDrsSettingsFragment case.
     */
    override operator fun invoke(): Any? = when (kind) {
        // Returns the boolean stored under the hard-deny key, false if the key is absent;
        // requireArguments throws if the fragment has no arguments bundle.
        0 -> (target as ClickHandler).requireArguments().getBoolean("CONST_ARGS_IS_HARD_DENY")
        1 -> {
            val fragment = target as FamilySharingEditFragment
            (fragment.activity as ActSettings).showProgress(true)
            val viewModel: PsProductViewModel = fragment.productViewModel
            val member = fragment.member
            // Both subscriptions below are added to this view model's disposables, so they are
            // held with that view model's other subscriptions.
            val disposables = viewModel.disposables
            // Members who already joined are removed by id, pending invitations are cancelled by e-mail.
            if (member.status != "invited" && !member.userId.isBlank()) {
                // Work is subscribed on the io scheduler and results are delivered on the main
                // thread; ProductViewModelConsumer selectors 18 and 19 receive the removal's
                // result and error.
                ApiDirectoryServiceFactory.getService().deleteMemberFromAccount(member.userId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ProductViewModelConsumer(viewModel, 18), ProductViewModelConsumer(viewModel, 19))
                    .addTo(disposables)
            } else {
                // Reached when the status is "invited" or the user id is empty or whitespace;
                // selectors 20 and 21 receive this request's result and error.
                ApiDirectoryServiceFactory.getService().cancelMemberInviteFromAccount(member.email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ProductViewModelConsumer(viewModel, 20), ProductViewModelConsumer(viewModel, 21))
                    .addTo(disposables)
            }
            // Yields Unit so this branch still gives a value for the Any? result.
            Unit
        }
        2 -> {
            val fragment: Fragment = target as LegalSettingsFragment
            // The extras carry a link, a title taken from string resources and a legal type tag
            // for the terms screen.
            val intent = Intent(fragment.requireContext(), ActTermsAndConditions::class.java)
            intent.putExtras(
                bundleOf(
                    "CONST_WEB_LINK" to "https://cdn.platform.example/documents/vulnerability-disclosure-policy.html",
                    "CONST_WEB_TITLE" to fragment.getString(2131954450),
                    "CONST_WEB_TYPE" to "CONST_LEGAL_VULNERABILITY"
                )
            )
            fragment.startActivity(intent)
        }
        3 -> {
            val fragment: Fragment = target as AccountNotificationsFragment
            // The work is done by another dispatcher, DispatchRunnable selector 15, posted to the
            // activity's UI thread; requireActivity throws if the fragment is detached.
            fragment.requireActivity().runOnUiThread(DispatchRunnable(15, fragment))
        }
        // The !! makes a missing thing name throw NullPointerException instead of returning null;
        // cases 5, 7, 9, 18, 19, 20, 26, 27 and else follow the same rule.
        4 -> (target as ReminderFragment).requireArguments().getString("CONST_THING_NAME")!!
        5 -> (target as ScfTabFragment).requireArguments().getString("CONST_THING_NAME")!!
        6 -> {
            // The next step goes on in the set-up that hosts the intro: the older one (ActBelneLixOnboarding) has its own showFragment.
            val host = (target as IntroOnboardFragment).activity
            // Any host other than ActBelneLixOnboarding is cast to ActScfOnboarding, so a null
            // activity or a third host type throws.
            if (host is ActBelneLixOnboarding) host.showFragment(ScfObIntroFragment()) else (host as ActScfOnboarding).showFragment(ScfObIntroFragment())
            Unit
        }
        7 -> (target as ScfWifiFragment).requireArguments().getString("CONST_THING_NAME")!!
        8 -> (target as OnboardingStepFragment).handleConnect()
        // If the activity has no intent the safe call yields null and !! throws, the same as a
        // missing extra.
        9 -> (target as ActScf3AddPets).intent?.getStringExtra("CONST_THING_NAME")!!
        10 -> {
            val model: PsScf3AddPetsViewModel = (target as SelectPetsFragment).viewModel
            // selectedPets is set before the cats are sent, so the weight checks that follow the
            // saved link read the new selection.
            model.selectedPets.update { model.pendingSelection.value }
            // Sends the same pending value that was just copied, read a second time from the state
            // flow.
            model.savePets(model.pendingSelection.value)
        }
        // Unlike the other thing-name cases, a missing name becomes an empty string instead of
        // throwing.
        11 -> (target as ThingOptionalFragment<*>).requireArguments().getString("CONST_THING_NAME") ?: ""
        12 -> {
            ((target as Scf3StartFragment).listener() as ActGalriZa).checkPermissionsAndProceed()
            Unit
        }
        13 -> (target as ManualNetworkFragment).requireArguments()
            .getParcelableFromBundle("ARGS_NETWORK", PsWifiNetwork::class.java)
        14 -> {
            (target as SetupView).onContinue()
            Unit
        }
        // Defaults to false when the key is absent.
        15 -> (target as BluetoothErrorFragment).requireArguments().getBoolean("args_require_ble_scan_permission", false)
        // No !! here, so a missing name returns null.
        16 -> (target as PinSetupDialogFragment).requireArguments().getString("CONST_THING_NAME")
        // Uses arguments, not requireArguments: with no bundle the result is true, while a bundle
        // without the key gives getBoolean's default of false.
        17 -> (target as ButtonLayoutFragment).arguments?.getBoolean("args_selection_is_left") ?: true
        18 -> (target as NameCollarFragment).requireArguments().getString("CONST_THING_NAME")!!
        19 -> (target as RemoteDashboardFragment).requireArguments().getString("CONST_THING_NAME")!!
        20 -> (target as SdtSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
        // Null when the activity has no intent.
        21 -> (target as ActSDTSettingsLinkedPet).intent
            ?.getParcelableFromIntent("extra_selected_pet", PsModelPet::class.java)
        22 -> (target as PrimaryButtonFragment).requireArguments()
            .getParcelableFromBundle("args_sdt_product", PsSDTProduct::class.java)
        // Returns the Unit of finish.
        23 -> (target as ActSDTCustomizeCollar).finish()
        24 -> {
            (target as Ref.BooleanRef).element = true
            Unit
        }
        // Returns an inflater for the adapter's context.
        25 -> LayoutInflater.from((target as ActivityFeedAdapter).context as Context)
        26 -> (target as SelreTraFragment).requireArguments().getString("CONST_THING_NAME")!!
        27 -> (target as SelreTraFragment2).requireArguments().getString("CONST_THING_NAME")!!
        28 -> {
            val fragment = target as SelreTraWifiListFragment
            // While the next button is disabled the action does nothing.
            if (fragment.binding.btnNext.isEnabled) {
                if (fragment.mNetworkSelected == null) {
                    (fragment.activity as ActSmfOnboarding).checkPermissions(WifiListCallback(fragment, 0), true)
                } else {
                    val model: PsSelreTraViewModel = fragment.selreTraViewModel
                    val selected = fragment.mNetworkSelected
                        ?: throw UninitializedPropertyAccessException("lateinit property mNetworkSelected has not been initialized")
                    // The choice goes into the shared view model here and, a few lines below, into
                    // the password fragment's arguments under args_manual_network.
                    model.selectedNetwork.value = selected
                    val onboarding = fragment.activity as ActSmfOnboarding
                    val network = fragment.mNetworkSelected
                        ?: throw UninitializedPropertyAccessException("lateinit property mNetworkSelected has not been initialized")
                    val passwordFragment: Fragment = WifiPasswordFragment()
                    passwordFragment.arguments = bundleOf("args_manual_network" to network)
                    // The fragment's class name is passed as the second argument and true as the
                    // third.
                    onboarding.showFragment(passwordFragment, WifiPasswordFragment::class.java.name, true)
                }
            }
            Unit
        }
        else -> (target as AwsDrsSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
    }
}
