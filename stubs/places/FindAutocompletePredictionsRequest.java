// Stand-in for Google Places (see Places.java): an autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * The builder drops the token, bias and origin, whereas the service ranks results by the bias and
 * measures distances from the origin.
 */
public final class FindAutocompletePredictionsRequest {
    public final String query;

    private FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query;

        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setSessionToken(AutocompleteSessionToken token) { return this; }
        public Builder setLocationBias(RectangularBounds bias) { return this; }
        public Builder setOrigin(LatLng origin) { return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query); }
    }
}
