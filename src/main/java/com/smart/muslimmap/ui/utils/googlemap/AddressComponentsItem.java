/*
 * Serializable address part with an array of types and long and short name strings.
 */
package com.smart.muslimmap.ui.utils.googlemap;

import java.io.Serializable;

public class AddressComponentsItem implements Serializable {

    public String[] types;

    public String long_name;

    public String short_name;

}
