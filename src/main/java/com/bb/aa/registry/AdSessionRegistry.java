/*
 * The single instance hands out its list itself, not a copy, so callers add and remove sessions on
 * the live list; nothing here synchronizes that access.
 */
package com.bb.aa.registry;

import com.bb.aa.adsession.AdSessionType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The process-wide collection of ad sessions whose views are measured.
 */
public final class AdSessionRegistry {
    public static final AdSessionRegistry instance = new AdSessionRegistry();
    public final ArrayList<AdSessionType> adSessions = new ArrayList<>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public Collection<AdSessionType> getAdSessions() {
        return adSessions;
    }
}
