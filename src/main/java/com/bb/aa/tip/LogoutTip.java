package com.bb.aa.tip;

/**
 * The logout tip a web page hands to the web view screen through setLogoutTip, parsed from the
 * page's JSON. The screen keeps it but reads none of its values, so none are mapped.
 */
public class LogoutTip {
}
