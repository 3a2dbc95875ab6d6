/*
 * Empty Serializable signal type; it declares no fields and no serialVersionUID.
 */
package com.smart.religion.model.event;

import java.io.Serializable;

public class RefreshMain implements Serializable {
}
