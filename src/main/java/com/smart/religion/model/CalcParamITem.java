/*
 * Plain holder for a type string, an angle and two integer offset values.
 */
package com.smart.religion.model;

public class CalcParamITem {

    public  String type;

    public float angle;

    public int offsetUnit;

    public int offset;
}
