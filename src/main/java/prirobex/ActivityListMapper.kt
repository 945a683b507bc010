/*
 * Flattens door activity groups into one list: for each group, a TimedKeyItem built from the
 * group's key and time, then one ActivityItem2 per activity carrying the group's product name.
 */
package prirobex

import prirobex.activity.ActivityItem2
import prirobex.activity.TimedKeyItem
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityGroupList

object ActivityListMapper : Function1<PsCSDDoorActivityGroupList, ArrayList<Any>> {
    override fun invoke(doorActivityGroupList: PsCSDDoorActivityGroupList): ArrayList<Any> {
        val output = ArrayList<Any>()
        // Order is kept, and an empty group still adds its header.
        for (group in doorActivityGroupList.activityList) {
            output.add(TimedKeyItem(group.key, group.isoTime))
            val mapped = group.list.map { activity: PsCSDDoorActivity ->
                ActivityItem2(activity, group.productName)
            }
            output.addAll(mapped)
        }
        return output
    }
}
