/*
 * Wraps a list of DhikrItem with a fromDb flag that marks where the list came from.
 */
package com.smart.religion.model;

import com.evtator.common.objectbox.DhikrItem;

import java.util.ArrayList;

public class DhikrDbData {

    public boolean fromDb;
    public ArrayList<DhikrItem> arrayList;
}
