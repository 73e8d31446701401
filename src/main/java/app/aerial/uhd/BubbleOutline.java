/*
 * Builds a rounded corner whose circular arc is eased into its two edges by cubic curves, sized
 * from a requested radius and a limit on how far the curve may reach along each edge. The
 * constructor derives all curve lengths once. appendOutline then emits a line and three cubics in
 * a local frame where the corner sits at origin, x runs along one edge and y along the other,
 * mapped into path space through blendPoint.
 */
package app.aerial.uhd;

import android.graphics.Path;

public final class BubbleOutline {
   public final float radius;
   public final float extent;
   public final float sweep;
   public final float handleLength;
   public final float handleOffset;
   public final float segmentLength;
   public final float segmentStep;

   public BubbleOutline(float requestedRadius, float maxExtent) {
      float radius = 0.0F;
      // Smoothing stays 0.6 unless the eased curve, 1.6 times the radius, would overrun maxExtent;
      // e.g. radius 10 and maxExtent 12 give 16 > 12, so smoothing comes from 12 / 10 - 1 = 0.2,
      // with bounds 0 and 0.6 handed to t0.k_2.i.
      float smoothing = 0.6F;
      float bound;
      // The positive check also keeps the division below from dividing by zero.
      if (requestedRadius > 0.0F) {
         bound = 1.6F * requestedRadius;
         if (bound > maxExtent) {
            smoothing = t0.k_2.i(maxExtent / requestedRadius - 1.0F, 0.0F, 0.6F);
         }
      }

      bound = Math.min(requestedRadius, maxExtent);
      // A negative result leaves radius at 0, which makes appendOutline draw a sharp corner.
      if (!(bound < 0.0F)) {
         radius = bound;
      }

      this.radius = radius;
      this.extent = Math.min((smoothing + 1.0F) * radius, maxExtent);
      // This is the arc angle left after easing: smoothing 0 keeps a full quarter turn, and 0.6
      // keeps 0.4 of it, about 0.63 rad.
      float sweep = (float)((double)(1.0F - smoothing) * (Math.PI / 2));
      this.sweep = sweep;
      float divisor = 2;
      float halfSweepSin = (float)Math.sin((double)(sweep / divisor));
      double sqrtTwo = (double)(float)Math.sqrt(2.0F);
      float tangent = (float)Math.tan((double)((1.5707964F - sweep) / divisor / divisor));
      double angle = (double)(smoothing * 0.7853982F);
      float handleLength = tangent * radius * (float)Math.cos(angle);
      this.handleLength = handleLength;
      this.handleOffset = (float)Math.tan(angle) * handleLength;
      // What remains of extent after the arc, handle and offset terms is split into thirds;
      // appendOutline puts the edge curves' control points two and three such segments in from
      // each end.
      this.segmentLength = (this.extent - halfSweepSin * radius * (float)sqrtTwo - handleLength - this.handleOffset) / 3.0F;
      this.segmentStep = this.segmentLength * divisor;
   }

   // Returns origin + xDirection * x + yDirection * y.
   public static final long blendPoint(long origin, long xDirection, long yDirection, float x, float y) {
      return U.b_2.f(U.b_2.f(origin, U.b_2.g(xDirection, x)), U.b_2.g(yDirection, y));
   }

   public static final void cubicToPoints(androidx.compose.ui.graphics.AndroidPath path, long origin, long xDirection, long yDirection, float x1, float y1, float x2, float y2, float x3, float y3) {
      long first = blendPoint(origin, xDirection, yDirection, x1, y1);
      long second = blendPoint(origin, xDirection, yDirection, x2, y2);
      long third = blendPoint(origin, xDirection, yDirection, x3, y3);
      // Each packed point carries x in its high 32 bits and y in its low 32 bits, stored as float
      // bits.
      path.getInternalPath().cubicTo(Float.intBitsToFloat((int)(first >> 32)), Float.intBitsToFloat((int)(first & 4294967295L)), Float.intBitsToFloat((int)(second >> 32)), Float.intBitsToFloat((int)(second & 4294967295L)), Float.intBitsToFloat((int)(third >> 32)), Float.intBitsToFloat((int)(third & 4294967295L)));
   }

   public final void appendOutline(androidx.compose.ui.graphics.AndroidPath path, long origin, long xDirection, long yDirection) {
      Path androidPath = path.getInternalPath();
      float radius = this.radius;
      if (radius <= 0.0F) {
         // lineTo continues from the path's current point; on an empty contour, Android's Path
         // starts it from (0, 0).
         androidPath.lineTo(Float.intBitsToFloat((int)(origin >> 32)), Float.intBitsToFloat((int)(origin & 4294967295L)));
      } else {
         long start = blendPoint(origin, xDirection, yDirection, -this.extent, 0.0F);
         androidPath.lineTo(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)));
         float firstX = -this.extent + this.segmentStep;
         float secondX = firstX + this.segmentLength;
         cubicToPoints(path, origin, xDirection, yDirection, firstX, 0.0F, secondX, 0.0F, this.handleLength + secondX, this.handleOffset);
         float sweep = this.sweep;
         float halfSweep = sweep / 2;
         float tangent = (float)Math.tan((double)(sweep / 4));
         float four = 4.0F;
         float three = 3.0F;
         // 4/3 · tan(sweep / 4) · radius is the usual handle length for approximating a circular
         // arc of angle sweep with one cubic.
         float handle = four / three * tangent * radius;
         float offsetX = -radius;
         // The arc lies on a circle centred at (-radius, radius) and runs from -π/4 - sweep/2 to
         // -π/4 + sweep/2, so it is symmetric about the corner's diagonal.
         float startAngle = (float)(-Math.PI / 4) - halfSweep;
         float startX = offsetX + radius * (float)Math.cos((double)startAngle);
         float startY = radius + radius * (float)Math.sin((double)startAngle);
         float endAngle = halfSweep + (float)(-Math.PI / 4);
         float endX = offsetX + radius * (float)Math.cos((double)endAngle);
         float endY = radius + radius * (float)Math.sin((double)endAngle);
         float control1X = startX - (float)Math.sin((double)startAngle) * handle;
         float control1Y = (float)Math.cos((double)startAngle) * handle + startY;
         float control2X = (float)Math.sin((double)endAngle) * handle + endX;
         float control2Y = endY - handle * (float)Math.cos((double)endAngle);
         cubicToPoints(path, origin, xDirection, yDirection, control1X, control1Y, control2X, control2Y, endX, endY);
         float lastY = this.extent - this.segmentStep;
         // Mirrors the first edge curve onto the y edge, ending at (0, extent).
         cubicToPoints(path, origin, xDirection, yDirection, 0.0F, lastY - this.segmentLength, 0.0F, lastY, 0.0F, this.extent);
      }

   }
}
