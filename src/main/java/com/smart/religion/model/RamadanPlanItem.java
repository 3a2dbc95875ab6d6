/*
 * Serializable description of one plan entry: an icon and name string, two separate int ids, a
 * join count kept both as text and as an int, and a list of portrait strings.
 */
package com.smart.religion.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RamadanPlanItem implements Serializable {
    private String icon;
    private String name;
    /**
     * id and planId are independent ints. Neither setter derives or checks the other.
     */
    private int id;
    private int planId;
    /**
     * join_str and join are set separately, so nothing keeps the text and the number in agreement.
     */
    private String join_str;
    private int join;
    /**
     * Null until setPortraits runs. The setter keeps the caller's list itself, so its later edits
     * show through.
     */
    private ArrayList<String> portraits;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getJoin_str() {
        return join_str;
    }

    public void setJoin_str(String join_str) {
        this.join_str = join_str;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public ArrayList<String> getPortraits() {
        return portraits;
    }

    public void setPortraits(ArrayList<String> portraits) {
        this.portraits = portraits;
    }
}
