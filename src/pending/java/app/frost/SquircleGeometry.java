/*
 * Works out one smoothed rounded corner from a radius f and an available length f2, then appends
 * it to a path. The path is given in a local frame of an origin and two direction vectors, with
 * along and across offsets mapped through offset. Smoothing starts at 0.6 and shrinks when f2
 * leaves little room past f. The constructor's fields set how far the corner reaches along each
 * edge and where the cubic control points fall. drawSquircle continues from the path's current
 * point with an entry curve, an arc and an exit curve.
 */
package app.frost;

import android.graphics.Path;
import geometry.PackedSize;
import graphics.PathWrapper;
import ranges.MathUtil;

public final class SquircleGeometry {
    public final float angle;
    public final float doubleSegment;
    public final float handleLength;
    public final float handleOffset;
    public final float maxRadius;
    public final float radius;
    public final float segment;

    public SquircleGeometry(float f, float f2) {
        float smoothing = 0.6f;
        // Smoothing shrinks only when f2 is below 1.6 times f; f 10 and f2 13 give 13 / 10 - 1 =
        // 0.3, while a non-positive f keeps 0.6.
        if (f > 0.0f && 1.6f * f > f2) {
            smoothing = MathUtil.clamp(f2 / f - 1.0f, 0.0f, 0.6f);
        }
        float min = Math.min(f, f2);
        this.radius = !(min < 0.0f) ? min : 0.0f;
        // How far the corner reaches along the edge: the radius scaled up by smoothing, capped at
        // f2; radius 10 with smoothing 0.3 gives 13.
        this.maxRadius = Math.min((smoothing + 1.0f) * this.radius, f2);
        // The circular arc spans (1 - smoothing) of a right angle; smoothing 0 gives a full
        // quarter circle.
        this.angle = (float) ((1.0f - smoothing) * 1.5707963267948966d);
        float two = 2;
        float chord = (float) Math.sin(this.angle / two) * this.radius * (float) Math.sqrt(2.0f);
        float handle = this.radius * (float) Math.tan((1.5707964f - this.angle) / two / two);
        double tilt = smoothing * 0.7853982f;
        this.handleLength = handle * (float) Math.cos(tilt);
        this.handleOffset = (float) Math.tan(tilt) * this.handleLength;
        // What is left of maxRadius after the arc chord and the handles is split into thirds,
        // which place the entry curve's control points.
        this.segment = (this.maxRadius - chord - this.handleLength - this.handleOffset) / 3.0f;
        this.doubleSegment = this.segment * 2.0f;
    }

    // Returns origin + along * f + across * f2 as a packed offset.
    public static final long offset(long j, long j2, long j3, float f, float f2) {
        return PackedSize.plus(PackedSize.plus(j, PackedSize.times(j2, f)), PackedSize.times(j3, f2));
    }

    /**
     * The three points (f, f2), (f3, f4) and (f5, f6) are along and across amounts in the corner
     * frame, mapped through offset before unpacking.
     */
    public static final void cubicTo(PathWrapper pathWrapper, long j, long j2, long j3, float f, float f2, float f3, float f4, float f5, float f6) {
        long first = offset(j, j2, j3, f, f2);
        long second = offset(j, j2, j3, f3, f4);
        long third = offset(j, j2, j3, f5, f6);
        float x1 = Float.intBitsToFloat((int) (first >> 32));
        float y1 = Float.intBitsToFloat((int) (first & 0xffffffffL));
        float x2 = Float.intBitsToFloat((int) (second >> 32));
        float y2 = Float.intBitsToFloat((int) (second & 0xffffffffL));
        float x3 = Float.intBitsToFloat((int) (third >> 32));
        float y3 = Float.intBitsToFloat((int) (third & 0xffffffffL));
        pathWrapper.path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    public final void drawSquircle(PathWrapper pathWrapper, long j, long j2, long j3) {
        Path path = pathWrapper.path;
        float r = this.radius;
        // A non-positive radius gives a sharp corner: a straight line to the origin.
        if (r <= 0.0f) {
            path.lineTo(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
            return;
        }
        float f = -this.maxRadius;
        // The corner starts maxRadius back along the along vector.
        long start = offset(j, j2, j3, f, 0.0f);
        path.lineTo(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (0xffffffffL & start)));
        float twoSegments = this.doubleSegment;
        float f1 = f + twoSegments;
        float oneSegment = this.segment;
        float f2 = f1 + oneSegment;
        cubicTo(pathWrapper, j, j2, j3, f1, 0.0f, f2, 0.0f, f2 + this.handleLength, this.handleOffset);
        float arc = this.angle;
        float halfArc = arc / 2;
        // The well-known cubic approximation of a circular arc: control length = 4/3 * tan(arc /
        // 4) * r.
        float control = (float) Math.tan(arc / 4) * 1.3333334f * r;
        float negRadius = -r;
        // The arc is centered at (-r, r) in the corner frame and symmetric about -45 degrees,
        // spanning halfArc on each side.
        double startAngle = -0.7853982f - halfArc;
        float startX = (float) Math.cos(startAngle) * r + negRadius;
        float startY = (float) Math.sin(startAngle) * r + r;
        double endAngle = halfArc + -0.7853982f;
        float endX = (float) Math.cos(endAngle) * r + negRadius;
        float endY = (float) Math.sin(endAngle) * r + r;
        cubicTo(pathWrapper, j, j2, j3, startX - (float) Math.sin(startAngle) * control, (float) Math.cos(startAngle) * control + startY, (float) Math.sin(endAngle) * control + endX, endY - control * (float) Math.cos(endAngle), endX, endY);
        float max = this.maxRadius;
        float f10 = max - twoSegments;
        // Ends maxRadius along the across vector, with both control points on that axis, matching
        // the entry curve's spacing.
        cubicTo(pathWrapper, j, j2, j3, 0.0f, f10 - oneSegment, 0.0f, f10, 0.0f, max);
    }
}
