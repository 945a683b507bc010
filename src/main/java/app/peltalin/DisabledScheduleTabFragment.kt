/*
 * Shows the schedule tab when the schedule is disabled. Its title is empty, its subtitle holds the
 * disabled message, and its view comes straight from the view binding. On each resume it logs an
 * analytics event.
 */
package app.peltalin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import delegates.FragmentViewBindingDelegate
import app.logging.Forest
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragCsdDashboardTabScheduleDisabledBinding

class DisabledScheduleTabFragment : HiltFragmentFinal() {

    val binding by FragmentViewBindingDelegate(this, FragCsdDashboardTabScheduleDisabledBinding::inflate)

    override fun getTitle(context: Context): String {
        // The title is left empty, so the subtitle carries the whole message.
        return ""
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(R.string.name_of_tab_and_name_of_product_are_disabled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        Forest.debug("FragCSDTabScheduleDisabled resumed.")

        val productType = PsProductType.PRISANO.productIdentifier
        val bundle = bundleOf(
                "ps_product_type" to productType
        )

        // This uses the same event name as ScheduleTabFragment but sends no thing name. Both tab
        // variants therefore report under one event.
        logEvent("csd_dashboard_tab_schedule", bundle)
    }

    companion object
}
