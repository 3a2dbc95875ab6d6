package com.bb.aa.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Default add, remove and move animations, without the cross-fade on item changes, so a row that
 * is only rebound (e.g. its selection) does not blink.
 */
public class SupportingItemAnimator extends DefaultItemAnimator {
    public SupportingItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
