/*
 * ConfigProvider that answers report-state queries and records reports by delegating to
 * TrackerManager's per-day tracker state.
 */
package com.bb.aa.qh;

import com.ads.core.service.ConfigProvider;
import com.bb.aa.tracker.TrackerManager;

public class PlayerLifecycle implements ConfigProvider {

    @Override
    public int getReportState() {
        return TrackerManager.getTodayTrackerState();
    }

    @Override
    public void markReported() {
        TrackerManager.markTodayReported();
    }
}
