package com.bb.aa.admob;

/**
 * Stand-in for the AdMob platform adapter that AdSdk registers. The Google ads SDK is not
 * available in this build, so the platform never delivers an ad (no fill).
 */
public class AdmobAdapter {
}
