/*
 * Supplies fragment and activity arguments and runs view click actions for many screens from one
 * lambda class, with the variant chosen at construction deciding what get2 does. Lookup variants
 * return the value they read, which may be null, while action variants go through runAction and
 * return Unit. The helper methods switch on the same variant, so each must be called on an
 * instance built with a matching variant and receiver. Receivers are cast to the screen type a
 * variant expects, so a wrong pairing throws ClassCastException.
 */
package app.ui.base

import kotlin.Unit as EmptyResult
import app.binding.PairingInfoFragment
import app.bluetooth.dialog.LocationSettingsFragment
import app.collar.dialog.UpdatingCollarsArgs as DialogProperties
import app.collar.dialog.NotFoundTroubleshootingDialog
import app.collar.dialog.UpdatingCollarsDialog
import app.fences.ui.CardViewHolder
import app.fences.ui.FenceRowViewHolder
import app.functional.Supplier
import app.zallelia.connect.NavigationBackCallback
import app.zallelia.onboarding.OtaUpdatingFragment
import app.zallelia.onboarding.ProductListFragment
import app.zallelia.onboarding.WifiCredentialsFragment
import app.zallelia.screens.SettingsScreen
import app.melravio.UpdateWifiFragment
import app.melravio.WifiResetInstructionsFragment
import app.solvinor.GpsFenceSetupSuccessFragment
import app.lte.cradles.CollarViewHolder
import app.lte.cradles.SettingRowHolder
import app.lte.onboarding.PlugInFragment
import app.lte.onboarding.ScannedCradlesFragment
import app.lte.onboarding.WifiOnboardingFragment
import app.lte.petcollar.ContinueEvent
import app.lte.petcollar.ResetPetCollarEvent
import app.lte.screens.NavigationScreen
import app.lte.subscription.LteSubscriptionAssignedFragment
import app.ui.adapters2.PetConsumer
import app.pets.list.PetListAdapter
import app.ui.binding.ProfileEditBinding
import app.ui.collar.SavingSettingsDialogFragment
import app.ui.lte.LteNotificationsFragment
import app.ui.lte.LteSettingsWifiFragment
import app.util3.getParcelableFromBundle
import app.util3.getParcelableFromIntent
import app.util3.getSerializableFromBundle
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType
import net.rensatix.platform.data.models.lte.PsLteCollarType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff
import net.rensatix.platform.views.lte.settings.ActLteSettings
import net.rensatix.platform.views.lte.subscription.ActLteSubscription
import net.rensatix.platform.views.pets.ActPetBreeds
import net.rensatix.platform.views.pets.ActPetProfile
import net.rensatix.platform.views.rensatix.ActDashboard
import pet.list.PetViewHolder

/**
 * Groups several argument lookups and click actions; [variant] selects which one [get2] runs.
 */
class ScreenArgumentProvider(val variant: Int, val receiver: Any?) : Lambda<Any?>(0), Supplier {

    /**
     * Variants 1, 2 and 5, and 16 through the fallback, use requireArguments and !!, so a missing
     * bundle or key throws. Variant 6 takes the nullable path instead and returns null in that
     * case, reading a pet name rather than a thing name.
     */
    fun getThingName() : String? {
        when (this.variant) {
            1 -> return (this.receiver as WifiResetInstructionsFragment).requireArguments().getString("CONST_THING_NAME")!!
            2 -> return (this.receiver as UpdateWifiFragment).requireArguments().getString("CONST_THING_NAME")!!
            5 -> return (this.receiver as OtaUpdatingFragment).requireArguments().getString("CONST_THING_NAME")!!
            6 -> return (this.receiver as GpsFenceSetupSuccessFragment).arguments?.getString("CONST_PET_NAME")
            else -> return (this.receiver as LteSettingsWifiFragment).requireArguments().getString("CONST_THING_NAME")!!
        }
    }

    /**
     * Any variant that is not listed opens the dashboard pet screen with no pet; get2 sends only
     * variant 28 to that branch.
     */
    fun runAction() {
        when (this.variant) {
            10 -> (this.receiver as CardViewHolder).let { it.listener.invoke(it.bindingAdapterPosition) }
            11 -> (this.receiver as FenceRowViewHolder).let { it.listener.invoke(it.bindingAdapterPosition) }
            12 -> (this.receiver as ProfileEditBinding).editText.setText("")
            13 -> (this.receiver as PetViewHolder).let { it.clickListener.invoke(it.bindingAdapterPosition) }
            // Closes the host activity; the listener must be an ActLteTurnFenceOnOff or the cast
            // throws.
            15 -> (this.receiver as SavingSettingsDialogFragment).listener.let { (it as ActLteTurnFenceOnOff).finish() }
            17 -> (this.receiver as LteNotificationsFragment).listener.let { (it as ActLteSettings).onBackPressedDispatcher.onBackPressed() }
            // Skips the callback when bindingAdapterPosition is -1, RecyclerView's NO_POSITION, as
            // for a holder no longer bound to the adapter.
            18 -> (this.receiver as CollarViewHolder).let { holder -> holder.bindingAdapterPosition.takeIf { it != -1 }?.let { holder.callback.invoke(it) } }
            19 -> (this.receiver as SettingRowHolder).let { it.callback.invoke(it.bindingAdapterPosition) }
            // With no listener nothing happens; otherwise the reset event is posted before the
            // continue event.
            20 -> (this.receiver as PetConsumer).listener?.let {
                val events = it.fragment.viewModel.events
                events.post(ResetPetCollarEvent)
                events.post(ContinueEvent)
            }
            25 -> (this.receiver as LteSubscriptionAssignedFragment).listener.let { (it as ActLteSubscription).onSubscriptionAssigned() }
            else -> (this.receiver as PetListAdapter).context.let { (it as ActDashboard).openPet(null) }
        }
    }

