package com.teldanex;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.phys.Vec3;

/**
 * Pure geometry for a rope's piecewise-linear path. Positions along the rope are given as an arc-length
 * parameter in <code>[0,1]</code>.
 */
public final class RopeCurves {

    /** Nominal max click distance from the rope to count as a hit (block units). */
    public static final double CLICK_RADIUS = 0.35;

    /**
     * param is the arc-length fraction in [0,1], pos the matching point on the rope, rayT the
     * distance along the camera ray.
     */
    public record CurveHit(double param, Vec3 pos, double rayT) {}

    public record Closest(double param, Vec3 pos, double dist) {}

    private RopeCurves() {}

    public static double totalLength(List<Vec3> pts) {
        double len = 0;
        for (int i = 0; i + 1 < pts.size(); i++) len += pts.get(i).distanceTo(pts.get(i + 1));
        return len;
    }

    /** Closest natural param + world position on the polyline to {@code p}, with world distance. */
    public static Closest closest(List<Vec3> pts, Vec3 p) {
        // An empty rope reports a MAX_VALUE distance, so any reach check against it fails.
        if (pts.isEmpty()) return new Closest(0, Vec3.ZERO, Double.MAX_VALUE);
        if (pts.size() == 1) return new Closest(0, pts.get(0), pts.get(0).distanceTo(p));
        double total = totalLength(pts);
        // All points coincide, so dividing by total is undefined; param 0 at the first point is
        // returned instead.
        if (total <= 1e-9) return new Closest(0, pts.get(0), pts.get(0).distanceTo(p));
        double walked = 0;
        double bestDist = Double.MAX_VALUE;
        double bestParam = 0;
        Vec3 bestPos = pts.get(0);
        for (int i = 0; i + 1 < pts.size(); i++) {
            Vec3 a = pts.get(i);
            Vec3 b = pts.get(i + 1);
            double seg = a.distanceTo(b);
            // Zero-length segments are skipped for projection but still pass through the walked
            // accumulation below.
            if (seg > 1e-9) {
                Vec3 ab = b.subtract(a);
                double t = Math.max(0, Math.min(1, p.subtract(a).dot(ab) / (seg * seg)));
                Vec3 q = a.add(ab.scale(t));
                double dist = q.distanceTo(p);
                if (dist < bestDist) {
                    bestDist = dist;
                    // Arc-length fraction: with segments of 2 and 2 and t = 0.5 on the second,
                    // this gives (2 + 1) / 4 = 0.75.
                    bestParam = (walked + t * seg) / total;
                    bestPos = q;
                }
            }
            walked += seg;
        }
        return new Closest(bestParam, bestPos, bestDist);
    }

    /**
     * If the camera ray passes within {@link #CLICK_RADIUS} of any segment, return the crossing closest to the
     * camera (param, world pos, ray distance); null if none qualifies. The ray is clamped to
     * <code>[0, maxDist]</code> and hits nearer than 0.05 along it are ignored.
     */
    @Nullable
    public static CurveHit raycast(List<Vec3> pts, Vec3 origin, Vec3 dir, double maxDist) {
        if (pts.size() < 2) return null;
        double total = totalLength(pts);
        if (total <= 1e-9) return null;
        double bestRayT = Double.MAX_VALUE;
        double bestParam = -1;
        Vec3 bestPos = null;
        double walked = 0;
        for (int i = 0; i + 1 < pts.size(); i++) {
            Vec3 a = pts.get(i);
            Vec3 b = pts.get(i + 1);
            double seg = a.distanceTo(b);
            if (seg > 1e-9) {
                double[] st = closestRaySegment(origin, dir, maxDist, a, b);
                double rayT = st[0];
                double segT = st[1];
                double dist = st[2];
                // rayT is clamped at 0, so segments behind the camera come back as 0 and the 0.05
                // floor drops them.
                if (dist <= CLICK_RADIUS && rayT < bestRayT && rayT > 0.05) {
                    bestRayT = rayT;
                    bestParam = (walked + segT * seg) / total;
                    bestPos = a.lerp(b, segT);
                }
            }
            walked += seg;
        }
        return bestPos == null ? null : new CurveHit(bestParam, bestPos, bestRayT);
    }

    /** Closest points between the clamped ray and one segment: {rayT, segT, shortestDistance}. */
    private static double[] closestRaySegment(Vec3 rayO, Vec3 rayD, double maxDist, Vec3 a, Vec3 b) {
        Vec3 u = rayD;
        Vec3 v = b.subtract(a);
        Vec3 w = rayO.subtract(a);
        // ScrollHandler passes a normalized direction, which makes aa 1 and rayT a distance in
        // blocks.
        double aa = u.dot(u);
        double bb = u.dot(v);
        double cc = v.dot(v);
        double dd = u.dot(w);
        double ee = v.dot(w);
        double den = aa * cc - bb * bb;
        double rayT;
        double segT;
        // The ray and segment are parallel, so there is no unique closest pair; the segment start
        // is projected onto the ray.
        if (den < 1e-9) {
            segT = 0;
            rayT = -dd / aa;
        } else {
            rayT = (bb * ee - cc * dd) / den;
            segT = (aa * ee - bb * dd) / den;
        }
        segT = Math.max(0, Math.min(1, segT));
        Vec3 segPt = a.lerp(b, segT);
        // segT may have been clamped, so rayT is recomputed from the clamped segment point to keep
        // the two points paired.
        rayT = segPt.subtract(rayO).dot(u) / aa;
        rayT = Math.max(0, Math.min(maxDist, rayT));
        Vec3 rayPt = rayO.add(u.scale(rayT));
        double dist = rayPt.distanceTo(segPt);
        return new double[]{rayT, segT, dist};
    }
}
