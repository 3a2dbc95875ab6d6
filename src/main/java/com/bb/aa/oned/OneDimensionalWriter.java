/*
 * Turns a string into a one-dimensional barcode image. encode checks its input, takes the side
 * margin from the MARGIN hint or from getDefaultMargin, asks the subclass's encodeBits for the bar
 * pattern and lets renderMatrix scale and center it. fillRuns is a helper that subclasses can use
 * to write alternating runs of a given width into that pattern.
 */
package com.bb.aa.oned;

import com.bb.aa.barcode.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

/**
 * 实现{@link Writer}的大部分功能
 * 1D条码格式。
 */
public abstract class OneDimensionalWriter implements Writer {

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        // A width or height of 0 is allowed; renderMatrix widens it to fit the code.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. " +
                    "Input: " + width + 'x' + height);
        }

        int sidesMargin = getDefaultMargin();
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // The hint value is read through toString, so an Integer or a numeric String both
                // work; any other text throws NumberFormatException.
                sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }

        boolean[] code = encodeBits(contents);
        return renderMatrix(code, width, height, sidesMargin);
    }

    /**
     * 将条形码内容编码为布尔数组，true表示黑色，false表示白色。
     *
     * @param contents 条形码内容进行编码
     * @return 表示条码中黑白条的布尔数组
     */
    public abstract boolean[] encodeBits(String contents);

    /**
     * @return 如果没有指定，则使用默认边距
     */
    public int getDefaultMargin() {
        return 10;
    }

    // 将条码按整数倍放大后水平居中绘制到矩阵中
    public static BitMatrix renderMatrix(boolean[] code, int width, int height, int sidesMargin) {
        int inputWidth = code.length;
        // The margin is added once to the total width and ends up split over both sides by the
        // centering below.
        int fullWidth = inputWidth + sidesMargin;

        int outputWidth = Math.max(width, fullWidth);
        // Height is at least 1 row, and width is at least code plus margin, so asking for width 0
        // with 95 bars and margin 9 gives width 104, scale 1 and left padding (104 - 95) / 2 = 4.
        int outputHeight = Math.max(1, height);

        // The scale factor is a whole number: 95 bars, margin 9 and width 300 give 300 / 104 = 2
        // and left padding (300 - 190) / 2 = 55, and the leftover pixels become margin.
        int multi = outputWidth / fullWidth;
        int leftPadding = (outputWidth - inputWidth * multi) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multi) {
            if (code[inputX]) {
                // Each true entry fills a block multi pixels wide over the full height, and false
                // entries stay unset.
                output.setRegion(outputX, 0, multi, outputHeight);
            }
        }
        return output;
    }

    // 从指定位置起按各段宽度交替写入颜色，返回写入的总宽度
    public static int fillRuns(boolean[] code,
                               int startColor,
                               int[] runs,
                               boolean startWhite) {
        int numAdded = 0;
        for (int run : runs) {
            for (int j = 0; j < run; j++) {
                // The written value flips after each run, starting from startWhite, so runs {1, 2}
                // from index 0 with true write true, false, false and return 3; the array must
                // have room past startColor.
                code[startColor] = startWhite;
                startColor += 1;
            }
            numAdded += run;
            startWhite = !startWhite;
        }
        return numAdded;
    }
}
