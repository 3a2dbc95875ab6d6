package com.ads.core.verification;

import java.net.URL;

/**
 * A verification script that an ad session loads into its WebView: the vendor's key, the script's
 * address and the vendor's parameters.
 */
public class VerificationResource {

    private final String vendorKey;
    private final URL url;
    private final String parameters;

    public VerificationResource(String vendorKey, URL url, String parameters) {
        this.vendorKey = vendorKey;
        this.url = url;
        this.parameters = parameters;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public URL getUrl() {
        return url;
    }

    public String getParameters() {
        return parameters;
    }
}
