/*
 * Serializable data holder with public, mutable string and int fields and no methods, so callers
 * read and write each value directly; nothing here checks, defaults or converts any value.
 */
package com.evtator.common.api.model.scoreconfig;

import java.io.Serializable;

public class ScoreConfig implements Serializable {

    public String max;
    public String rate;
    public String guideI18N;
    public String image;
    public String titleImage;
    public String limitTime;
    public String rateBase;
    public String email;
    public String guide;
    public String href;
    public String btnImage;
    public String withdrawId;
    public int amount;
    public int popupMax;
    public int type;
    public int gpScore;

    public int profit;
    public int profitCount;
    public int profitTimes;

    public int userProfitCount;
    public int userProfitTimes;
}
