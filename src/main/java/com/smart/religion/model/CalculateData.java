/*
 * Container for three lists, adjusts, calculators and juristics, exposed both as public fields and
 * through getters and setters; the setters store the given list reference as is.
 */
package com.smart.religion.model;

import java.util.ArrayList;

public class CalculateData  {

    public  ArrayList<AdjustsItem> adjusts;

    public  ArrayList<CalculaterItem> calculators;

    public   ArrayList<JuristicsItem> juristics;

    /**
     * All three lists start null until they are assigned.
     */
    public CalculateData() {
    }

    public ArrayList<AdjustsItem> getAdjusts() {
        return adjusts;
    }

    public ArrayList<CalculaterItem> getCalculators() {
        return calculators;
    }

    public ArrayList<JuristicsItem> getJuristics() {
        return juristics;
    }

    public void setAdjusts(ArrayList<AdjustsItem> adjusts) {
        this.adjusts = adjusts;
    }

    public void setCalculators(ArrayList<CalculaterItem> calculators) {
        this.calculators = calculators;
    }

    public void setJuristics(ArrayList<JuristicsItem> juristics) {
        this.juristics = juristics;
    }
}
