/*
 * Report entry made of an eid string and an EtReportEbody, both held by reference through plain
 * getters and setters.
 */
package com.smart.religion.model;

public class EtReportItem {
    private String eid;
    private EtReportEbody ebody;

    public EtReportEbody getEbody() {
        return ebody;
    }

    public String getEid() {
        return eid;
    }

    public void setEbody(EtReportEbody ebody) {
        this.ebody = ebody;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }
}
