package com.ads.core.service;

/**
 * The app's daily report state, registered in ClassRegistry by the app and read by the ad
 * missions: getReportState gives the tracker state of today, markReported records today's report.
 */
public interface ConfigProvider {

    int getReportState();

    void markReported();
}
