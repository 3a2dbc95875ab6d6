/*
 * A custom view that inflates a one-line layout and lets callers set the line's color once and
 * move it up by changing its bottom margin. Every constructor runs init, which keeps the inner
 * line view for setType and updatePosition.
 */
package com.smart.religion.ui.activity.audioscore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.smart.religion.R;

public class LineView extends RelativeLayout {
    private View lineView;
    /**
     * Zero means no type yet; setType only acts while this is still zero.
     */
    private int type = 0;

    public LineView(Context context) {
        super(context);
        init();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 自定义view初始化
     */
    private void init() {
        // The layout is inflated with a null root, so size params from its XML root are ignored
        // and the MATCH_PARENT params below apply instead.
        LayoutInflater myInflatere = (LayoutInflater) getContext().getApplicationContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        //加入自定义布局
        View mainBody = myInflatere.inflate(R.layout.view_line, null);
        addView(mainBody, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        lineView = mainBody.findViewById(R.id.lineView);
    }

    /**
     * Only the first nonzero call takes effect: setType(1) and then setType(2) keeps the first
     * color. Values other than 1 or 2 lock the type without changing the color, and passing 0
     * locks nothing.
     */
    public void setType(int type) {
        if (this.type == 0) {
            this.type = type;
            if (type == 1) {
                lineView.setBackgroundResource(R.color.c_99e0c4);
            }else if (type == 2) {
                lineView.setBackgroundResource(R.color.c_6d9bff);
            }
        }
    }

    public void updatePosition(int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        layoutParams.bottomMargin = position;
        lineView.setLayoutParams(layoutParams);
    }
}
