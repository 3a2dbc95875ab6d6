/*
 * Pairs two EtReportItem entries, one for click and one for use, each reached through a plain
 * getter and setter.
 */
package com.smart.religion.model;

public class EtReportData {
    private EtReportItem click;
    private EtReportItem use;

    public EtReportItem getClick() {
        return click;
    }

    public EtReportItem getUse() {
        return use;
    }

    public void setClick(EtReportItem click) {
        this.click = click;
    }

    public void setUse(EtReportItem use) {
        this.use = use;
    }
}
