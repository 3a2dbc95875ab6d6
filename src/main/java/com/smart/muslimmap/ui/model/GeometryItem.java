/*
 * Wrapper holding the MLocationItem that MuslimPlaceItem and ResultItem read for positions.
 */
package com.smart.muslimmap.ui.model;

import java.io.Serializable;

public class GeometryItem implements Serializable {

    public MLocationItem location;
}
