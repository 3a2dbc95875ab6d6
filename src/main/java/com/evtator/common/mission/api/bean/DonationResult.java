/*
 * Serializable donation result: the score donated, the remaining balance and a popup text.
 */
package com.evtator.common.mission.api.bean;

import java.io.Serializable;

public class DonationResult implements Serializable {
    public int donatedScore;
    public int balance;
    public String popupText;
}
