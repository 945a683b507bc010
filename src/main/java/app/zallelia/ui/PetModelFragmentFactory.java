/*
 * Creates a GpsbCollarTroubleshootFragment whose arguments hold the PET_MODEL_KEY entry with a
 * null value.
 */
package app.zallelia.ui;

import app.coroutines2.BundleUtils;
import kotlin.Pair;

public final class PetModelFragmentFactory {
    public static GpsbCollarTroubleshootFragment newInstance(PetModelFragmentFactory factory) {
        GpsbCollarTroubleshootFragment viewModel = new GpsbCollarTroubleshootFragment();
        viewModel.setArguments(BundleUtils.bundleOf(new Pair("PET_MODEL_KEY", null)));

        return viewModel;
    }

}
