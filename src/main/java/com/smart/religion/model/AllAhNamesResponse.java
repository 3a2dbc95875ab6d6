/*
 * Response envelope extending BaseResponse whose payload is a list of AllahNamesItem entries; the
 * list stays null until setData is called.
 */
package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.util.ArrayList;

public class AllAhNamesResponse extends BaseResponse {

    private ArrayList<AllahNamesItem> data;

    public AllAhNamesResponse() {
    }

    public ArrayList<AllahNamesItem> getData() {
        return data;
    }

    public void setData(ArrayList<AllahNamesItem> data) {
        this.data = data;
    }
}
