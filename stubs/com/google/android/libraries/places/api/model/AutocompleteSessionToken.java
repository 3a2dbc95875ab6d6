// Stand-in for the Places SDK's AutocompleteSessionToken (Google's Places server is not reachable from this
// host): names the search session that autocomplete requests belong to.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String token = UUID.randomUUID().toString();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return token;
    }
}
