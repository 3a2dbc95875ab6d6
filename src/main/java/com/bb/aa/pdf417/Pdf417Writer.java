/*
 * Encodes text as a PDF417 barcode in a BitMatrix. encode reads optional hints into a PDF417
 * encoder, with defaults of error-correction level 2 and margin 30. encodeMatrix builds the
 * symbol, rotates it when its shape disagrees with the requested box, and picks the largest whole
 * scale that fits. buildMatrix then copies it into a matrix with the margin added on each side,
 * writing rows from the bottom up.
 */
package com.bb.aa.pdf417;

import com.bb.aa.barcode.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;
import java.nio.charset.Charset;
import java.util.Map;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;


/**
 * This object renders PDF417 codes as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
      throws WriterException {

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();
    int errorCorrectionLevel = 2;
    int margin = 30;

    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        // Hint values are read through toString, so a Boolean or a string such as "true" both work
        // here.
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        // The string form must match a Compaction constant name exactly, or valueOf throws
        // IllegalArgumentException.
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // This hint must hold a Dimensions, or the cast throws.
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // Parsed from the value's string form, so a non-numeric margin throws
        // NumberFormatException.
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(encoding);
      }
    }

    return encodeMatrix(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  public static BitMatrix encodeMatrix(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
    // Unscaled render with modules 1 wide and 4 high, used to judge orientation and scale.
    byte[][] originalScale = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);

    boolean rotated = false;
    // Rotates when the box and the symbol disagree on which side is longer; e.g. a box 200 wide
    // and 300 high with a symbol of 70 columns by 20 rows becomes 20 columns by 70 rows.
    if ((height > width) != (originalScale[0].length < originalScale.length)) {
      originalScale = rotate(originalScale);
      rotated = true;
    }

    // Integer division gives whole factors; for the rotated example, 200/20 = 10 and 300/70 = 4,
    // so the scale is 4.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;

    int scale = Math.min(scaleX, scaleY);

    // At scale 1 or 0 the 1x4 render is used as it is, so the output can be larger than a box too
    // small to hold it.
    if (scale > 1) {
      byte[][] scaledMatrix =
          encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = rotate(scaledMatrix);
      }
      return buildMatrix(scaledMatrix, margin);
    } else {
      return buildMatrix(originalScale, margin);
    }
  }

  /**
   * Returns a new array with rows and columns swapped, where input row ii becomes output column
   * length - 1 - ii (a quarter turn); a 2x3 input gives a 3x2 result.
   */
  public static byte[][] rotate(byte[][] array) {
    byte[][] temp = new byte[array[0].length][array.length];
    for (int ii = 0; ii < array.length; ii++) {
      // This is a reverse rotation, for a different rotation set to ii
      int inverseii = array.length - ii - 1;
      for (int jj = 0; jj < array[0].length; jj++) {
        temp[jj][inverseii] = array[ii][jj];
      }
    }
    return temp;
  }

  public static BitMatrix buildMatrix(byte[][] array, int margin) {
    // Build the bit matrix
    BitMatrix matrix = new BitMatrix(array[0].length + margin * 2, array.length + margin * 2);
    matrix.clear();
    // Array row 0 goes to the lowest content row, y = height - margin - 1, so the symbol is
    // flipped vertically.
    int ii = matrix.getHeight() - margin - 1;
    for (int row = 0; row < array.length; row++) {
      byte[] rowArr = array[row];
      for (int col = 0; col < array[0].length; col++) {
        // Only cells equal to 1 are set; every other byte stays clear.
        if (rowArr[col] == 1) {
          matrix.set(col + margin, ii);
        }
      }
      ii--;
    }
    return matrix;
  }

}
