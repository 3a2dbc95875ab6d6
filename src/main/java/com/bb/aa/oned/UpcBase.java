package com.bb.aa.oned;

/**
 * UPC/EAN条码的基类
 */
public abstract class UpcBase extends OneDimensionalBase {
}
