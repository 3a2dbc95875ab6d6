package com.evtator.common.widget.glflipview;

/**
 * Describes the state of a page flip animator.
 */
public enum PageFlipState
{
    /**
     * Draw the beginning of a page flip: base and back.
     */
    BEGIN_FLIP,
    /**
     * Draw a moment of a page flip being dragged forward: base and back.
     */
    FORWARD_FLIP,
    /**
     * Draw a moment of a page flip being dragged backward: base and back.
     */
    BACKWARD_FLIP,
    /**
     * Draw a restoring a page flip to the original position: base and back.
     */
    RESTORE_FLIP,
    /**
     * Draw the finish of a page flip: base and front.
     */
    END_FLIP,
    /**
     * Draw the forward flip change: new base and new back.
     */
    END_WITH_FORWARD,
    /**
     * Draw the backward flip change: new base and new back.
     */
    END_WITH_BACKWARD,
    /**
     * Last constant. Code using ordinal() or values() order sees it after END_WITH_BACKWARD, and
     * states added before it shift its ordinal.
     */
    END_WITH_RESTORE
}
