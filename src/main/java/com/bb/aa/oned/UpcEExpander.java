/*
 * Expands a UPC-E string into UPC-A form. The first character is copied, the six digits at
 * positions 1 to 6 are rearranged according to the last of them, with zeros added, and the
 * character at position 7 is appended when there is one.
 */
package com.bb.aa.oned;

/**
 * 将UPC-E代码扩展映射到各自的UPC-A代码；
 */
public final class UpcEExpander extends UpcBase{

    // 两行各对应一种数制下各校验位的奇偶编码
    public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    /**
     * 将UPC-E代码扩展为对应的UPC-A代码。
     *
     * @param upcE 要扩展的UPC-E代码
     * @return 对应的UPC-A代码
     */
    public static String expandUpcE(String upcE) {
        char[] upceChars = new char[6];
        // The input must have at least 7 characters, or getChars throws
        // StringIndexOutOfBoundsException.
        upcE.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upcE.charAt(0));
        char lastChar = upceChars[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                // With digits "123450", the result after the first character gets "12", then "0",
                // then "0000", then "345", so "01234500" becomes "01200000345" before the last
                // character.
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                // With digits "123453", the result gets "123", then "00000", then "45".
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                // With digits "123455", the result gets "12345", then "0000", then "5".
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // 长度达到8位时追加第8位字符
        if (upcE.length() >= 8) {
            // Only an input of 8 or more characters yields 12 characters; a 7-character input
            // yields 11.
            result.append(upcE.charAt(7));
        }
        return result.toString();
    }

}
