/*
 * Inflates a set of eight function entries into this layout and reports which one was tapped as a
 * number from 1 to 8 through OnClickFunctionListener. Every constructor runs init, which inflates
 * the layout and then binds each entry's click handler. The listener can be set or replaced at any
 * time, and taps before one is set are ignored.
 */
package com.smart.religion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smart.religion.R;

public class FunctionsView extends RelativeLayout{

    private LinearLayout lin1,lin2,toFridayMsg,toAllahNames,toDuas,toDhikr,toNear,toQibla,toTracker,toDashboard;
    private View view;
    private OnClickFunctionListener onClickFunctionListener;

    public FunctionsView(Context context) {
        super(context);
        init();
    }

    public FunctionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FunctionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so view is the root that initView
     * searches.
     */
    private void init() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.functions_view, this, true);
        initView();
    }

    /**
     * Each entry sends a fixed number: 1 Friday message, 2 Allah names, 3 duas, 4 dhikr, 5 near, 6
     * qibla, 7 tracker and 8 dashboard. findViewById returns null for an id absent from
     * functions_view, and setOnClickListener on null throws, so the layout must hold all eight.
     */
    private void initView(){
        lin1 = view.findViewById(R.id.lin);
        lin2 = view.findViewById(R.id.lin2);

        toFridayMsg =view.findViewById(R.id.to_friday_msg);
        toAllahNames =view.findViewById(R.id.to_allah_names);
        toDuas =view.findViewById(R.id.to_duas);
        toDhikr =view.findViewById(R.id.to_dhikr);
        toNear =view.findViewById(R.id.to_near);
        toQibla =view.findViewById(R.id.to_qibla);
        toTracker =view.findViewById(R.id.to_tracker);
        toDashboard =view.findViewById(R.id.to_dashboard);

        toFridayMsg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener field is read at tap time, so a listener set after
                        // construction still receives taps.
                        if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(1);
                    }
                });
        toAllahNames.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(2);
            }
        });
        toDuas.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(3);
            }
        });
        toDhikr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(4);
            }
        });
        toNear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(5);
            }
        });
        toQibla.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(6);
            }
        });
        toTracker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(7);
            }
        });
        toDashboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFunctionListener!=null)onClickFunctionListener.onFunctionClick(8);
            }
        });
    }

    /**
     * GONE removes the second row from layout, not just from sight, and its entries can no longer
     * be tapped.
     */
    public void hideLin2(){
        lin2.setVisibility(GONE);
    }

    public void setOnClickFunctionListener(OnClickFunctionListener onClickFunctionListener) {
        this.onClickFunctionListener = onClickFunctionListener;
    }

    /**
     * identification is the fixed number from 1 to 8 assigned per entry in initView.
     */
    public interface OnClickFunctionListener {
        void onFunctionClick(int identification);
    }
}
