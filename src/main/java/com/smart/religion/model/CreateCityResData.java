/*
 * Serializable payload holding one long id for a created city.
 */
package com.smart.religion.model;

import java.io.Serializable;

public class CreateCityResData implements Serializable {

    public long id;

}
