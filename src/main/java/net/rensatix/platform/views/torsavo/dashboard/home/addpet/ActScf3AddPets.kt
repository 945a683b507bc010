/*
 * Hosts a pet-selection fragment, and during onCreate stores the device name from the launching
 * intent in the activity's view model.
 */
package net.rensatix.platform.views.torsavo.dashboard.home.addpet

import app.torsavo.addpets.SelectPetsFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import binding.BaseBindingActivity
import app.base.binding.BaseBindingFragment
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel

class ActScf3AddPets : BaseBindingActivity() {

    private val viewModel: PsScf3AddPetsViewModel by viewModels()

    /**
     * This is read on first use. The !! throws if the activity was started without the extra, so
     * launch it through createIntent, which always sets the extra.
     */
    private val thingName: String by lazy {
        intent.getStringExtra("CONST_THING_NAME")!!
    }

    override fun createFragment(): BaseBindingFragment<*> {
        return SelectPetsFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.selectedPetId = thingName
    }

    companion object {
        /** Opens add-pets for [thingName], which onCreate reads back from CONST_THING_NAME. */
        @JvmStatic
        fun createIntent(context: Context, thingName: String): Intent =
            Intent(context, ActScf3AddPets::class.java).putExtra("CONST_THING_NAME", thingName)
    }
}
