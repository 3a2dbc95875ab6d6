/*
 * Encodes UPC-A by putting a "0" in front of the contents and passing the result to ZXing's
 * EAN13Writer, so the EAN-13 rules build the bars. Only the UPC_A format is accepted.
 */
package com.bb.aa.oned;

import com.bb.aa.barcode.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * 使用更通用的EAN13Writer实现，以方式方式呈现此条码格式。UPC-A条形码实际上是EAN-13的子集
 * 略过第一个字符（应该是0）
 */
public final class UpcAWriter implements Writer {

  public final EAN13Writer subWriter = new EAN13Writer();

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints) throws WriterException {
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }

    // Length and digit checks are left to EAN13Writer on the padded string, so 11 digits become 12
    // and 12 digits become 13.
    return subWriter.encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints);
  }

}
