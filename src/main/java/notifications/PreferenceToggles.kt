package notifications

import app.lte.fence.FenceViewState

/*
 * The four LTE notification switches, in the screen's row order, by the preference field each one
 * sets (PsLteProductPreferences: 2nd errors, 3rd extended offline, 4th low battery, 5th pet escape).
 */

/** Pet escape notifications (the 5th preference field). */
typealias FifthPreferenceToggle = app.collar.state.FlagEventD

/** Fence error notifications (the 2nd field). */
typealias SecondPreferenceToggle = app.collar.state.FlagEventC

/** Low battery notifications (the 4th field). */
typealias FourthPreferenceToggle = app.collar.state.FlagEventA

/** Extended offline notifications (the 3rd field). */
typealias ThirdPreferenceToggle = app.collar.state.FlagEventB

/** Whether the switch is on. */
val FenceViewState.enabled: Boolean get() = fencesEnabled
