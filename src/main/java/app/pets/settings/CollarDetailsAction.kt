/*
 * Runs or reads one piece of PetCollarDetailsFragment state, chosen by a fixed index and exposed
 * as a Supplier. Indices 0, 1 and 3 act through dispatch and return Unit. Index 2 returns the
 * collar stored under PET_MODEL_KEY in the fragment arguments, and any other index returns the
 * thing name under CONST_THING_NAME; PetsSettingsFragment writes both keys when it opens the
 * details. In dispatch, 0 publishes the loaded product, 1 opens the correction screen, and every
 * other index resets the status to Idle and launches ActGpsbVelnoNix for a result.
 */
package app.pets.settings

import android.content.Intent
import app.functional.Supplier
import ui.gpsb.collar.Idle
import ui.gpsb.collar.ProductLoaded
import app.coroutines2.BundleUtils
import app.util3.getParcelableCompat
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.views.gpsb.home.pets.details.correction.ActGpsbUpdateCorrection
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix

class CollarDetailsAction(val index: Int, val fragment: PetCollarDetailsFragment) : Supplier {

    override fun `get2`(): Any {
        return when (index) {
            0, 1, 3 -> {
                dispatch()
                Unit
            }

            2 -> {
                val bundle = fragment.requireArguments()
                // The !! makes a missing collar throw NullPointerException; requireArguments also
                // throws when no arguments were set.
                bundle.getParcelableCompat("PET_MODEL_KEY", PsGpsbPetCollar::class.java)!!
            }

            else -> fragment.requireArguments().getString("CONST_THING_NAME")!!
        }
    }

   fun dispatch() {
        // Through get2, only indices 0, 1 and 3 arrive here, so index 3 is the one that reaches
        // the else branch.
        when (index) {

                    0 -> {
                        with(fragment.viewModel) {
                            // With no product loaded, collarStatusLive keeps its current value.
                            product?.let {
                                collarStatusLive.value = ProductLoaded(it)
                            }
                            return
                        }
                    }

                    1 -> {
                        run {
                            fragment.startActivity(app.zallelia.GpsbCorrectionIntents.createIntent(fragment.requireContext(), fragment.collar))

                        }
                        return
                    }

                    else -> {
                        // The status goes to Idle before the launch, so observers of
                        // collarStatusLive see Idle while the launched screen is open.
                        fragment.viewModel.collarStatusLive.value =
                            Idle.INSTANCE
                        val intent = Intent(fragment.requireContext(), ActGpsbVelnoNix::class.java)
                        // The extras carry the same two keys as the fragment's own arguments, plus
                        // ARGS_PRODUCT, which is null when no product is loaded.
                        intent.putExtras(
                            BundleUtils.createBundle(
                                Pair(
                                    "CONST_THING_NAME",
                                    fragment.thingName
                                ),
                                Pair(
                                    "PET_MODEL_KEY",
                                    fragment.collar
                                ),
                                Pair(
                                    "ARGS_PRODUCT",
                                    fragment.viewModel.product
                                )
                            )
                        )
                        // The result comes back to the fragment's activityResultLauncher callback;
                        // null means no launch options.
                        fragment.activityResultLauncher.launch(intent, null)
                        return

                    }
                }
    }


}
