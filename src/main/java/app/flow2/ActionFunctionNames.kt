package app.flow2

import androidx.lifecycle.MutableLiveData
import app.accountsettings.FamilySharingFragment
import app.csd.onboarding.UpdatingDoorFragment
import net.rensatix.platform.data.models.rensatix.PsMember

/** ActionFunction kind 1: the door being updated (UpdatingDoorFragment's CONST_THING_NAME argument). */
internal fun UpdatingDoorFragment.thingName(): String = getThingName()

/**
 * ActionFunction kind 4 (members sort): the primary member is the group's owner, whose userId is
 * its ownerId (the member list's owner label uses the same test).
 */
internal fun FamilySharingFragment.Companion.isPrimaryMember(member: PsMember): Boolean =
    member.ownerId == member.userId

/** Sets the update result (fragment-result listeners run on the main thread). */
internal fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}

/** Sets the update result, as i() does. */
internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}
