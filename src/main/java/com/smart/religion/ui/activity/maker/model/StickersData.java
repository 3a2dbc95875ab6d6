/*
 * Serializable payload holding one list of Content entries and one list of Template entries.
 */
package com.smart.religion.ui.activity.maker.model;

import java.io.Serializable;
import java.util.List;

public class StickersData implements Serializable {

    public List<Content> text;
    public List<Template> template;
}
