/*
 * Runs a Places request when a Single is subscribed, choosing by kind: kind 0 fetches one place by
 * id, and any other kind asks for autocomplete predictions for a text query. In both branches the
 * Places SDK is initialized with the production key and the default locale if it is not already,
 * and a client is made from the holder's context. The resulting task is wired to the emitter:
 * success goes through a PlaceResultCallback carrying the branch's kind, and failure goes straight
 * to onError.
 */
package app.devices;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;
import java.util.Locale;

import checks.NullChecks;
import app.navigation.ServiceConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import io.reactivex.rxjava3.core.SingleEmitter;
import app.util3.CommonUtils;

public final class PlacesSearchEmitter implements io.reactivex.rxjava3.core.SingleOnSubscribe {
    public final int kind;
    public final ContextHolder contextHolder;
    public final String input;

    /**
     * The constructor takes kind last, although kind is the first field assigned. input is a place
     * id for kind 0 and a search query otherwise.
     */
    public PlacesSearchEmitter(ContextHolder contextHolder, String str, int kind) {
        this.kind = kind;
        this.contextHolder = contextHolder;
        this.input = str;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        int kind = this.kind;
        String input = this.input;
        ContextHolder contextHolder = this.contextHolder;
        switch (kind) {
            case 0: {
                NullChecks.checkParameterNotNull(contextHolder, "this$0");
                NullChecks.checkParameterNotNull(input, "$placeId");
                // The field list limits what fetchPlace returns to id, display name, location and
                // formatted address; fields that are not requested are not filled in on the
                // result.
                List list = CommonUtils.listOfItems(new Place.Field[]{Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS});
                boolean initialized = Places.isInitialized();
                Context context = contextHolder.context;
                // Places must be initialized before createClient; the check leaves an existing
                // initialization, with its key and locale, untouched.
                if (!initialized) {
                    Places.initializeWithNewPlacesApiEnabled(context, ServiceConfig.productionPlacesApiKey, Locale.getDefault());
                }
                PlacesClient client = Places.createClient(context);
                NullChecks.checkExpressionNotNull(client, "createClient(...)");
                Task task = client.fetchPlace(FetchPlaceRequest.builder(input, list).build());
                SingleEmitter createEmitter = (SingleEmitter)emitter;
                PlaceResultCallback callback = new PlaceResultCallback(createEmitter, 0);
                // Success is delivered on the main thread. The failure listener is registered
                // without an executor, which for a Task also means the main thread.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback::invoke);
                task.addOnFailureListener(createEmitter::onError);
                return;
            }
            default: {
                NullChecks.checkParameterNotNull(contextHolder, "this$0");
                NullChecks.checkParameterNotNull(input, "$query");
                boolean initialized = Places.isInitialized();
                Context context = contextHolder.context;
                if (!initialized) {
                    Places.initializeWithNewPlacesApiEnabled(context, ServiceConfig.productionPlacesApiKey, Locale.getDefault());
                }
                FindAutocompletePredictionsRequest request =
                        FindAutocompletePredictionsRequest.builder().setQuery(input).build();
                if (!Places.isInitialized()) {
                    Places.initializeWithNewPlacesApiEnabled(context, ServiceConfig.productionPlacesApiKey, Locale.getDefault());
                }
                PlacesClient client = Places.createClient(context);
                NullChecks.checkExpressionNotNull(client, "createClient(...)");
                Task task = client.findAutocompletePredictions(request);
                SingleEmitter createEmitter = (SingleEmitter)emitter;
                // The callback gets kind 1 here and 0 in the fetch branch, matching the request
                // each branch makes.
                PlaceResultCallback callback = new PlaceResultCallback(createEmitter, 1);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback::invoke);
                task.addOnFailureListener(createEmitter::onError);
                return;
            }
        }
    }
}
