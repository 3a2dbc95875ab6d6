// Stand-in for the Places SDK's AutocompleteActivity (Google's Places server is not reachable from this host): the result code of a failed search.
package com.google.android.libraries.places.widget;

public class AutocompleteActivity {
    public static final int RESULT_ERROR = 2;
}
