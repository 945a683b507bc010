package app.zallelia.ui

import app.collar.viewdata.PsGpsbPetCollarView
import app.collar.viewdata.SavingFenceState
import app.dialog.PsIconTitleDialogView
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel

// Names GpsbPetCollarLambda calls, handed on to the saving screen's view model, listener and dialog.

/** The collar being set up and the collars its pet already has, from the saving state. */
val PsGpsbSavingFenceViewModel.petCollarState: PsGpsbPetCollarView?
    get() = (state.value as? SavingFenceState)?.let { PsGpsbPetCollarView(it.selectedCollar, it.collars) }

/** The collar is confirmed: handed to the listener as the assigned collar. */
fun CollarAssignListener.onCollarConfirmed(fragment: SavingFenceToCollarFragment, collar: PsGpsbPetCollar?) =
    onCollarAssigned(fragment, collar)

/** The set-up goes on with the base unit [thingName]. */
fun CollarAssignListener.onThingNameSelected(fragment: SavingFenceToCollarFragment, thingName: String) =
    onThingNameSet(fragment, thingName)

/** The dialog's picture (no icon background), title, text and two buttons. */
fun PsIconTitleDialogView.bindContent(icon: Int, title: String?, bullets: String?, cta: String, cta2: String?) =
    // Mask 0x12A: the icon background, icon, title and description colours stay at their defaults.
    PsIconTitleDialogView.bindContent(this, icon, false, title, null, bullets, null, cta, cta2, null, 0x12A)

/** The picture's margins: [sideMargin] at both sides, [topMargin] above (the bottom is always 0). */
fun PsIconTitleDialogView.setImageMargins(sideMargin: Int, topMargin: Int, bottomMargin: Int) =
    PsIconTitleDialogView.setImageMargins(this, topMargin, sideMargin, sideMargin)
