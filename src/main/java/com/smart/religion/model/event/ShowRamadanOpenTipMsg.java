/*
 * Empty Serializable message class, told apart from others only by type.
 */
package com.smart.religion.model.event;

import java.io.Serializable;

public class ShowRamadanOpenTipMsg implements Serializable {
}
