/*
 * Serializable mission outcome: the score granted, the resulting balance and a popup text.
 */
package com.evtator.common.mission.api.bean;

import java.io.Serializable;

public class MissionResult implements Serializable {
    public int score;
    public int balance;
    public String popupText;
}
