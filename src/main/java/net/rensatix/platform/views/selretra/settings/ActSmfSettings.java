/*
 * Hosts one settings screen for a single device, chosen by a screen key and tagged with a thing
 * name, both produced by IntentExtraProvider and cached in their lazy delegates. onCreate
 * registers a back-press callback, sets the binding root as content, then switches on the screen
 * key to build the matching fragment, give it the thing name under CONST_THING_NAME, and hand it
 * to openScreen. openScreen sets the toolbar title and commits the fragment. An unknown key is
 * only logged; the button listener and status-bar style are applied afterwards whatever the key.
 */
package net.rensatix.platform.views.selretra.settings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;
import app.base2.InjectingActivity;
import app.coroutines2.BundleUtils;
import belnelix.onboarding.BackPressCallback;
import app.ui.binding.ToolbarTitleBinding;
import kotlin.Pair;
import listeners.ClickHandler;
import app.logging.Forest;
import app.pelvetec.AlexaReplenishmentFragment;
import app.pelvetec.AwsDrsSettingsFragment;
import app.pelvetec.IntentExtraProvider;
import app.pelvetec.NotificationsSettingsFragment;
import app.pelvetec.PetLockSettingsFragment;
import app.pelvetec.SelreTraSettingsFragment;
import app.pelvetec.SelreTraSettingsIntent;
import app.pelvetec.SmfTimeZoneFragment;
import app.pelvetec.SmfWifiFragment;
import app.binding.ViewBindingFactory;

public final class ActSmfSettings extends InjectingActivity {
    /**
     * Static companion instance; createIntent below calls SelreTraSettingsIntent statically rather
     * than through this field.
     */
    public static final SelreTraSettingsIntent Companion = new SelreTraSettingsIntent();
    public final Lazy binding$delegate;
    public final Lazy screenKey$delegate;
    public final Lazy thingName$delegate;

