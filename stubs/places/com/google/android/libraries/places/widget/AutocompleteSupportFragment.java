/*
 * Stand-in for the Places SDK's AutocompleteSupportFragment, which the served Places 6 no longer has.
 * A search field: on the keyboard's search action it asks Places (the served PlacesClient) for
 * predictions of the typed text, fetches the first prediction with the requested fields and hands the
 * place to the listener; failures reach the listener's onError.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Collections;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = Collections.singletonList(Place.Field.ID);
    private PlaceSelectionListener listener;
    private EditText searchField;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare single-line field; the Places SDK fragment's view also has a search icon and a
        // clear button.
        searchField = new EditText(inflater.getContext());
        searchField.setSingleLine(true);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        return searchField;
    }

    /** Looks the text up and selects the first place found. */
    public void search(String query) {
        if (query.trim().isEmpty() || !Places.isInitialized()) {
            return;
        }
        PlacesClient client = Places.createClient(requireContext());
        client.findAutocompletePredictions(FindAutocompletePredictionsRequest.newInstance(query))
                .addOnSuccessListener(response -> {
                    List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
                    if (predictions.isEmpty()) {
                        fail(new Status(CommonStatusCodes.ERROR, "No place matches " + query));
                        return;
                    }
                    // Takes the first prediction without showing a list, unlike the Places SDK
                    // fragment, where the user picks one from its autocomplete overlay.
                    String placeId = predictions.get(0).getPlaceId();
                    client.fetchPlace(FetchPlaceRequest.newInstance(placeId, placeFields))
                            .addOnSuccessListener(fetched -> {
                                if (searchField != null) {
                                    searchField.setText(fetched.getPlace().getDisplayName());
                                }
                                if (listener != null) {
                                    listener.onPlaceSelected(fetched.getPlace());
                                }
                            })
                            .addOnFailureListener(this::fail);
                })
                .addOnFailureListener(this::fail);
    }

    private void fail(Exception error) {
        fail(error instanceof ApiException ? ((ApiException) error).getStatus()
                : new Status(CommonStatusCodes.ERROR, error.getMessage()));
    }

    private void fail(Status status) {
        if (listener != null) {
            listener.onError(status);
        }
    }
}
