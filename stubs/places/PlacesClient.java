// Stand-in for Google Places (see Places.java): answers from the places of stubs/places/places.tsv (read at each
// call; -Dplaces.data=FILE reads another file). Autocomplete gives the places whose full address contains the query
// (case-insensitive) with the first match marked; fetching a place gives the fields asked of the place with that id
// and fails for an unknown id, or when the file cannot be read, as an unreachable service does.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Returns every match, whereas the service gives at most five predictions, and an unknown id fails
 * with IllegalArgumentException rather than the service's ApiException.
 */
public class PlacesClient {
    /** The lines of the data file: id, primary text, full address, latitude, longitude. */
    private static List<String[]> places() throws IOException {
        List<String[]> places = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("places.data", "stubs/places/places.tsv")), StandardCharsets.UTF_8))
            if (!line.isEmpty() && !line.startsWith("#")) places.add(line.split("\t"));
        return places;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String query = request.query == null ? "" : request.query.toLowerCase(Locale.ROOT);
        try {
            for (String[] p : places()) {
                int at = p[2].toLowerCase(Locale.ROOT).indexOf(query);
                if (at >= 0) found.add(new AutocompletePrediction(p[0], p[1], p[2], at, at + query.length()));
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            for (String[] p : places())
                if (p[0].equals(request.placeId))
                    return Tasks.forResult(new FetchPlaceResponse(new Place(
                            request.fields.contains(Place.Field.ID) ? p[0] : null,
                            request.fields.contains(Place.Field.ADDRESS) ? p[2] : null,
                            request.fields.contains(Place.Field.LAT_LNG) ? new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4])) : null)));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place has the id " + request.placeId));
    }
}
