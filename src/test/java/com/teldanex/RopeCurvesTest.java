/*
 * Checks RopeCurves on hand-worked cases: closest points on a polyline, including empty and
 * zero-length lines, and a ray across a zigzag.
 */
package com.teldanex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RopeCurvesTest {
    static final Vec3 A = new Vec3(2, 0, 0);
    static final Vec3 P = new Vec3(1, 0, 0);

    @Test
    void closestOnLineAndDegenerateLines() {
        List<Vec3> line = List.of(Vec3.ZERO, A, new Vec3(2, 2, 0));
        // (2,1,0) lies 3 of the line's 4 units along it and 0.5 from the query point, matching the
        // expected 0.75 and 0.5.
        assertEquals(new RopeCurves.Closest(0.75, new Vec3(2, 1, 0), 0.5), RopeCurves.closest(line, new Vec3(2.5, 1, 0)));
        assertEquals(Double.MAX_VALUE, RopeCurves.closest(List.of(), P).dist());
        assertEquals(new RopeCurves.Closest(0, A, 1), RopeCurves.closest(List.of(A), P));
        assertEquals(new RopeCurves.Closest(0, A, 1), RopeCurves.closest(List.of(A, A), P));
    }

    @Test
    void raycastTakesNearestCrossingBeyondTheEye() {
        List<Vec3> zigzag = List.of(new Vec3(3, -1, 0), new Vec3(3, 1, 0), new Vec3(2, -1, 0),
                new Vec3(0.03, -1, 0), new Vec3(0.03, 1, 0));
        // The ray along +x crosses the zigzag at x 3, 2.5 and 0.03. The expected 2.5 means the
        // 0.03 crossing next to the eye is passed over.
        RopeCurves.CurveHit hit = RopeCurves.raycast(zigzag, Vec3.ZERO, P, 6);
        assertEquals(new Vec3(2.5, 0, 0), hit.pos());
        assertEquals(2.5, hit.rayT(), 1e-9);
        assertNull(RopeCurves.raycast(List.of(new Vec3(2, -1, 1), new Vec3(2, 1, 1)), Vec3.ZERO, P, 6));
    }
}
