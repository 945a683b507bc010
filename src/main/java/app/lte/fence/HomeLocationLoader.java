/*
 * RxJava Function whose kind picks one of five mappings, each exposed as a static instance. Kind 0
 * reads the stored current location from shared preferences and emits it, or emits nothing when
 * either coordinate is missing or cannot be parsed. Kind 1 turns a cradle/collar pair into an
 * error when both lists are empty. Kinds 2 and 3 wrap a distance, or a failed distance lookup, in
 * LteDistanceAwayData. Kind 4 sorts a collar list.
 */
package app.lte.fence;

import android.content.SharedPreferences;

import java.util.List;

import checks.Checks;
import app.collections.CollectionHelper;
import model.errors.CradleNotFoundError;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import net.rensatix.platform.data.models.PsUserLocation;
import app.prefs.AppPreferences;
import strings.StringParser;
import tuples.ValuePair;

public final class HomeLocationLoader implements Function {
    public final int kind;

    public HomeLocationLoader(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object lambdaArg) {
         Object location = null;

        switch (kind) {
            case 0:
                long value = ((Number)lambdaArg).longValue();

                SharedPreferences preferences = AppPreferences.sharedPreferences;
                // The preferences field must be set before this runs. When it is null,
                // throwUninitializedProperty is called, and throw null ends the branch.
                if (preferences == null) {
                    Checks.throwUninitializedProperty("sharedPreferences");
                    throw null;
                }
                String latString = preferences.getString("PREF_CURRENT_LOCATION_LAT", null);
                Double latitude = latString != null ? StringParser.toDoubleOrNull(latString) : null;

                // The field is read and checked again before the longitude lookup, with the same
                // rule as above.
                preferences = AppPreferences.sharedPreferences;
                if (preferences == null) {
                    Checks.throwUninitializedProperty("sharedPreferences");
                    throw null;
                }
                String lngString = preferences.getString("PREF_CURRENT_LOCATION_LNG", null);
                Double longitude = lngString != null ? StringParser.toDoubleOrNull(lngString) : null;

                // A location needs both coordinates, and its third argument is fixed at 0.0. For
                // example, a stored latitude of "1.5" with no stored longitude gives no location,
                // so an empty Observable is returned.
                PsUserLocation currentLocation = latitude != null && longitude != null
                        ? new PsUserLocation(latitude, longitude, 0.0F) : null;

                location = currentLocation != null ? Observable.just(currentLocation) : Observable.empty();
                break;
            case 1:
                ValuePair pair = (ValuePair) lambdaArg;
                Checks.checkNotNullParameter(pair, "it");
                List cradles = (List) pair.first;
                List collars = (List) pair.second;

                // CradleNotFoundError is emitted only when both lists are empty; one cradle with
                // no collars still passes the pair on.
                if (cradles.isEmpty() && collars.isEmpty()) {
                    location = Observable.error(CradleNotFoundError.INSTANCE);
                } else {
                    location = Observable.just(pair);
                }
                break;
            case 2:
                double d = ((Number)lambdaArg).doubleValue();
                location = Single.just(new LteDistanceAwayData(d));
                break;
            case 3:
                Throwable error = (Throwable) lambdaArg;
                Checks.checkNotNullParameter(error, "it");
                // A failed distance lookup becomes data with a null distance, so the stream
                // continues with a value instead of ending in an error.
                location = Single.just(new LteDistanceAwayData(null));
                break;
            default:
                List list = (List) lambdaArg;
                Checks.checkNotNullParameter(list, "list");

                // SortComparator with kind 1 falls into its default branch, which orders collars
                // by thing name.
                location = CollectionHelper.sortedWith(new SortComparator(1), (Iterable) list);
                break;
        }

        return location;
    }

    public static final HomeLocationLoader currentLocation = new HomeLocationLoader(0);
    public static final HomeLocationLoader nonEmptyLists = new HomeLocationLoader(1);
    public static final HomeLocationLoader distance = new HomeLocationLoader(2);
    public static final HomeLocationLoader distanceError = new HomeLocationLoader(3);
    /**
     * Each static instance fixes one kind; distanceList uses kind 4, which reaches the sorting
     * branch through default.
     */
    public static final HomeLocationLoader distanceList = new HomeLocationLoader(4);
}
