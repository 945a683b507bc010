/*
 * Edits the sleep-mode schedule for one device. A day-of-week list, start and end time pickers, a
 * schedule switch and the save and cancel buttons each forward input to the view model. The screen
 * is redrawn only from the view model's state flow, which is turned into LiveData and skips values
 * equal to the previous one. The view model is given the device name last in onCreate, after the
 * state observer is attached.
 */
package net.rensatix.platform.views.torsavo.dashboard.home.sleepmode

import app.pets.cards.ButtonAdapter
import android.os.Bundle
import androidx.activity.viewModels
import app.base2.BaseMqttActivity
import databinding.ActScf3SleepModeBinding
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3SleepModeViewModel
import app.prefs.AppPreferences
import sleepmode.handlers.SleepModeStateRenderer
import extensions.subscribeThrottledClicks
import sleepmode.handlers.DayOfWeekToggleAction
import sleepmode.handlers.PickerCallbackSlot

class ActScf3SleepMode: BaseMqttActivity() {
    /**
     * The binding is inflated on first access. NONE skips locking, so touch it only from the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActScf3SleepModeBinding.inflate(layoutInflater)
    }

    val viewModel: PsScf3SleepModeViewModel by viewModels()
    private val thingName: String by lazy {
        intent.getStringExtra("CONST_THING_NAME")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The adapter action is given the view model and its onDayOfWeekSelected method, so each
        // day tap reaches the view model directly.
        binding.recyclerView.adapter = ButtonAdapter(DayOfWeekToggleAction(1, viewModel, PsScf3SleepModeViewModel::class.java, "onDayOfWeekSelected", "onDayOfWeekSelected(Lapp/belnelix/ui/DayOfWeekItem;)V", 0))
        // Disable item animations.
        binding.recyclerView.itemAnimator = null

        // Both pickers read the same preference, which falls back to the 12-hour format when it is
        // unset, so the start and end pickers always show one format.
        binding.tpvScheduleTimeStart.setUse24Hour(
            AppPreferences.sharedPreferences.getBoolean(
                "PREF_TIME_FORMAT_24_HOUR", false
            ),
            true
        )
        binding.tpvScheduleTimeEnd.setUse24Hour(
            AppPreferences.sharedPreferences.getBoolean(
                "PREF_TIME_FORMAT_24_HOUR", false
            ),
            true
        )

        binding.btnCancel.subscribeThrottledClicks {
            finish()
        }

        binding.scheduleSwitch.setOnCheckedChangeListener { _, checked ->
            viewModel.onScheduleChecked(this, checked as Boolean)
        }

        // The picked time is stored in 24-hour form ("HH:mm") as the edited start or end time
        // (PickerCallbackSlot variants 0 and 1, run by the picker), whichever display format is active.
        binding.tpvScheduleTimeStart.setOnValueChangeListener(PickerCallbackSlot(0, this))
        binding.tpvScheduleTimeEnd.setOnValueChangeListener(PickerCallbackSlot(1, this))
        // Tapping a time label only tells the view model which time is being edited. The matching
        // Done label names the same end through PickerThing.
        binding.tvTimeStart.subscribeThrottledClicks { viewModel.onTapStartTimeEdit() }
        binding.tvTimeEnd.subscribeThrottledClicks { viewModel.onTapEndTimeEdit() }
        binding.tvDoneTimeStart.subscribeThrottledClicks { viewModel.onDoneTapped(PickerThing.STARTING) }
        binding.tvDoneTimeEnd.subscribeThrottledClicks { viewModel.onDoneTapped(PickerThing.ENDING) }

        binding.btnSave.subscribeThrottledClicks {
            viewModel.onSaveTapped()
        }

        // A new renderer is built for every distinct state and applies that state to this screen.
        viewModel.sleepModeState.asLiveData().distinctUntilChanged().observe(this) { state ->
            SleepModeStateRenderer(
                screen = this,
                kind = 1
            ).invoke(
                state
            )
        }

        // This runs after the observer is attached, so a state emitted while the view model
        // initialises still reaches the renderer.
        viewModel.initializeState(
            thingName
        )
    }

    companion object
}
