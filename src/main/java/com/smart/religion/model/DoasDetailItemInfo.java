/*
 * Serializable holder for one detail entry with text, audio, image and numeric fields.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class DoasDetailItemInfo implements Serializable {

    /**
     * New instances start expanded and report true until the flag is cleared.
     */
    public boolean expanded = true;

    public String refrence;
    public String arabic;
    public int sura;
    public int id;
    public int ayah;
    public String read;
    public String audio;
    public int number;
    public String image;
    public String translation;

}
