/*
 * Serializable response holding a list of MuslimPlaceItem results, null until set.
 */
package com.smart.muslimmap.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MulismPlaceResponse implements Serializable {

    public ArrayList<MuslimPlaceItem> results;


}
