// Stand-in for the Places SDK's AutocompleteActivity (gone from places 6.0.2): the result code of a failed search.
package com.google.android.libraries.places.widget;

public class AutocompleteActivity {
    public static final int RESULT_ERROR = 2;
}
