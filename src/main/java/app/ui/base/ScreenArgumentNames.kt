package app.ui.base

import app.lte.onboarding.PetCollarEventSink
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel

/** The pet-collar step's events, posted by the pet list (ScreenArgumentProvider kind 20). */
val PsLtePetCollarViewModel.events: PetCollarEventSink
    get() = PetCollarEventSink(this)
