/*
 * Picks one settings fragment from the SettingsScreen value the activity was started with and
 * shows it. settingsState lazily comes from a ScreenArgumentProvider and is read once in
 * initContent. There, the screen's concrete type selects the fragment. Each fragment gets the
 * thing name under "CONST_THING_NAME", and the collar and flag screens add their extra field. The
 * fragment then goes to showScreen, tagged with its fully qualified class name and not added to
 * the back stack. A screen of any other type throws KindException.
 */
package net.rensatix.platform.views.gpsb.settings;

import lang.Lazy;
import kotlin.Pair;

import app.zallelia.screens.GpsbSettingsIntent;
import app.zallelia.screens.SettingsScreen;
import app.zallelia.screens.SettingsInjectingBase;
import app.zallelia.screens.ThingCollarScreen;
import app.zallelia.screens.ThingFlagScreen;
import app.zallelia.screens.NameOnlyScreen;
import app.zallelia.screens.NameOnlyScreenB;
import app.zallelia.screens.NameOnlyScreenC;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import androidx.fragment.app.KindException;
import androidx.fragment.app.Fragment;

import callbacks.ContextReadyListener;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import app.ui.base.ScreenArgumentProvider;

import app.melravio.UpdateWifiFragment;

import app.alerts.GpsbNotificationSettingsFragment;

import app.pets.settings.PetsSettingsFragment;
import app.pets.settings.PetCollarDetailsFragment;

import app.zallelia.settings2.GpsbBaseUnitSettingsFragment;

public final class ActGpsbSettings extends SettingsInjectingBase {
    public static final GpsbSettingsIntent Companion = new GpsbSettingsIntent();
    public final Lazy settingsState$delegate;

    public ActGpsbSettings() {
        // This is reset before the context-available listener is registered, so it reads false
        // until that listener runs.
        this.injected = false;
        // addOnContextAvailableListener runs the listener once the activity's context becomes
        // available, which is at the start of onCreate, before the content is built.
        addOnContextAvailableListener(new ContextReadyListener(this, 19));
        settingsState$delegate = new Lazy(new ScreenArgumentProvider(7, this));
    }

    @Override
    public final void initContent() {
        Fragment fragment;
        String name;
        // The cast assumes the provider yields a SettingsScreen, and the lazy computes it only on
        // this first read.
        SettingsScreen settingsScreen = (SettingsScreen) this.settingsState$delegate.getValue();
        // z is never changed below, so addToBackStack is false for every screen this activity
        // shows.
        boolean z = false;
        if (settingsScreen instanceof NameOnlyScreenC) {
            UpdateWifiFragment.Companion updateWifiFragmentCompanion = UpdateWifiFragment.Companion;
            String str = ((NameOnlyScreenC) settingsScreen).thingName;
            updateWifiFragmentCompanion.getClass();
            // A null thing name fails here, before the fragment is created; every branch below
            // does the same check.
            Intrinsics.checkNotNullParameter(str, "thingName");
            fragment = new UpdateWifiFragment();
            fragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("CONST_THING_NAME", str)}));
            // getName gives the fully qualified class name, so the tag stays unique even if two
            // fragment classes share a simple name.
            name = UpdateWifiFragment.class.getName();
        } else if (settingsScreen instanceof NameOnlyScreen) {
            GpsbNotificationSettingsFragment.Companion gpsbNotificationSettingsCompanion = GpsbNotificationSettingsFragment.Companion;
            String str2 = ((NameOnlyScreen) settingsScreen).thingName;
            gpsbNotificationSettingsCompanion.getClass();
            Intrinsics.checkNotNullParameter(str2, "thingName");
            fragment = new GpsbNotificationSettingsFragment();
            fragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("CONST_THING_NAME", str2)}));
            name = GpsbNotificationSettingsFragment.class.getName();
        } else if (settingsScreen instanceof NameOnlyScreenB) {
            PetsSettingsFragment.Companion petsSettingsCompanion = PetsSettingsFragment.Companion;
            String str3 = ((NameOnlyScreenB) settingsScreen).thingName;
            petsSettingsCompanion.getClass();
            Intrinsics.checkNotNullParameter(str3, "thingName");
            fragment = new PetsSettingsFragment();
            fragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("CONST_THING_NAME", str3)}));
            name = PetsSettingsFragment.class.getName();
        } else if (settingsScreen instanceof ThingCollarScreen) {
            PetCollarDetailsFragment.Companion petCollarDetailsCompanion = PetCollarDetailsFragment.Companion;
            ThingCollarScreen thingCollarScreen = (ThingCollarScreen) settingsScreen;
            String str4 = thingCollarScreen.thingName;
            petCollarDetailsCompanion.getClass();
            Intrinsics.checkNotNullParameter(str4, "thingName");
            PsGpsbPetCollar psGpsbPetCollar = thingCollarScreen.petCollar;
            // Both the thing name and the collar must be non-null; the collar goes under
            // "PET_MODEL_KEY" next to the name.
            Intrinsics.checkNotNullParameter(psGpsbPetCollar, "petCollar");
            fragment = new PetCollarDetailsFragment();
            fragment.setArguments(BundleUtils.bundleOf(new Pair[]{new Pair("CONST_THING_NAME", str4), new Pair("PET_MODEL_KEY", psGpsbPetCollar)}));
            name = PetCollarDetailsFragment.class.getName();
        } else if (settingsScreen instanceof ThingFlagScreen) {
            GpsbBaseUnitSettingsFragment.Companion gpsbBaseUnitSettingsCompanion = GpsbBaseUnitSettingsFragment.Companion;
            ThingFlagScreen thingFlagScreen = (ThingFlagScreen) settingsScreen;
            String str5 = thingFlagScreen.thingName;
            gpsbBaseUnitSettingsCompanion.getClass();
            Intrinsics.checkNotNullParameter(str5, "thingName");
            Fragment gpsbBaseUnitSettingsFragment = new GpsbBaseUnitSettingsFragment();
            Pair thingNamePair = new Pair("CONST_THING_NAME", str5);
            // flag is a Boolean object rather than a primitive, and it goes into the bundle under
            // "args_open_ota" as it is, without a default.
            Boolean bool = thingFlagScreen.flag;
            gpsbBaseUnitSettingsFragment.setArguments(BundleUtils.bundleOf(new Pair[]{thingNamePair, new Pair("args_open_ota", bool)}));
            fragment = gpsbBaseUnitSettingsFragment;
            name = GpsbBaseUnitSettingsFragment.class.getName();
        } else {
            // Reached only when the screen matches none of the five types checked above, so a new
            // SettingsScreen type needs its own branch here.
            throw new KindException(11);
        }
        // Every branch sets fragment and name, so both are assigned by the time this line runs.
        showScreen(fragment, name, z);
    }

    /** Every settings screen is a BaseFragment; this takes it as the Fragment the builder above holds. */
    public final void showScreen(Fragment fragment, String tag, boolean addToBackStack) {
        // Any fragment that is not a BaseFragment throws a ClassCastException at this cast.
        showScreen((app.base2.BaseFragment) fragment, tag, addToBackStack);
    }
}
