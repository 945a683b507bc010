package app.mivodex

import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule

/**
 * Orders of the feeder's lists; kind 2 (SelreTraGroupMapper.sortMapper) puts meal schedules in the
 * order of their "HH:mm" time, the earliest first.
 */
class OnboardingStepAdapter(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        2 -> compareValues((first as PsSelreTraSchedule).time, (second as PsSelreTraSchedule).time)
        else -> 0
    }
}
