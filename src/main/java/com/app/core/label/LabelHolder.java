/*
 * Declares a class whose only member is a constructor taking a label.
 */
package com.app.core.label;

public class LabelHolder {

    public LabelHolder(String label) {
    }

}