    /**
     * Bundle.getBoolean returns false when the key is absent, but requireArguments throws if the
     * fragment has no arguments. Variant 14 reads from the location settings fragment and every
     * other variant from the pairing fragment.
     */
    fun isHardDenied() : Boolean? {
        return when (this.variant) {
            14 -> (this.receiver as LocationSettingsFragment).requireArguments().getBoolean("CONST_ARGS_IS_HARD_DENY")
            else -> (this.receiver as PairingInfoFragment).requireArguments().getBoolean("CONST_ARGS_IS_HARD_DENY")
        }
    }

    /**
     * Action variants return Unit, so every variant returns a value to the caller; any variant
     * outside 0 to 28 ends in isHardDenied with a PairingInfoFragment receiver.
     */
    override fun get2(): Any? {
        return when (this.variant) {
            // The receiver is cast only to Fragment, and !! throws if there are no arguments or no
            // pet collar under the key.
            0 -> (this.receiver as androidx.fragment.app.Fragment).arguments?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!!
            1 -> getThingName()
            2 -> getThingName()
            // Returns a new NavigationBackCallback bound to the fragment rather than an argument
            // value.
            3 -> NavigationBackCallback(6, (this.receiver as ProductListFragment))
            // This network read and the one for variant 22 have no !!, so an absent network yields
            // null.
            4 -> (this.receiver as WifiCredentialsFragment).requireArguments().getParcelableFromBundle("ARGS_NETWORK", PsGpsbWifiNetwork::class.java)
            5 -> getThingName()
            6 -> getThingName()
            // The screen extra is required: !! throws if the intent lacks it.
            7 -> ((this.receiver as ActGpsbSettings).intent.getParcelableFromIntent("EXTRA_SCREEN", SettingsScreen::class.java)!! as SettingsScreen)
            // Yields null when the dialog has no arguments or no instructions type.
            8 -> (this.receiver as NotFoundTroubleshootingDialog).arguments?.getSerializableFromBundle("CONST_INSTRUCTIONS_TYPE", PsLteCollarInstructionsType::class.java)
            9 -> (this.receiver as UpdatingCollarsDialog).arguments?.getParcelableFromBundle("DIALOG_PROPERTIES", DialogProperties::class.java)!!
            10 -> { runAction(); EmptyResult }
            11 -> { runAction(); EmptyResult }
            12 -> { runAction(); EmptyResult }
            13 -> { runAction(); EmptyResult }
            14 -> isHardDenied()
            15 -> { runAction(); EmptyResult }
            16 -> getThingName()
            17 -> { runAction(); EmptyResult }
            18 -> { runAction(); EmptyResult }
            19 -> { runAction(); EmptyResult }
            20 -> { runAction(); EmptyResult }
            21 -> NavigationBackCallback(15, (this.receiver as ScannedCradlesFragment))
            22 -> (this.receiver as WifiOnboardingFragment).requireArguments().getParcelableFromBundle("ARGS_NETWORK", PsWifiNetwork::class.java)
            // Falls back to LTE_COLLAR when there are no arguments or no collar type is stored.
            23 -> (this.receiver as PlugInFragment).arguments?.getSerializableFromBundle("CONST_COLLAR_TYPE", PsLteCollarType::class.java) ?: PsLteCollarType.LTE_COLLAR
            24 -> ((this.receiver as ActLteSettings).intent.getParcelableFromIntent("EXTRA_SCREEN", NavigationScreen::class.java)!! as NavigationScreen)
            25 -> { runAction(); EmptyResult }
            26 -> (this.receiver as ActPetBreeds).intent.getParcelableFromIntent("type", PsPetType::class.java)
            // !! throws when the launching intent carries no pet under the key.
            27 -> ((this.receiver as ActPetProfile).intent.getParcelableFromIntent("CONST_INTENT_KEY_PET", PsModelPet::class.java)!! as PsModelPet)
            28 -> { runAction(); EmptyResult }
            else -> isHardDenied()
        }
    }
}