    public ActSmfSettings() {
        super(17);
        ActSmfSettings actSmfSettings = this;
        this.thingName$delegate = LazyKt.lazy(new IntentExtraProvider(actSmfSettings, 1));
        this.screenKey$delegate = LazyKt.lazy(new IntentExtraProvider(actSmfSettings, 0));
        // LazyThreadSafetyMode.NONE skips locking on first creation; in this class the binding is
        // read only from onCreate and from openScreen, which onCreate calls.
        this.binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(actSmfSettings, 25));
    }

    // Bit 16 of the mask resets the last flag to false.
    public static void openScreen(ActSmfSettings actSmfSettings, BaseFragment baseFragment, String str, String str2, boolean z, int i) {
        // Every caller here passes mask 24, and 24 & 16 is 16, so z1 is false no matter what z
        // holds.
        boolean z1 = (i & 16) != 0 ? false : z;
        actSmfSettings.getBinding().toolbarTitle.setText(str2);
        // The fragment and its key str go on to commitFragmentWithDefaultAnimations together with
        // the flag derived from the mask.
        actSmfSettings.commitFragmentWithDefaultAnimations(actSmfSettings, baseFragment, str, true, z1, 2131363478);
    }

    /** Opens the settings screen named by screenRedirect for the feeder thingName. */
    public static Intent createIntent(Context context, String thingName, String screenRedirect) {
        // Building the intent is left to SelreTraSettingsIntent; onCreate only opens a fragment
        // for the seven screen keys it switches on and logs any other key.
        return SelreTraSettingsIntent.createIntent(context, thingName, screenRedirect);
    }

    /**
     * The first call runs ViewBindingFactory and caches the result, so later calls return the same
     * binding.
     */
    public final ToolbarTitleBinding getBinding() {
        return (ToolbarTitleBinding) this.binding$delegate.getValue();
    }

    public final String getThingName() {
        return (String) this.thingName$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(18, this));
        // Content is set before the switch so the toolbar title and fragment container from the
        // binding exist when openScreen uses them.
        setContentView(getBinding().root);
        // A Java string switch calls hashCode on the value, so a null screen key throws
        // NullPointerException here instead of reaching default.
        switch ((String) this.screenKey$delegate.getValue()) {
            case "CONST_SCREEN_SETTINGS_SELRETRA_DASH":
                String thingName = getThingName();
                AwsDrsSettingsFragment awsDrsSettingsFragment = new AwsDrsSettingsFragment();
                // Each case follows the same pattern: a fresh fragment whose arguments carry only
                // the thing name under CONST_THING_NAME.
                awsDrsSettingsFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName)));
                String string = getString(2131954717);
                // false plus mask 24 means openScreen always passes false as the last flag.
                openScreen(this, awsDrsSettingsFragment, "CONST_SCREEN_SETTINGS_SELRETRA_DASH", string, false, 24);
                break;
            case "CONST_SCREEN_SETTINGS_SELRETRA_FEEDER":
                String thingName2 = getThingName();
                SelreTraSettingsFragment selreTraSettingsFragment = new SelreTraSettingsFragment();
                selreTraSettingsFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName2)));
                String string2 = getString(2131954689);
                openScreen(this, selreTraSettingsFragment, "CONST_SCREEN_SETTINGS_LITTER_BOX", string2, false, 24);
                break;
            case "CONST_SCREEN_SETTINGS_SELRETRA_LOCK":
                String thingName3 = getThingName();
                PetLockSettingsFragment petLockSettingsFragment = new PetLockSettingsFragment();
                petLockSettingsFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName3)));
                String string3 = getString(2131954721);
                openScreen(this, petLockSettingsFragment, "CONST_SCREEN_SETTINGS_SELRETRA_LOCK", string3, false, 24);
                break;
            case "CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS":
                String thingName4 = getThingName();
                NotificationsSettingsFragment notificationsSettingsFragment = new NotificationsSettingsFragment();
                notificationsSettingsFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName4)));
                String string4 = getString(2131954701);
                openScreen(this, notificationsSettingsFragment, "CONST_SCREEN_SETTINGS_SELRETRA_NOTIFICATIONS", string4, false, 24);
                break;
            case "CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT":
                String thingName5 = getThingName();
                AlexaReplenishmentFragment alexaReplenishmentFragment = new AlexaReplenishmentFragment();
                alexaReplenishmentFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName5)));
                String string5 = getString(2131954682);
                openScreen(this, alexaReplenishmentFragment, "CONST_SCREEN_SETTINGS_SELRETRA_REPLENISHMENT", string5, false, 24);
                break;
            case "CONST_SCREEN_SETTINGS_SELRETRA_TIME_ZONE":
                String thingName6 = getThingName();
                SmfTimeZoneFragment smfTimeZoneFragment = new SmfTimeZoneFragment();
                smfTimeZoneFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName6)));
                String string6 = getString(2131954723);
                openScreen(this, smfTimeZoneFragment, "CONST_SCREEN_SETTINGS_SELRETRA_TIME_ZONE", string6, false, 24);
                break;
            case "CONST_SCREEN_SETTINGS_SELRETRA_WIFI":
                String thingName7 = getThingName();
                SmfWifiFragment smfWifiFragment = new SmfWifiFragment();
                smfWifiFragment.setArguments(BundleUtils.bundleOf(new Pair("CONST_THING_NAME", thingName7)));
                String string7 = getString(2131954733);
                openScreen(this, smfWifiFragment, "CONST_SCREEN_SETTINGS_SELRETRA_WIFI", string7, false, 24);
                break;
            default:
                // No fragment is committed for an unknown key, but the button listener and
                // status-bar style below still run.
                Forest.broadcaster.i("Unsupported Screen");
                break;
        }
        // Set after the switch so the click handler is attached for every screen key, including
        // unsupported ones.
        getBinding().button.setOnClickListener(new ClickHandler(20, this));
        applyStatusBarStyle();
    }
}
