/*
 * Top-level report settings: an integer isShowAD value and an EtReportData with the click and use
 * entries, each behind a plain getter and setter.
 */
package com.smart.religion.model;

public class EtReportParams {
    private int isShowAD;
    private EtReportData eventReport;

    public EtReportData getEventReport() {
        return eventReport;
    }

    public int getIsShowAD() {
        return isShowAD;
    }

    public void setEventReport(EtReportData eventReport) {
        this.eventReport = eventReport;
    }

    public void setIsShowAD(int isShowAD) {
        this.isShowAD = isShowAD;
    }
}
