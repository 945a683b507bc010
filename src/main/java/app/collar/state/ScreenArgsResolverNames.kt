package app.collar.state

import intent.IntentBaseFragment

// Names ScreenArgsResolver casts its target to.

/** Index 25: the GPS home's current tab (FirebaseStateHolder hands the IntentBaseFragment shown). */
typealias FirstPetFragment = IntentBaseFragment

/** The tab's toolbar add button runs its primary action. */
fun IntentBaseFragment.Current() = onPrimaryAction()

/**
 * Index 14: the screen whose back press is held (androidx.activity.ScreenBackCallback kind 19 consumes it). No caller
 * builds index 14, so the owner is taken as any fragment.
 */
typealias NeedMessageFragment = androidx.fragment.app.Fragment

/** Index 21: the add-pet card's tap (as app.common.ClickAction 21 hands it to the adapter's listener). */
fun gpsb.adapter.PetCardListener.onPetListShown() = onAddPetClicked()
