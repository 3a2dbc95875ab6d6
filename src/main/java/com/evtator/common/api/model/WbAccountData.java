/*
 * Serializable data holder for one account record: identity, token, source, expiry, address,
 * timestamps and portrait, with no behaviour.
 */
package com.evtator.common.api.model;

import java.io.Serializable;

public class WbAccountData implements Serializable {
    public long id;
    public String name;
    public String token;
    public String source;
    public String expire;
    public String ip;
    public int newer;
    public long time;
    public long createTime;
    public String portrait;
}
