/*
 * An EditText that displays a page of verse text without showing a keyboard or cursor, maps
 * character offsets to verses, and draws wavy underlines beneath stored character ranges.
 * setContent must be called first: it supplies the text and two parallel lists, the cumulative end
 * offset of each verse and the verse itself. A tap selects the verse under the cursor and reports
 * it, with the raw touch point recorded on ACTION_DOWN, to OnSelectedXYListener.
 * requestCurrentPlayerPosition selects a given sura and ayah and asks the listener to scroll to
 * its line.
 */
package com.garvalix.labs.androidquran.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputType;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.bb.aa.util.LogUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.FloatUtils;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.ColorUtils;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.data.DashLineRange;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class EditTextCursor extends EditText {
    /**
     * Thickness of the underline stroke; it also pushes each underline further below the baseline.
     */
    private float mStrokeWidth = DisplayUtils.dpToPx(1.5f);
    private Paint mPaint;
    private Paint mRectPaint;
    private Path mDashPath;

    private boolean underLineEnable = true;
    /**
     * Vertical bulge, in pixels, of each half wave above and below the underline's y.
     */
    private static final int cureHeight = 8;
    /**
     * Negative, so each wave steps leftward from the range's first character, matching the
     * right-to-left layout.
     */
    private static final int curveLength = -20;
    /**
     * Cumulative end offsets, one per verse: entry i is where verse i ends and entry i-1 is where
     * it starts.
     */
    private List<Integer> contentLength;
    private List<QuranAyahInfo> verses;
    private int sentence;
    private int page;
    private List<DashLineRange> mDashLineList;
    private float dashLineOffset = DisplayUtils.dpToPx(6f);
    private Rect mRect;
    /**
     * Raw screen coordinates of the last touch-down, passed on when a tap selects a verse.
     */
    private float mLastX;
    private float mLastY;
    private OnSelectedXYListener onSelectedXYListener;

    public interface OnSelectedXYListener {
        void onAyahSelected(float x, float y, QuranAyahInfo quranAyahInfo, int page);

        void scrollToY(int y);
    }

    public EditTextCursor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EditTextCursor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditTextCursor(Context context) {
        super(context);
        initView();
    }

    /**
     * Draws each range as rows of waves, one row per text line the range covers; the first and
     * last lines are clipped to the range's own start and end.
     */
    private void drawDashLineList(Canvas canvas) {
        if (CollectionUtils.isCollectionEmpty(mDashLineList)) return;
        Layout layout = getLayout();
        for (final DashLineRange dashLineRange : mDashLineList) {
            int from = dashLineRange.getStart();
            int end = dashLineRange.getEnd();

            int firstLineIndex = layout.getLineForOffset(from);
            int lastLineIndex = layout.getLineForOffset(end);
            mPaint.setColor(dashLineRange.getColor());
            for (int line = firstLineIndex; line <= lastLineIndex; line++) {
                // getLineBounds returns the line's baseline, so the waves sit below the text by
                // the stroke width plus the offset.
                int lineHeight = getLineBounds(line, mRect);

                //绘制底部线
                int firstCharInLine = line == firstLineIndex ? from : layout.getLineStart(line);
                int lastCharInLine = line == lastLineIndex ? end : layout.getLineEnd(line);
                LogUtils.log("EditTextCursor: firstCharInLine = " + firstCharInLine);
                LogUtils.log("EditTextCursor: lastCharInLine = " + lastCharInLine);
                float horizontalFirstX = layout.getPrimaryHorizontal(firstCharInLine);
                float horizontalSecondX = layout.getPrimaryHorizontal(firstCharInLine + 1);
                // Width of one character, signed by text direction; it is subtracted from the last
                // character's x so the row ends at that character's edge.
                float dirDown = horizontalSecondX - horizontalFirstX;
                float secondX = layout.getSecondaryHorizontal(lastCharInLine - 1) - dirDown;
                float top = lineHeight + mStrokeWidth + dashLineOffset;
                // For instance, a first x of 300, a next character at 290 and a last character at
                // 100 give a secondX of 110 and 190 / 20 = 9 waves.
                int dashCount = (int) (Math.abs(secondX - horizontalFirstX) / Math.abs(curveLength));

                //绘制虚线
                float xb = FloatUtils.divide3(curveLength, 2);
                // xb and zb act as the wave's midpoint and control-point step, taken from
                // curveLength.
                float zb = FloatUtils.divide3(curveLength, 4);
                mDashPath.reset();
                for (int jj = 0; jj < dashCount; jj++) {
                    float startXx = horizontalFirstX + curveLength * jj;
                    if (underLineEnable) {
                        mDashPath.moveTo(startXx, top);
                        // Each wave is two quadratic curves: the first rises cureHeight above the
                        // line and the second dips the same amount below it.
                        mDashPath.quadTo(startXx + zb, top - cureHeight, startXx + xb, top);
                        mDashPath.moveTo(startXx + xb, top);
                        mDashPath.quadTo(startXx + zb * 3, top + cureHeight, startXx + curveLength, top);
                        canvas.drawPath(mDashPath, mPaint);
                    }
                }
            }
        }
    }

    /**
     * Sets up the view for reading only: no keyboard and no cursor, right-to-left layout, and a
     * click handler that selects a whole verse.
     */
    private void initView() {
        disableShowSoftInput();
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(getText())) {
                    return;
                }
                // Translucent highlight for the selected verse range.
                setHighlightColor(0x4C00A16E);
                sentence = setSelection();
                if (onSelectedXYListener != null) {
                    onSelectedXYListener.onAyahSelected(mLastX, mLastY, verses.get(sentence), page);
                }
            }
        });
        setCursorVisible(false);
        mDashLineList = new ArrayList<>();
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ColorUtils.getColor(getContext(), R.color.color_trans_under_line));
        mPaint.setStrokeWidth(mStrokeWidth);

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mDashPath = new Path();
    }

    /**
     * Finds the first verse whose end offset is at or after the cursor and selects that verse's
     * whole range. With offsets [10, 25, 40], a cursor at 17 selects 10 to 25. A cursor past 40
     * falls back to verse 0 and selects 0 to 10. Any exception, such as content not yet set,
     * returns 0.
     */
    private int setSelection() {
        try {
            int start = getSelectionStart();
            int i;
            for (i = 0; i < contentLength.size(); i++) {
                if (start <= contentLength.get(i)) {
                    break;
                }
            }
            // no verse reaches the cursor: fall back to the first one
            if (i >= contentLength.size()) {
                i = 0;
            }
            setSelection(i == 0 ? 0 : contentLength.get(i - 1), contentLength.get(i));
            return i;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Appends without checking for duplicates, then redraws.
     */
    public void addUnderLine(DashLineRange dashLineRange) {
        if (mDashLineList == null) {
            mDashLineList = new ArrayList<>();
        }
        mDashLineList.add(dashLineRange);
        invalidate();
    }

    /**
     * Matches on start, end and line type rather than on identity, and removes only the first
     * match.
     */
    public void deleteUnderLine(DashLineRange dashLineRange) {
        if (CollectionUtils.isCollectionEmpty(mDashLineList)) return;
        DashLineRange deltaDashLine = null;
        for (DashLineRange dashLine : mDashLineList) {
            if (dashLine.getStart() == dashLineRange.getStart()
                    && dashLine.getEnd() == dashLineRange.getEnd()
                    && dashLine.getLineType() == dashLineRange.getLineType()
            ) {
                deltaDashLine = dashLine;
                break;
            }
        }
        if (deltaDashLine != null) {
            mDashLineList.remove(deltaDashLine);
            invalidate();
        }
    }

    public void disableShowSoftInput() {
        // On API 10 and lower the input type is cleared instead. Later levels call
        // setShowSoftInputOnFocus(false) by reflection, and any failure is ignored.
        if (Build.VERSION.SDK_INT <= 10) {
            setInputType(InputType.TYPE_NULL);
        } else {
            // keep the soft keyboard hidden when the view gets focus
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(this, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same search as setSelection, but without selecting. A position past every verse falls back
     * to index 0, and null is returned until content is set.
     */
    public QuranAyahInfo getQuranAyahInfoForPosition(int position) {
        if (contentLength != null) {
            int index = 0;
            for (int i = 0; i < contentLength.size(); i++) {
                if (position <= contentLength.get(i)) {
                    index = i;
                    break;
                }
            }
            return verses.get(index);
        }
        return null;
    }

    /**
     * Measures line index 1, the second line, so a single-line text gives no meaningful result.
     */
    public int getSingleLineHeight() {
        Rect rect = new Rect();
        this.getLineBounds(1, rect);
        return rect.bottom - rect.top;
    }

    /**
     * Defers the scroll until the next layout pass and runs it once. The listener removes itself
     * so later layouts do not scroll again.
     */
    public void holdLayoutFinished() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                notifyScrollToCurrentPlayPosition();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public void notifyScrollToCurrentPlayPosition() {
        try {
            Rect rect1 = new Rect();
            // getCurrentCursorLine returns the line index plus one. The bounds of that line, minus
            // one line height, give the y offset, which is added to the view's top for the
            // listener. A failure, such as no cursor, is only logged.
            int startY = getLineBounds(getCurrentCursorLine(), rect1) - getLineHeight();
            if (onSelectedXYListener != null) {
                onSelectedXYListener.scrollToY(getTop() + startY);
            }
        } catch (Exception e) {
            LogUtils.logDebug(e.getMessage());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before the text, so the glyphs paint over the underlines.
        drawDashLineList(canvas);
        super.onDraw(canvas);
    }

    /**
     * Returns the 1-based line of the selection start, or -1 when there is no selection or layout.
     */
    private int getCurrentCursorLine() {
        int selectionStart = getSelectionStart();
        Layout layout = getLayout();
        if (!(selectionStart == -1) && layout != null) {
            int line = layout.getLineForOffset(selectionStart);
            int count = line + 1;
            return count;
        }
        return -1;
    }

    private int getLineEnd() {
        int selectionEnd = getSelectionEnd();
        Layout layout = getLayout();
        if (!(selectionEnd == -1)) {
            int line = layout.getLineForOffset(selectionEnd);
            int count = line + 1;
            return count;
        }
        return -1;
    }

    /**
     * Searches verses for the given sura and ayah and selects that verse's range. With isScroll
     * true the scroll is requested now; otherwise it waits for layout, which suits text that has
     * just been set.
     */
    public void requestCurrentPlayerPosition(
            int sura,
            int ayah,
            boolean isScroll
    ) {
        int start = 0;
        if (verses != null) {
            if (contentLength != null) {
                if (contentLength.size() > 0) {
                    for (int i = 0; i < verses.size(); i++) {
                        if (verses.get(i).sura == sura && verses.get(i).ayah == ayah) {
                            setSelection(i == 0 ? start : contentLength.get(i - 1), contentLength.get(i));
                            if (isScroll) {
                                notifyScrollToCurrentPlayPosition();
                            } else {
                                holdLayoutFinished();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The two lists must be the same length and in the same order. setText runs last, after the
     * lists are stored.
     */
    public void setContent(SpannableStringBuilder contentBuilder, List<Integer> contentLength, List<QuranAyahInfo> verses, int page) {
        this.contentLength = contentLength;
        this.verses = verses;
        this.page = page;
        setText(contentBuilder);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    public void setOnSelectedXYListener(OnSelectedXYListener onSelectedXYListener) {
        this.onSelectedXYListener = onSelectedXYListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are relative to the screen, not to this view.
            mLastX = event.getRawX();
            mLastY = event.getRawY();
            LogUtils.logDebug("onTouch x=" + mLastX + ",y=" + mLastY);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the caller's list itself, so later add or delete calls change that list.
     */
    public void setUnderLineList(List<DashLineRange> selectUnderLineList) {
        mDashLineList = selectUnderLineList;
        invalidate();
    }
}
