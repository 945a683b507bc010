package app.lte.dashboard2

import android.content.Context
import android.content.Intent
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fences.state.FencePickerItem
import app.ui.binding.FragLteSwitchFenceBinding
import app.welralix.FenceSavingScreen
import app.welralix.GetCollarsReady
import net.rensatix.platform.data.models.lte.PsWelraLix
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence

// Names the switch-fence state binder (LteDashboardStateBinder) uses, joined to what the screen has.

/** The screen's state stream: FenceSelectConsumer, FenceArgumentLambda and the view model post on collarsState. */
@Suppress("UNCHECKED_CAST")
val PsWelraLixSelectViewModel.screenState: MutableLiveData<Any?>
    get() = collarsState as MutableLiveData<Any?>

/** The picker items last built by FenceSelectConsumer (it refills collars in place). */
@Suppress("UNCHECKED_CAST")
val PsWelraLixSelectViewModel.fenceItems: List<FencePickerItem>
    get() = collars as List<FencePickerItem>

/** The collar thing name argument; throws when it is missing, as FenceArgumentLambda kind 2. */
val LteSwitchFenceFragment.collarThingNameArg: String
    get() = requireArguments().getString(LteSwitchFenceFragment.CONST_COLLAR_THING_NAME)!!

/** Ends the hidden switch-fence dialog once fence setup has been opened from the home screen. */
fun LteSwitchFenceFragment.onSelectionDone() {
    if (isAdded) dismissAllowingStateLoss()
}

val FragLteSwitchFenceBinding.srlFences: SwipeRefreshLayout get() = swipeRefresh
val FragLteSwitchFenceBinding.pbLoading: ProgressBar get() = progressBar3
val FragLteSwitchFenceBinding.recyclerView: RecyclerView get() = recycler
val FragLteSwitchFenceBinding.button: MaterialButton get() = btnContinue

/** The saving-fence flow's intent for [screen], under the name the switch-fence binder calls. */
fun ActLteCollarSavingFence.Companion.createIntent(context: Context, screen: FenceSavingScreen): Intent =
    newIntent(context, screen)

/**
 * [GetCollarsReady] under the argument names the switch-fence binder passes (the Java constructor
 * takes no named arguments): the collars to add, the collars to disable, the saving mode, the
 * fence, and whether it switches or fixes a collar's fence.
 */
fun GetCollarsReady(
    collarThingNames: List<String>,
    collarGrades: List<String>,
    gradeBLEOnly: Int,
    geoFence: PsWelraLix,
    isDefaultFence: Boolean,
): GetCollarsReady = app.welralix.GetCollarsReady(collarThingNames, collarGrades, gradeBLEOnly, geoFence, isDefaultFence)

/** The sheet's description line (its subtitle). */
val app.ui.binding.FragLteSwitchFenceBinding.tvDescription: android.widget.TextView
    get() = themeSettingsSubTitle
