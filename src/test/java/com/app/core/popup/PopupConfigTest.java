/*
 * Checks that the animation switch sets only the popup animation and leaves the navigation-bar
 * option as it was.
 */
package com.app.core.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lxj.xpopup.enums.PopupAnimation;

import org.junit.Test;

/** The popup builder's switches each set their own option. */
public class PopupConfigTest {
    @Test
    public void turningTheAnimationOffAndOnLeavesTheNavigationBarAlone() {
        PopupConfig.PopupConfigBuilder builder = new PopupConfig.PopupConfigBuilder(null);
        builder.setAnimated(false);
        assertEquals(PopupAnimation.NoAnimation, builder.info.popupAnimation);
        assertTrue(builder.info.hasNavigationBar);
        builder.setAnimated(true);
        // Switching the animation back on clears the animation option to null, not to a named
        // animation.
        assertNull(builder.info.popupAnimation);
        assertTrue(builder.info.hasNavigationBar);
    }
}
