/*
 * Overrides the base writer's default side margin of 10 with 9.
 */
package com.bb.aa.oned;

/**
 * 默认边距为9的一维条码写入器基类
 */
public abstract class NineMarginWriter extends OneDimensionalWriter {

    @Override
    public int getDefaultMargin() {
        return 9;
    }

}
