package com.garvalix.app.collection;

import java.util.ArrayList;

/**
 * A plain growable list that typed collections extend without adding members.
 */
public class GenericListBase<T> extends ArrayList<T> {
}
