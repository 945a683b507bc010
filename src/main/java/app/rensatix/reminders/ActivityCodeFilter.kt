/*
 * Keeps only the product activities whose code ProvisioningStateParser.fromString turns into a
 * non-null value, in their original order.
 */
package app.rensatix.reminders

import device2.ProvisioningStateParser
import net.rensatix.platform.data.models.belnelix.PsProductActivity

object ActivityCodeFilter : (List<PsProductActivity>) -> List<PsProductActivity> {

    override fun invoke(activities: List<PsProductActivity>): List<PsProductActivity> {
        return activities.filter { ProvisioningStateParser.fromString(it.code) != null }
    }

}
