/*
 * Serializable message type with no fields; the type itself is its content.
 */
package com.garvalix.labs.androidquran.dao.msg;

import java.io.Serializable;

public class SwitchToQuranMsg implements Serializable{

}
