/*
 * Shows the remote command screen for the selected SDT product: three command buttons, a
 * connection banner and a battery icon. onViewCreated hides the remote container and banner,
 * registers the BLE connection listener and observes the view model's selectedProduct and
 * batteryLevel through RemoteDashboardObserver. That observer chooses the button types with
 * resolveCorrectionTypes and binds each button with bindCommandButton. onResume asks the view
 * model to fetch the product, onPause drops pending main-handler work, and onDestroyView
 * unregisters the listener and releases the MediaPlayer. playSound reuses one MediaPlayer while
 * the sound resource stays the same, and showCorrectionTutorial keeps a single tutorial dialog.
 */
package app.sdt.settings

import extensions.animateVisibility

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base2.ConnectionListener
import app.binding.DispatchLambda
import app.ble.BleManager
import app.dispatch.DispatchRunnable
import app.prefs.AppPreferences
import app.sdt.dashboard.CorrectionTutorialListener
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.util3.ViewExtensions
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType
import app.ui.binding.CorrectionTutorialBinding
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView

class RemoteDashboardFragment : HiltScreenFragment() {

    /**
     * Listener resolved in onAttach: the parent fragment if it implements
     * CorrectionTutorialListener, otherwise the host context.
     */
    @JvmField
    var parentListener: CorrectionTutorialListener? = null
    /**
     * Last dialog shown by showCorrectionTutorial, checked there so a second copy is not shown
     * while one is visible or added.
     */
    var tutorialDialog: CorrectionTutorialDialog? = null
    /**
     * Player for the last sound; it is released and nulled in onDestroyView so the next playSound
     * builds a new one.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Resource id the current mediaPlayer was created from; playSound compares against it to
     * decide whether to rebuild the player.
     */
    private var playerSoundRes: Int = 0

    val viewModel: PsSDTProductViewModel by viewModels()

    val binding: CorrectionTutorialBinding by ViewBindingProperty(this, BindingFactory(3))

    /**
     * Icon drawable per correction type, read by bindCommandButton; a type missing here leaves the
     * button's icon unchanged.
     */
    val iconsByType: HashMap<SDTCorrectionType, Int> = hashMapOf(
        SDTCorrectionType.TONE to 2131231225,
        SDTCorrectionType.STATIC to 2131231223,
        SDTCorrectionType.VIBRATE to 2131231226
    )

    /**
     * One listener instance shared by all three command buttons, attached by
     * RemoteDashboardObserver.
     */
    val tutorialClickListener =
        DashboardClickListener(this, 0)

    @Suppress("UNCHECKED_CAST")
    val thingNameDelegate: Lazy<String> = lazy(DispatchLambda(19, this)) as Lazy<String>

    /**
     * Handler on the main looper; onPause clears every callback and message pending on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val pollRunnable = DispatchRunnable(18, this)

    val connectionListener = ConnectionListener(2, this)

    /**
     * Returned by retainsState, so that method always reports true.
     */
    val showsBackButton: Boolean = true

    override fun allowsInjection(): Boolean = false

    override fun retainsState(): Boolean = showsBackButton

    companion object

