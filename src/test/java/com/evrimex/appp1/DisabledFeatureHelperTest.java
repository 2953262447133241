/*
 * Checks that DisabledFeatureHelper, used as a FeatureHelper, is disabled, rejects a view and a
 * group given null arguments, and has priority 0.
 */
package com.evrimex.appp1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class DisabledFeatureHelperTest {

    @Test
    public void aDisabledFeatureIsNeverEnabledOrEligibleAndRanksZero() {
        FeatureHelper helper = new DisabledFeatureHelper();
        assertFalse(helper.isEnabled());
        assertFalse(helper.isViewEligible(null, null));
        assertFalse(helper.isGroupEligible(null, null, null));
        assertEquals(0, helper.getPriority());
    }
}
