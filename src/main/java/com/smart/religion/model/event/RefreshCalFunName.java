/*
 * Empty class with the implicit default constructor, usable as a signal.
 */
package com.smart.religion.model.event;

public class RefreshCalFunName {
}
