/*
 * Specialises GenericListBase to String elements and adds no members.
 */
package com.garvalix.fragment;

import com.garvalix.app.collection.GenericListBase;

public class StringCollection extends GenericListBase<String> 
{
}
