package app.fragment.hilt

import android.widget.CompoundButton

/**
 * The schedule tab's two switches, numbered as ScheduleFragment wires them: 0 the schedule switch
 * (switchPause: on while feeding is not paused), 1 the slow-feed switch (switchFastFeed). Both
 * write the setting through SelreTraToggleListener, whose numbering is the other way round.
 */
class ScheduleSwitchListener(
    fragment: ScheduleFragment,
    kind: Int
) : CompoundButton.OnCheckedChangeListener by SelreTraToggleListener(fragment, if (kind == 0) 1 else 0)
