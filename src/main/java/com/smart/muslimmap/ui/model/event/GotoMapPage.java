/*
 * Empty serializable type with no fields, so only its class tells receivers what it means.
 */
package com.smart.muslimmap.ui.model.event;

import java.io.Serializable;

public class GotoMapPage implements Serializable {
}
