/*
 * Hosts one debug option screen at a time in R.id.content, under a header with a back arrow and a
 * title. On create it shows the header layout, reads the starting option group from the launch
 * arguments and shows that group's fragment without a back-stack entry. showOption maps each group
 * to a fragment, and replaceFragment swaps it into the container, tagged with its class name. Both
 * system back and the header button finish the activity rather than popping fragments. Sign-out
 * requests from the option screens go to the activity's view model.
 */
package net.rensatix.platform.views.debug

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.ui.binding.ArrowBackHeaderBinding
import app.ble.debug.BleDebugLogsFragment
import app.debug.options.DebugOptionsFragment as DebugGeneralOptionsFragment
import app.debug.options.DebugOptionsListener
import app.debug.options.DebugSessionOptionsFragment
import debugoptions.DebugSessionOptionsListener
import app.debug.DebugOptionsFragment as DebugDoorOptionsFragment
import app.debug.SettingsCallback
import app.base2.BaseFragment
import app.collar.state.ScreenArgsResolver
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel
import app.debug2.DebugOptionsFragment as DebugBelnelixOptionsFragment
import scoopfreedebug.DebugBelnelixOptionsListener
import app.debug.mqtt.DebugActivityBase
import settings.OptionGroup
import extensions.configureWindow

class ActDebugOptions : DebugActivityBase(), DebugOptionsListener, DebugBelnelixOptionsListener, SettingsCallback, DebugSessionOptionsListener {

    /**
     * The option group the intent names (extra_container), else the general menu (ScreenArgsResolver 19).
     */
    private val initialOption by lazy { ScreenArgsResolver(19, this)() as OptionGroup }

    /**
     * Scoped to this activity by viewModels(), so it survives recreation; requestGlobalSignOut
     * forwards to it.
     */
    val viewModel: PsDebugSessionViewModel by viewModels()

    /**
     * Inflated on first access, which setContentView in onCreate triggers; the lazy takes no lock,
     * so it must be read from a single thread.
     */
    private val binding: ArrowBackHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ArrowBackHeaderBinding.inflate(layoutInflater)
    }

    companion object

    fun showOption(
        option: OptionGroup,
        addToSkip: Boolean,
    ) {
        // A group with no branch falls to else and leaves whatever screen is already in the
        // container.
        when (option) {
            OptionGroup.SESSION_OPTIONS -> replaceFragment(DebugSessionOptionsFragment(), addToSkip)
            OptionGroup.BELNELIX_OPTIONS -> replaceFragment(DebugBelnelixOptionsFragment(), addToSkip)
            OptionGroup.DOOR_OPTIONS -> replaceFragment(DebugDoorOptionsFragment(), addToSkip)
            OptionGroup.GENERAL_OPTIONS -> replaceFragment(DebugGeneralOptionsFragment(), addToSkip)
            OptionGroup.BLE_DEBUG_LIST_OPTIONS -> replaceFragment(BleDebugLogsFragment(), addToSkip)
            else -> Unit
        }
    }

    fun replaceFragment(fragment: BaseFragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes the current fragment in R.id.content; the class-name tag lets the screen
        // be found again by tag.
        transaction.replace(R.id.content, fragment, fragment::class.java.name)
        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.java.name)
        }
        // commit is asynchronous, so the new fragment is attached when the main thread runs the
        // transaction, not on return.
        transaction.commit()
    }

    override fun requestGlobalSignOut() {
        viewModel.requestGlobalSignOut()
    }

    /** The door debug options' close button: the settings are saved as they change, so this ends the screen. */
    override fun onSettingsChanged(debugOptionsFragment: DebugDoorOptionsFragment) {
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureWindow(this)

        // false keeps the first screen off the back stack, so there is no entry that would pop
        // back to an empty container.
        showOption(initialOption, addToSkip = false)

        binding.title.text = getString(R.string.ps_action_debug_options)

        // Bound to this activity's lifecycle; it finishes instead of popping, so entries added by
        // showOption are not undone by back.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }
}
