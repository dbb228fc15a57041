/*
 * Feeds an AutoCompleteTextView with place predictions from the Places SDK. Typing runs the Filter
 * from getFilter, whose performFiltering calls AutocompleteFetcher.fetchPredictions on the
 * filter's worker thread. That call sends a request and blocks in wait() until the success or
 * failure listener hands back the list through setResults and notify(). publishResults then
 * replaces the adapter's predictions and refreshes the view, and each Prediction shows its
 * description through toString.
 */
package com.raltedor.platformapplication.address.ui;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.raltedor.platformapplication.common.util.AutoCompleteUtils;

import java.util.ArrayList;

/**
 * Represents the class for autocomplete places
 */
public class PlacesAutocompleteAdapter extends ArrayAdapter<PlacesAutocompleteAdapter.Prediction> implements Filterable {
    private TypeFilter destinationFilter;
    private final AutocompleteFetcher fetcher;
    /**
     * Replaced as a whole by publishResults; getItem and getCount read it.
     */
    private ArrayList<Prediction> predictions;

    /**
     * Initialize the Adapter.
     */
    public PlacesAutocompleteAdapter(Context context,
                                     int resource,
                                     LatLngBounds bounds,
                                     TypeFilter filter) {
        super(context, resource);
        // A null type filter falls back to TypeFilter.ADDRESS.
        if (filter == null) {
            destinationFilter = TypeFilter.ADDRESS;
        } else {
            destinationFilter = filter;
        }
        fetcher = new AutocompleteFetcher();
    }

    @Override
    public Prediction getItem(int position) {
        // An empty list gives a placeholder with a null id and empty text, so its toString does
        // not fail.
        if (predictions.size() == 0) {
            return new Prediction(null, "");
        }
        return predictions.get(position);
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint returns empty results with count 0, which publishResults
                // treats as invalidated.
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    // Filter runs this on a worker thread, so blocking inside fetchPredictions
                    // does not hold up the UI thread.
                    ArrayList<Prediction> fetched = fetcher.fetchPredictions(constraint);
                    results.values = fetched;
                    results.count = fetched.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Example: five fetched predictions replace the list and notifyDataSetChanged
                // runs; zero replace it with an empty list and notifyDataSetInvalidated runs.
                if (results != null && results.values != null) {
                    predictions = (ArrayList<Prediction>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Both methods lock the fetcher, and wait() releases that lock so the callbacks can enter
     * setResults and notify the waiting thread.
     */
    private static class AutocompleteFetcher {
        private ArrayList<Prediction> predictions;

        synchronized void setResults(ArrayList<Prediction> results) {
            this.predictions = results;
            notify();
        }

        synchronized ArrayList<Prediction> fetchPredictions(CharSequence originalSearchConstraint) {
            // Each query starts with a fresh list and a new session token.
            predictions = new ArrayList<>();
            AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();
            final FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(originalSearchConstraint.toString())
                    .build();
            // Task listeners added without an executor run on the main thread, so they can take
            // the lock only after wait() below releases it.
            AutoCompleteUtils.placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(response -> {
                        for (final AutocompletePrediction autocompletePrediction : response.getAutocompletePredictions()) {
                            // getFullText(null) returns the full text without style spans.
                            predictions.add(new Prediction(autocompletePrediction.getPlaceId(),
                                    autocompletePrediction.getFullText(null)));
                        }
                        setResults(predictions);
                    })
                    .addOnFailureListener(exception -> {
                        final String message = exception.getMessage();
                        if (message != null) {
                            FirebaseCrashlytics.getInstance().log(message);
                        }
                        // Failures still call setResults with the list built so far, so the
                        // waiting thread wakes and returns no predictions.
                        setResults(predictions);
                    });

            // Block the filter thread until one of the listeners above delivers the results
            try {
                // If interrupted, the message is logged and whatever predictions holds is
                // returned.
                wait();
            } catch (InterruptedException interruptedEx) {
                String message = interruptedEx.getMessage();
                if (message != null) {
                    Log.e("PlacesAutoComplete", message);
                }
            }
            return predictions;
        }
    }

    /**
     * Provide's a custom object for address predictions
     */
    static public class Prediction {
        /**
         * The place id from the prediction, or null in the empty placeholder from getItem.
         */
        public CharSequence placeId;
        public CharSequence description;

        Prediction(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows an item's toString, so the description is the text in the
            // dropdown.
            return description.toString();
        }
    }
}
