/*
 * Plain holder for one calculator entry: id, code, name, and fajr and ishaa strings.
 */
package com.smart.religion.model;

public class CalculaterItem {

    public long id;

    public  String code;

    public String name;

    public  String fajr;

    public  String ishaa;

    public CalculaterItem() {
    }
}