    /**
     * Skips all work when the fragment has no context, so the binding is not touched while
     * detached. Calling it with no argument shows the banner.
     */
    fun updateConnectionBanner(showBanner: Boolean = true) {
        if (context != null) {
            val banner = binding.clytNotConnection
            banner.animateVisibility(visible = showBanner)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val manager = BleManager
        // Removing before adding keeps the listener from being added twice when attach and
        // onViewCreated both register it.
        manager.removeConnectionListener(connectionListener)
        manager.addConnectionListener(connectionListener)
        // The cast of context is unchecked, so a host that implements neither interface throws
        // here.
        parentListener = parentFragment as? CorrectionTutorialListener
            ?: (context as CorrectionTutorialListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        val manager = BleManager
        manager.removeConnectionListener(connectionListener)
        // Nulling the field after release makes playSound treat the player as absent rather than
        // reuse a released one.
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on mainHandler, not only
        // pollRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The thing name is computed on first access to the lazy delegate and reused on later
        // resumes.
        viewModel.fetchProduct(thingNameDelegate.value, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.toolbar.secondView as PsArrowBackButtonView).setOnClickListener(DashboardClickListener(this, 1))
        binding.btnInfo.setOnClickListener(DashboardClickListener(this, 2))

        // Both stay hidden until the selectedProduct observer sees the connection state and shows
        // one of them.
        setRemoteContainerVisible(isVisible = false)
        updateConnectionBanner(showBanner = false)

        // Same remove-then-add as onAttach, so one registration remains after both calls.
        BleManager.removeConnectionListener(connectionListener)
        BleManager.addConnectionListener(connectionListener)

        observeLiveData(viewLifecycleOwner, viewModel.selectedProduct, false, RemoteDashboardObserver(this, 0))
        observeLiveData(viewLifecycleOwner, viewModel.batteryLevel, false, RemoteDashboardObserver(this, 1))
    }

    /**
     * Sets icon, static-level controls, accessibility text and visibility of one command button
     * from the selected product.
     */
    fun bindCommandButton(view: PsSDTRemoteCommandButtonView, type: SDTCorrectionType) {
        // Without a selected product the button is left as it was.
        val product = viewModel.selectedProduct.value ?: return
        iconsByType[type]?.let { resId ->
            view.setImageDrawable(AppCompatResources.getDrawable(requireContext(), resId))
        }

        if (type == SDTCorrectionType.STATIC) {
            PsSDTRemoteCommandButtonView.updateIconAndVisibility(view, true)
            view.setStaticLevel(product.staticLevel)
            view.setupStaticIncDecContentDescription(product.staticLevel)
            setStaticLevelDescription(view, product.staticLevel)
            // Orientation code passed to the button: 1 for a left-oriented product, 2 otherwise.
            view.setStaticLevelOrientation(if (product.isOrientationLeft) 1 else 2)
        } else {
            PsSDTRemoteCommandButtonView.updateIconAndVisibility(view, false)
        }

        when (type) {
            SDTCorrectionType.TONE -> {
                view.contentDescription = getString(2131952553)
                // hiddenVisibility 4 is View.INVISIBLE, so an inactive button keeps its layout
                // space and the other buttons do not shift.
                view.animateVisibility(visible = product.buttonToneActive, animate = product.buttonToneActive, hiddenVisibility = 4)
            }

            SDTCorrectionType.STATIC -> {
                // Also refreshes the up button's description from its own level, whichever button
                // is being bound as STATIC.
                setStaticLevelDescription(binding.btnUpCommand, binding.btnUpCommand.getStaticLevel())
                // Overwrites the description set by setStaticLevelDescription in the STATIC block
                // above with the same formatted string.
                view.contentDescription = getString(2131952547, view.getStaticLevel())
                view.animateVisibility(visible = product.buttonStaticActive, animate = product.buttonStaticActive, hiddenVisibility = 4)
            }

            SDTCorrectionType.VIBRATE -> {
                view.contentDescription = getString(2131952557)
                view.animateVisibility(visible = product.buttonVibrateActive, animate = product.buttonVibrateActive, hiddenVisibility = 4)
            }
        }
    }

    /**
     * Find which correction type is assigned to a specific button
     */
    fun getCorrectionTypeForView(view: PsSDTRemoteCommandButtonView): SDTCorrectionType? {
        // With no product data no button has a type, so this returns null for every view.
        val types = resolveCorrectionTypes() ?: return null
        // Main, up and side buttons map to the first, second and third entry of the resolved
        // triple; any other view gets null.
        return when (view) {
            binding.btnMainCommand -> types.first
            binding.btnUpCommand -> types.second
            binding.btnSideCommand -> types.third
            else -> null
        }
    }

    /**
     * Decide which three button types to show: main, up and side
     */
    fun resolveCorrectionTypes(): Triple<SDTCorrectionType, SDTCorrectionType, SDTCorrectionType>? {
        // Reads selectedProductData, which the observer refreshes alongside selectedProduct.
        val data = viewModel.selectedProductData
        val product = data.value ?: return null

        // A product with exactly one active button uses that button's correction as main
        val productWithSingleChannel = listOfNotNull(
            data.value?.let { if (it.buttonStaticActive) it else null },
            data.value?.let { if (it.buttonToneActive) it else null },
            data.value?.let { if (it.buttonVibrateActive) it else null }
        ).firstOrNull()?.takeIf {
            // Counts the active flags; the product only counts as single-channel when exactly one
            // is set.
            val flags = listOfNotNull(
                if (it.buttonStaticActive) true else null,
                if (it.buttonToneActive) true else null,
                if (it.buttonVibrateActive) true else null
            ).count { true }
            flags == 1
        }

        // Example: only vibrate active gives VIBRATE. With tone and static both active and
        // primaryCorrection matching VIBRATE, the match is inactive and tone is used. If
        // primaryCorrection matches no entry, the method returns null.
        val primary: SDTCorrectionType = productWithSingleChannel?.let {
            when {
                it.buttonStaticActive -> SDTCorrectionType.STATIC
                it.buttonVibrateActive -> SDTCorrectionType.VIBRATE
                it.buttonToneActive -> SDTCorrectionType.TONE
                else -> null
            }
        } ?: SDTCorrectionType.entries.firstOrNull { it.value == product.primaryCorrection }
            ?.let { t ->
                val current = data.value
                val isActive = current != null && when (t) {
                    SDTCorrectionType.TONE -> current.buttonToneActive
                    SDTCorrectionType.STATIC -> current.buttonStaticActive
                    SDTCorrectionType.VIBRATE -> current.buttonVibrateActive
                }
                // An inactive primary correction falls back to tone
                if (isActive) t else SDTCorrectionType.TONE
            } ?: return null

        // The other two types fill up and side. Example: primary STATIC gives up VIBRATE and side
        // TONE.
        val (up: SDTCorrectionType, side: SDTCorrectionType) = when (primary) {
            SDTCorrectionType.TONE -> SDTCorrectionType.STATIC to SDTCorrectionType.VIBRATE
            SDTCorrectionType.STATIC -> SDTCorrectionType.VIBRATE to SDTCorrectionType.TONE
            SDTCorrectionType.VIBRATE -> SDTCorrectionType.STATIC to SDTCorrectionType.TONE
        }
        return Triple(primary, up, side)
    }

    /**
     * Formats the static-level accessibility text with the level as its argument and sets it on
     * the view.
     */
    fun setStaticLevelDescription(view: PsSDTRemoteCommandButtonView, level: Int) {
        val content = getString(2131952547, level)
        view.contentDescription = content
    }

    fun setRemoteContainerVisible(isVisible: Boolean) {
        // Guard keeps the binding from being read after the fragment is detached.
        if (context == null) return
        binding.clytRemoteContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun playSound(i1: Int) {
        // A player is created on the first call or when the sound changes. MediaPlayer.create
        // returns null on failure, and the safe calls then skip playback.
        if (mediaPlayer == null || playerSoundRes != i1) {
            // Releases the old player before replacing it, so only one player holds resources.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, i1)
            playerSoundRes = i1
        }
        // The completion listener is set again on every call, also when the player is reused.
        mediaPlayer?.setOnCompletionListener(PlayerCompletionListener(this))
        mediaPlayer?.start()
    }

    /**
     * Show the correction tutorial dialog, either for a correction type or for the static level
     */
    fun showCorrectionTutorial(type: SDTCorrectionType?) {
        // Returns while a dialog is visible or still added, so repeated taps cannot stack dialogs.
        if (tutorialDialog?.isVisible == true || tutorialDialog?.isAdded == true) return
        val dialog = if (type != null) {
            // Each correction type has its own preference key, supplied by the view model; it is
            // set to true before the dialog appears.
            val key = viewModel.getCorrectionTypePrefKey(type)
            AppPreferences.sharedPreferences
                .edit { putBoolean(key, true) }

            CorrectionTutorialDialog().apply {
                // The dialog receives either the correction type or the static-level flag, never
                // both.
                arguments = bundleOf("args_correction_type" to type)
            }
        } else {
            AppPreferences.sharedPreferences
                .edit { putBoolean("PREF_SDT_TUTORIAL_CORRECTION_TYPE_STATIC_LEVEL", true) }

            CorrectionTutorialDialog().apply {
                arguments = bundleOf("args_static_level" to true)
            }
        }
        // Stored before show so the guard above sees it on the next call.
        tutorialDialog = dialog
        dialog.show(childFragmentManager, CorrectionTutorialDialog::class.java.name)
    }
}
