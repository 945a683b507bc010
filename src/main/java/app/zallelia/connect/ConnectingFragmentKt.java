/*
 * Builds a ChoiceOfPetsFragment with three arguments: the collar under PET_MODEL_KEY, the thing
 * name under CONST_THING_NAME and the flag under CONST_IS_ATTACHING_PET. Both object arguments are
 * null-checked before the fragment is created.
 */
package app.zallelia.connect;

import app.coroutines2.BundleUtils;

import checks.Checks;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import kotlin.Pair;

public final class ConnectingFragmentKt {
    public static ChoiceOfPetsFragment newInstance(String thingName, PsGpsbPetCollar petCollar, boolean z) {
        Checks.checkNotNullParameter(thingName, "thingName");
        Checks.checkNotNullParameter(petCollar, "petCollar");
        ChoiceOfPetsFragment choiceOfPetsFragment = new ChoiceOfPetsFragment();
        choiceOfPetsFragment.setArguments(BundleUtils.bundleOf(new Pair("PET_MODEL_KEY", petCollar), new Pair("CONST_THING_NAME", thingName), new Pair("CONST_IS_ATTACHING_PET", Boolean.valueOf(z))));
        return choiceOfPetsFragment;
    }
}
