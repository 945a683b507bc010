/*
 * Shows the collar-not-found screen on top of GpsbNoCollarFoundFragment. It stores the PetActions
 * handed to onCollarSelected and returns it from getNoCollarView, and it logs an event in
 * refreshState. Once its view exists, it observes the activity-scoped collar type.
 */
package app.zallelia.connect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base2.logEventFor
import app.schedule.ui.FunctionObserverAdapter
import app.zallelia.ui.GpsbNoCollarFoundFragment
import app.zallelia.ui.PetActions
import app.handlers.SettingsTabHost
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel

class CollarNotFoundFragment : GpsbNoCollarFoundFragment() {

    /**
     * Reading it through getNoCollarView before onCollarSelected has run throws.
     */
    private lateinit var listener: PetActions

    override fun getNoCollarView(): PetActions = listener

    override fun onCollarSelected(listener: PetActions) {
        this.listener = listener
    }

    private val viewModel: PsGpsbCollarTypeViewModel by activityViewModels()

    override fun refreshState() {
        logEventFor("gpsb_ob_collar_not_found")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activityViewModels yields the instance held by the host activity, so this observer sees
        // the collar type set elsewhere in the flow.
        viewModel.collarTypeData.observe(viewLifecycleOwner, FunctionObserverAdapter(17, SettingsTabHost(23, this)))
    }

    companion object {
        fun newInstance() = CollarNotFoundFragment()
    }
}
