/*
 * Serializable marker with no fields; the type alone conveys the request.
 */
package com.smart.religion.model.event;

import java.io.Serializable;

public class ReloadRamadanDetailCache implements Serializable {
}
