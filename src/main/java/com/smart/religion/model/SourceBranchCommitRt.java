/*
 * Public-field holder of int values, such as seconds and flags like isFirstSession, and strings
 * such as os, channel, campaign and feature. It has no logic, and its fields default to 0 or null.
 */
package com.smart.religion.model;

public class SourceBranchCommitRt {

    public int seconds;
    public String os;
    public int oneTimeUse;
    public int clickedBranchLink;
    public String channel;
    public int creationSource;
    public int marketing;
    public int matchGuaranteed;
    public int isFirstSession;
    public String source;
    public String ad;
    public String app;
    public String campaign;
    public String adPartnerName;
    public String feature;
}
