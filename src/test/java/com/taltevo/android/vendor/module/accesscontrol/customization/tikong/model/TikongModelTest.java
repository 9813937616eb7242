/*
 * Checks TikongModel ordering: near elevators sort before far ones, and comparing two models
 * leaves their near flags unchanged.
 */
package com.taltevo.android.vendor.module.accesscontrol.customization.tikong.model;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TikongModelTest {

    private static TikongModel model(boolean near) {
        TikongModel model = new TikongModel();
        model.setNear(near);
        return model;
    }

    @Test
    public void nearElevatorsSortFirstAndComparingChangesNothing() {
        List<TikongModel> models = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Every third index is near, so 14 of the 40 models (0, 3, ..., 39) are near and must
            // fill positions 0 to 13 after sorting.
            models.add(model(i % 3 == 0));
        }
        Collections.sort(models);
        for (int i = 0; i < 40; i++) {
            assertEquals(i < 14, models.get(i).isNear());
        }
        TikongModel far = model(false);
        assertEquals(0, far.compareTo(model(false)));
        assertEquals(0, model(true).compareTo(model(true)));
        // A far model compares greater than a near one, with exactly 1 rather than just any
        // positive value.
        assertEquals(1, far.compareTo(model(true)));
        assertFalse(far.isNear());
    }
}
