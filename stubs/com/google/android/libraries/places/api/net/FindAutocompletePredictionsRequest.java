// Stand-in for the Places SDK's autocomplete request (Google's Places server is not reachable from this host):
// the typed text, the place types to keep and the session it belongs to.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    String query;
    List<String> typesFilter = Collections.emptyList();
    AutocompleteSessionToken sessionToken;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final FindAutocompletePredictionsRequest request = new FindAutocompletePredictionsRequest();

        public Builder setQuery(String query) {
            request.query = query;
            return this;
        }

        public Builder setTypesFilter(List<String> types) {
            request.typesFilter = types;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            request.sessionToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return request;
        }
    }
}
