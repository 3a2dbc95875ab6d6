/*
 * Empty serializable marker type with no fields; only its type carries meaning.
 */
package com.evtator.common.event;

import java.io.Serializable;

public class LoginEvent implements Serializable {

}
