/*
 * Forwards SearchView query events to a screen's result filtering. Both callbacks dispatch on type
 * in the same way. The timezone and date-time screens re-run updateResults and ignore the passed
 * text. The pet breeds screen reads the query back from its binding's searchView and passes it to
 * filterBreeds. Every branch returns false, so the SearchView still performs its default handling.
 */
package app.prirobex.customise;

import android.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

import app.prirobex.settings.DoorDateTimeFragment;
import app.selretra.onboarding.SelreTraTimeZoneFragment;
import app.pelvetec.SmfTimeZoneFragment;

import net.rensatix.platform.views.pets.ActPetBreeds;

/**
 * One listener for five search screens. The type picks the target class: 0 is
 * TimezoneSetupFragment, 1 is DoorDateTimeFragment, 2 is ActPetBreeds, 3 is
 * SelreTraTimeZoneFragment, and any other value is SmfTimeZoneFragment. A target of the wrong
 * class throws ClassCastException on the first callback.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    // Selects which kind of screen the target is.
    public final int type;
    /**
     * Held as Object and cast on each callback; the class isn't checked when the listener is
     * built.
     */
    public final Object target;

    public QueryTextListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        int type = this.type;
        Object target = this.target;
        // Every typing change refreshes the target's results immediately.
        switch (type) {
            case 0:
                {
                    // A null argument throws NullPointerException before any cast.
                    Intrinsics.checkNotNullParameter(newText, "newText");
                    TimezoneSetupFragment fragment = (TimezoneSetupFragment) target;
                    TimezoneSetupFragment.Companion companion = TimezoneSetupFragment.Companion;
                    // updateResults takes no argument, so newText itself is unused here.
                    fragment.updateResults();
                    return false;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(newText, "newText");
                    DoorDateTimeFragment fragment = (DoorDateTimeFragment) target;
                    DoorDateTimeFragment.Companion companion = DoorDateTimeFragment.Companion;
                    fragment.updateResults();
                    return false;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(newText, "newText");
                    ActPetBreeds breeds = (ActPetBreeds) target;
                    ActPetBreeds.Companion companion = ActPetBreeds.Companion;
                    // Uses the binding's search view query instead of newText; the two match when
                    // this listener is set on that same view.
                    breeds.filterBreeds(breeds.getBinding().searchView.getQuery().toString());
                    return false;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(newText, "newText");
                    SelreTraTimeZoneFragment fragment = (SelreTraTimeZoneFragment) target;
                    fragment.updateResults();
                    return false;
                }
            // Any type above 3, or below 0, falls through to the SmfTimeZoneFragment cast.
            default:
                {
                    Intrinsics.checkNotNullParameter(newText, "newText");
                    SmfTimeZoneFragment fragment = (SmfTimeZoneFragment) target;
                    SmfTimeZoneFragment.Companion companion = SmfTimeZoneFragment.Companion;
                    fragment.updateResults();
                    return false;
                }
        }
    }

    /**
     * Submitting does the same refresh as typing, and returning false lets SearchView do its
     * default submit handling.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // The null check reports this parameter under the name s.
                    Intrinsics.checkNotNullParameter(query, "s");
                    TimezoneSetupFragment fragment = (TimezoneSetupFragment) target;
                    TimezoneSetupFragment.Companion companion = TimezoneSetupFragment.Companion;
                    fragment.updateResults();
                    return false;
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(query, "s");
                    DoorDateTimeFragment fragment = (DoorDateTimeFragment) target;
                    DoorDateTimeFragment.Companion companion = DoorDateTimeFragment.Companion;
                    fragment.updateResults();
                    return false;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(query, "s");
                    ActPetBreeds breeds = (ActPetBreeds) target;
                    ActPetBreeds.Companion companion = ActPetBreeds.Companion;
                    // The breeds screen again reads the query from its binding rather than from
                    // the query argument.
                    breeds.filterBreeds(breeds.getBinding().searchView.getQuery().toString());
                    return false;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(query, "s");
                    SelreTraTimeZoneFragment fragment = (SelreTraTimeZoneFragment) target;
                    fragment.updateResults();
                    return false;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(query, "s");
                    SmfTimeZoneFragment fragment = (SmfTimeZoneFragment) target;
                    SmfTimeZoneFragment.Companion companion = SmfTimeZoneFragment.Companion;
                    fragment.updateResults();
                    return false;
                }
        }
    }
}
