/*
 * Empty class with no fields or methods of its own.
 */
package com.bb.aa.model;

public class EmptyModel {
}
