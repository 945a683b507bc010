package app.galriza

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.scf3.onboarding.Scf3StepFragment

/**
 * A litter box setup step that can hold a back press for later: while [isBackPending] is set, back
 * goes on to the dispatcher and clears it (BackPressCallback kind 5); otherwise ActGalriZa steps
 * back.
 */
abstract class Scf3SetupFragment(inflater: (LayoutInflater) -> ViewBinding) :
    Scf3StepFragment<ViewBinding, Any>(inflater) {

    var isBackPending = false
}
