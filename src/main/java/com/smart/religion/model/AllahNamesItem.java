/*
 * Plain data holder with public fields for one name entry, including audio start and end values.
 */
package com.smart.religion.model;

public class AllahNamesItem {

    public String arabic;

    public int audioEnd;

    public int audioStart;

    public long id;

    public String image;

    public String meaning;

    public String name;

    public float scale;
}
