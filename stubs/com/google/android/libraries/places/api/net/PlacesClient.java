// Stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places:places), which no
// registry here serves.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Instead of Google's service it searches the small list of places below: a place matches when
 * every word of the query is part of its address.
 */
public class PlacesClient {
    /** The library gives at most five predictions a query. */
    private static final int MAX_PREDICTIONS = 5;

    private static final List<Place> PLACES = Arrays.asList(
            place("riyadh-olaya", "Olaya Street", "Olaya Street, Al Olaya, Riyadh, Saudi Arabia", 24.6905, 46.6853),
            place("riyadh-malaz", "Al Malaz", "Al Malaz, Riyadh, Saudi Arabia", 24.6664, 46.7306),
            place("riyadh-nakheel", "Al Nakheel", "Al Nakheel, Riyadh, Saudi Arabia", 24.7521, 46.6380),
            place("riyadh-king-fahd-road", "King Fahd Road", "King Fahd Road, Al Muruj, Riyadh, Saudi Arabia", 24.7557, 46.6562),
            place("jeddah-hamra", "Al Hamra", "Al Hamra, Jeddah, Saudi Arabia", 21.5120, 39.1700),
            place("jeddah-rawdah", "Al Rawdah", "Al Rawdah, Jeddah, Saudi Arabia", 21.5630, 39.1560),
            place("jeddah-corniche", "Corniche Road", "Corniche Road, Ash Shati, Jeddah, Saudi Arabia", 21.6030, 39.1090),
            place("dammam-faisaliyah", "Al Faisaliyah", "Al Faisaliyah, Dammam, Saudi Arabia", 26.4030, 50.0700),
            place("khobar-corniche", "Khobar Corniche", "Corniche Road, Al Khobar, Saudi Arabia", 26.2920, 50.2200),
            place("mecca-aziziyah", "Al Aziziyah", "Al Aziziyah, Mecca, Saudi Arabia", 21.4050, 39.8650),
            place("medina-quba", "Quba", "Quba, Medina, Saudi Arabia", 24.4390, 39.6170));

    private static Place place(String id, String name, String address, double latitude, double longitude) {
        return Place.builder().setId(id).setName(name).setAddress(address)
                .setLatLng(new LatLng(latitude, longitude)).build();
    }

    /**
     * The task is already complete when returned, unlike the library, whose task completes only
     * after Google's service answers.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        if (!query.isEmpty()) {
            // Where the library asks Google's service, here each word, split on spaces and commas,
            // must be a substring of the lowercased address, and hits come in list order: "jeddah
            // corniche" gives only jeddah-corniche, while "corniche" also gives khobar-corniche.
            String[] words = query.split("[\\s,]+");
            for (Place place : PLACES) {
                if (predictions.size() == MAX_PREDICTIONS) {
                    break;
                }
                if (containsAll(place.getAddress().toLowerCase(Locale.ROOT), words)) {
                    predictions.add(new AutocompletePrediction(place.getId(), place.getAddress()));
                }
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    /** The place with the request's id, holding only the fields asked for; an unknown id fails. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        List<Place.Field> fields = request.getPlaceFields();
        for (Place place : PLACES) {
            if (place.getId().equals(request.getPlaceId())) {
                Place.Builder builder = Place.builder();
                if (fields.contains(Place.Field.ID)) builder.setId(place.getId());
                if (fields.contains(Place.Field.NAME)) builder.setName(place.getName());
                if (fields.contains(Place.Field.ADDRESS)) builder.setAddress(place.getAddress());
                if (fields.contains(Place.Field.LAT_LNG)) builder.setLatLng(place.getLatLng());
                return Tasks.forResult(FetchPlaceResponse.newInstance(builder.build()));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    private static boolean containsAll(String text, String[] words) {
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
