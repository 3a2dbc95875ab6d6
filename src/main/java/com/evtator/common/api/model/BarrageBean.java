/*
 * An entry holding a masked account string, a head resource id and an amount; the no-argument
 * constructor fills the account and amount with random values and leaves the id at 0.
 */
package com.evtator.common.api.model;

import com.bb.aa.util.LogUtils;

import java.io.Serializable;
import java.util.Random;

public class BarrageBean implements Serializable {
    //展示的账号
    private String account;
    //头像资源标记
    private int headResId;
    //提现金额
    private int cos;

    public BarrageBean() {
        // The account reads like 735****412: a number from 700 to 800, four asterisks, then one
        // from 100 to 999.
        account = getRandom(700, 800) + "****" + getRandom(100, 999);
        cos = getRandom(2000, 4000);
    }

    public String getAccount() {
        return account;
    }

    public int getCos() {
        return cos;
    }

    public int getHeadResId() {
        return headResId;
    }

    //生成区间内的随机数
    public int getRandom(int min, int max) {
        // Bounds are inclusive: min 100, max 999 gives nextInt(900) + 100, so 100 to 999. An equal
        // or reversed range returns min.
        if (max <= min) return min;
        LogUtils.log("getRandom: min " + min + " max " + max);
        Random random = new Random();
        //min,max之内的随机数
        return random.nextInt(max - min + 1) + min;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCos(int cos) {
        this.cos = cos;
    }

    public void setHeadResId(int headResId) {
        this.headResId = headResId;
    }

}
