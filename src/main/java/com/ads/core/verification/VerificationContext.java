package com.ads.core.verification;

import java.util.Map;

/**
 * What an ad session verifies with: its verification resources by vendor key.
 */
public class VerificationContext {

    private final Map<String, VerificationResource> resourceMap;

    public VerificationContext(Map<String, VerificationResource> resourceMap) {
        this.resourceMap = resourceMap;
    }

    public Map<String, VerificationResource> getResourceMap() {
        return resourceMap;
    }
}
