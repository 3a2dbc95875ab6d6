package com.smart.religion.model;

/**
 * One benefit line in the VIP share lists.
 */
public class VipShareBenefitsItem {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
