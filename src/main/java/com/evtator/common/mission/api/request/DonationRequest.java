/*
 * Serializable request body for a donation to a period: the score to send plus donor name, email,
 * mobile and comment.
 */
package com.evtator.common.mission.api.request;

import java.io.Serializable;

public class DonationRequest implements Serializable {
    public int periodId;
    public int score;//送出的积分
    public String name;
    public String email;
    public String mobile;
    public String comment;
}
