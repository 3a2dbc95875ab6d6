/*
 * Serializable holder for one dua: title, original text, pronunciation and translation.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class DuasItem implements Serializable {

    public String title;
    public String originalText;
    public String pronunciation;
    public String translation;
}
