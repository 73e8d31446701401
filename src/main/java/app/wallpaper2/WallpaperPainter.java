/*
 * Paints procedural wallpapers onto an Android Canvas and renders a named preset into a bitmap.
 * findPreset resolves a name to one of the presets, going through presetAliases when the name is
 * an alias. renderPreset has that preset's factory paint a fresh ARGB_8888 bitmap and then adds a
 * fixed-seed grain. The draw methods share helpers: verticalGradient and createShaderPaint build
 * gradient fills, drawSunGlow lays a radial glow over the whole canvas, and createWavePath builds
 * hill and wave shapes from a Park-Miller sequence, so a given seed always yields the same shape.
 * Colours arrive as longs or as pairs of longs and are truncated to int ARGB.
 */
package app.wallpaper2;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.util.MathUtils;

import app.wallpaper2.BitmapUtils;

import app.util.SystemUtilsKt;

import app.wallpaper.PresetContentFactory;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WallpaperPainter {
   /**
    * Ordered list of the fourteen built-in presets, each pairing an id, a Chinese label, an
    * English label and the PresetContentFactory that paints it.
    */
   public static final List<Renderer> presets;
   /**
    * Maps alternate names to preset ids; findPreset checks this map first, so "ocean" resolves to
    * waves_blue.
    */
   public static final Map<String, String> presetAliases;

   static {
      presets = CollectionsKt.listOf(new Renderer[]{new Renderer("hills_dawn", "山丘 · 黎明", "Hills, Dawn", new PresetContentFactory(8)), new Renderer("hills_dusk", "山丘 · 暮色", "Hills, Dusk", new PresetContentFactory(17)), new Renderer("hills_mist", "山丘 · 晨雾", "Hills, Mist", new PresetContentFactory(18)), new Renderer("hills_night", "山丘 · 夜", "Hills, Night", new PresetContentFactory(19)), new Renderer("dunes_gold", "沙丘 · 金色", "Dunes, Gold", new PresetContentFactory(20)), new Renderer("dunes_moon", "沙丘 · 月夜", "Dunes, Moonlight", new PresetContentFactory(21)), new Renderer("sea_sunset", "海 · 日落", "Sea, Sunset", new PresetContentFactory(9)), new Renderer("sea_clear", "海 · 晴空", "Sea, Clear Sky", new PresetContentFactory(10)), new Renderer("waves_blue", "波浪 · 深蓝", "Waves, Blue", new PresetContentFactory(11)), new Renderer("waves_coral", "波浪 · 珊瑚", "Waves, Coral", new PresetContentFactory(12)), new Renderer("waves_violet", "波浪 · 紫罗兰", "Waves, Violet", new PresetContentFactory(13)), new Renderer("glow_pink", "光晕 · 柔粉", "Glow, Pink", new PresetContentFactory(14)), new Renderer("aurora", "光晕 · 极光", "Glow, Aurora", new PresetContentFactory(15)), new Renderer("glow_lime", "光晕 · 青柠", "Glow, Lime", new PresetContentFactory(16))});
      presetAliases = MapsKt.mapOf(new Pair("sunset", "sea_sunset"), new Pair("ocean", "waves_blue"), new Pair("violet", "waves_violet"), new Pair("forest", "hills_mist"), new Pair("dune", "dunes_gold"), new Pair("rose", "glow_pink"), new Pair("graphite", "hills_night"));
   }

   /**
    * Returns the first preset whose id equals the alias target of name, or name itself when it is
    * no alias, and null when nothing matches. For example "forest" looks for hills_mist, while
    * "hills_mist" has no alias entry and so matches directly.
    */
   public static Renderer findPreset(String name) {
      Iterator iterator = presets.iterator();

      while(true) {
         Object preset;
         if (iterator.hasNext()) {
            preset = iterator.next();
            String id = ((Renderer)preset).id;
            String target = (String)((Map)presetAliases).get(name);
            if (target == null) {
               target = name;
            }

            if (!id.equals(target)) {
               continue;
            }
         } else {
            preset = null;
         }

         return (Renderer)preset;
      }
   }

   /**
    * Paints a full-height background gradient, then one curved band for each Pair of colours in
    * bands, with later bands painted over earlier ones. Band i has its top at (0.2·i +
    * 0.15)·height, so on a 1000-pixel-tall canvas the first three bands start at 150, 350 and 550.
    */
   public static void drawAurora(Canvas canvas, float width, float height, Pair backgroundColors, List bands) {
      canvas.drawRect(0.0F, 0.0F, width, height, createShaderPaint(verticalGradient(0.0F, height, getGradientColors(backgroundColors))));
      // Sizes are laid out for a 480-wide canvas and scaled from there, so at width 1080 the
      // shadow blur radius is 24 × 2.25 = 54.
      float scale = width / 480.0F;
      // Band paths start and end this far outside the left, right and bottom edges of the canvas.
      float overhang = 0.04F * width;
      Paint shadowPaint = new Paint(1);
      shadowPaint.setColor(1493172224);
      shadowPaint.setMaskFilter(new BlurMaskFilter(24.0F * scale, BlurMaskFilter.Blur.NORMAL));
      Iterator iterator = bands.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int nextIndex = index + 1;
         // The index goes negative only after an int overflow, and that case throws instead of
         // drawing.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         Pair bandColors = (Pair)item;
         float top = ((float)index * 0.2F + 0.15F) * height;
         Path path = new Path();
         float left = -overhang;
         float bottom = height + overhang;
         path.moveTo(left, bottom);
         path.lineTo(left, 0.12F * height + top);
         float right = width + overhang;
         // The curve runs from 0.12·height below the band top at the left edge to 0.02·height
         // above it past the right edge, with control points at 30% and 55% of the width.
         path.cubicTo(0.3F * width, top - 0.18F * height, 0.55F * width, 0.32F * height + top, right, top - 0.02F * height);
         path.lineTo(right, bottom);
         path.close();
         // The shadow uses the same path shifted up by 6·scale; save and restore keep that shift
         // away from the band fill drawn next.
         canvas.save();
         canvas.translate(0.0F, -6.0F * scale);
         canvas.drawPath(path, shadowPaint);
         canvas.restore();
         // The band gradient runs from 0.1·height above the band top to 0.5·height below it and
         // clamps beyond, so the lower part of each band keeps its second colour.
         canvas.drawPath(path, createShaderPaint(verticalGradient(top - 0.1F * height, 0.5F * height + top, getGradientColors(bandColors))));
         index = nextIndex;
      }

   }

   /**
    * Paints a sky above a horizon at 58% of the height, a glow and a sun centred on that horizon,
    * a sand gradient below it, and a column of streaks on the sand that widen and fade further
    * down.
    */
   public static void drawDunes(Canvas canvas, float width, float height, int[] skyColors, long glowColor, float glowAlpha, int[] sandColors, long sunColor, long reflectionColor) {
      float horizon = height * 0.58F;
      canvas.drawRect(0.0F, 0.0F, width, horizon, createShaderPaint(verticalGradient(0.0F, horizon, skyColors)));
      // Clipping to the sky keeps both full-canvas glow rectangles above the horizon.
      canvas.save();
      canvas.clipRect(0.0F, 0.0F, width, horizon);
      float centerX = width * 0.5F;
      // The wide glow reaches half the width at glowAlpha, and the sun on top of it has radius
      // 0.06·width and full alpha at its centre.
      drawSunGlow(canvas, width, height, centerX, horizon, centerX, glowColor, glowAlpha);
      drawSunGlow(canvas, width, height, centerX, horizon, width * 0.06F, sunColor, 1.0F);
      canvas.restore();
      canvas.drawRect(0.0F, horizon, width, height, createShaderPaint(verticalGradient(horizon, height, sandColors)));
      Paint paint = new Paint(1);
      // Streak offsets use a unit of height/270, so they scale with the canvas.
      float unit = height / 270.0F;

      for(int line = 0; line < 26; ++line) {
         float top = ((float)(line * line) * 0.18F + 3.0F) * unit + horizon;
         float halfWidth = (0.008F * (float)line + 0.05F) * width / 2.0F;
         paint.setColor((int)((0.55F - (float)line * 0.02F) * 255.0F) << 24 | (int)reflectionColor & 16777215);
         canvas.drawRect(centerX - halfWidth, top, halfWidth + centerX, 1.2F * unit + top, paint);
      }

   }

   /**
    * Paints a sky, a sun glow at (sunX, sunY) given as fractions of the canvas, and four hill
    * layers from back to front. layers and rimColors must each hold at least four entries, which
    * are read by layer index.
    */
   public static void drawHills(Canvas canvas, float width, float height, int[] skyColors, float sunX, float sunY, long glowColor, float glowAlpha, List layers, List rimColors) {
      // The sky gradient ends at 60% of the height and clamps, so its last colour fills the rest
      // of the canvas.
      canvas.drawRect(0.0F, 0.0F, width, height, createShaderPaint(verticalGradient(0.0F, 0.6F * height, skyColors)));
      drawSunGlow(canvas, width, height, width * sunX, height * sunY, width * 0.4F, glowColor, glowAlpha);

      for(int layer = 0; layer < 4; ++layer) {
         // Crests sit at 0.50, 0.62, 0.74 and 0.86 of the height and amplitudes shrink from 0.06
         // to 0.036 of it, so each later layer is lower and flatter.
         float crest = (0.12F * (float)layer + 0.5F) * height;
         float amplitude = (0.06F - (float)layer * 0.008F) * height;
         // Seeds 41, 58, 75 and 92 fix the layer shapes; the fill and the outline share a seed, so
         // both trace the same curve.
         int seed = layer * 17 + 41;
         Path path = createWavePath(width, height, crest, amplitude, seed, false);
         canvas.drawPath(path, createShaderPaint(verticalGradient(crest - 0.08F * height, height, getGradientColors((Pair)layers.get(layer)))));
         int rimColor = (int)((Number)rimColors.get(layer)).longValue();
         float rimStart;
         // The rim gradient is transparent at the edge on the sun's side (the right edge when sunX
         // > 0.5, otherwise the left). It stays transparent up to 35% of the width and reaches the
         // full rimColor at the opposite edge.
         if (sunX > 0.5F) {
            rimStart = width;
         } else {
            rimStart = 0.0F;
         }

         // Masking off the alpha byte gives the same RGB at zero alpha for the transparent stops.
         int transparentRim = rimColor & 16777215;
         canvas.drawPath(path, createShaderPaint(new LinearGradient(rimStart, 0.0F, width - rimStart, 0.0F, new int[]{transparentRim, transparentRim, rimColor}, new float[]{0.0F, 0.35F, 1.0F}, Shader.TileMode.CLAMP)));
         canvas.save();
         // The outline is the open curve alone, shifted down by 0.4% of the height and stroked
         // 0.3% of the height wide; save and restore limit the shift to the outline.
         canvas.translate(0.0F, 0.004F * height);
         Path outline = createWavePath(width, height, crest, amplitude, seed, true);
         Paint outlinePaint = new Paint(1);
         outlinePaint.setStyle(Paint.Style.STROKE);
         outlinePaint.setStrokeWidth(0.003F * height);
         outlinePaint.setColor(872415231);
         canvas.drawPath(outline, outlinePaint);
         canvas.restore();
      }

   }

   /**
    * Paints soft blobs by drawing ovals on a 160×90 bitmap, blurring that bitmap and stretching it
    * over the canvas, so the blur always works on 14,400 pixels whatever the canvas size.
    */
   public static void drawParticles(Canvas canvas, float width, float height, long backgroundColor, List blobs) {
      Bitmap bitmap = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
      Canvas smallCanvas = new Canvas(bitmap);
      smallCanvas.drawColor((int)backgroundColor);
      Paint paint = new Paint(1);

      for(Particle blob : (List<Particle>)blobs) {
         paint.setColor((int)blob.color);
         float bitmapWidth = 160.0F;
         // Blob x, y and size are fractions of the small bitmap, and the vertical radius is 70% of
         // the horizontal one, so size 0.1 gives radii of 16 and 11.2 pixels.
         float radiusX = blob.size * bitmapWidth;
         float centerX = bitmapWidth * blob.x;
         float centerY = 90.0F * blob.y;
         float radiusY = 0.7F * radiusX;
         smallCanvas.drawOval(new RectF(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY), paint);
      }

      int[] pixels = new int[14400];
      bitmap.getPixels(pixels, 0, 160, 0, 0, 160, 90);

      // boxBlur runs four times on the same array, and each pass works on the previous pass's
      // output.
      for(int pass = 0; pass < 4; ++pass) {
         float[] kernel = BitmapUtils.gradientAlphas;
         SystemUtilsKt.boxBlur(pixels, 160, 90, 12, 1);
      }

      bitmap.setPixels(pixels, 0, 160, 0, 0, 160, 90);
      // Paint flag 2 turns on bitmap filtering, which smooths the upscaling; the small bitmap is
      // recycled once it has been drawn.
      canvas.drawBitmap(bitmap, null, new RectF(0.0F, 0.0F, width, height), new Paint(2));
      bitmap.recycle();
   }

   /**
    * Paints a sky, a sun glow and one wave for each Pair of colours in waves, back to front. Wave
    * i has its crest at (0.45 + 0.11·i)·height, amplitude (0.09 − 0.006·i)·height and seed 13·i +
    * 7, so wave 2 sits at 0.67·height, moves at most 0.078·height either way and uses seed 33.
    */
   public static void drawSeaWaves(Canvas canvas, float width, float height, int[] skyColors, float sunX, float sunY, long glowColor, float glowAlpha, List waves) {
      canvas.drawRect(0.0F, 0.0F, width, height, createShaderPaint(verticalGradient(0.0F, 0.75F * height, skyColors)));
      drawSunGlow(canvas, width, height, width * sunX, height * sunY, width * 0.45F, glowColor, glowAlpha);
      Iterator iterator = waves.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         Pair waveColors = (Pair)item;
         float crest = (0.11F * (float)index + 0.45F) * height;
         canvas.drawPath(createWavePath(width, height, crest, (0.09F - (float)index * 0.006F) * height, index * 13 + 7, false), createShaderPaint(verticalGradient(crest - 0.1F * height, height, getGradientColors(waveColors))));
         index = nextIndex;
      }

   }

   /**
    * Flag 1 turns on anti-aliasing; every call returns a new Paint holding the given shader.
    */
   public static Paint createShaderPaint(Shader shader) {
      Paint paint = new Paint(1);
      paint.setShader(shader);
      return paint;
   }

   /**
    * Truncates both Numbers to int, keeping their low 32 bits as ARGB, in first-then-second order
    * for a two-stop gradient.
    */
   public static int[] getGradientColors(Pair colors) {
      return new int[]{(int)((Number)colors.getFirst()).longValue(), (int)((Number)colors.getSecond()).longValue()};
   }

   /**
    * Has the preset paint a new width × height bitmap, then shifts each pixel's RGB by a small
    * value taken from a fixed-seed noise table. The bitmap is returned without being recycled.
    */
   public static Bitmap renderPreset(Renderer preset, int width, int height) {
      Intrinsics.checkNotNullParameter(preset, "preset");
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      preset.factory.invoke(canvas, (float)width, (float)height);
      float[] kernel = BitmapUtils.gradientAlphas;
      Intrinsics.checkNotNullParameter(bitmap, "b");
      // Adds fixed-seed grain, working through the bitmap in bands of up to 16 rows.
      int bitmapWidth = bitmap.getWidth();
      int bitmapHeight = bitmap.getHeight();
      int bandHeight = Math.min(bitmapHeight, 16);
      // The buffer holds one band of width × min(height, 16) ints, not the whole bitmap.
      int[] pixels = new int[bitmapWidth * bandHeight];
      // Seed 7 makes the noise table and the per-row offsets the same on every call, so a given
      // bitmap size always gets the same grain pattern.
      Random random = RandomKt.Random(7);
      int[] noise = new int[4096];

      for(int i = 0; i < 4096; ++i) {
         // The upper bound of nextInt is exclusive, so each entry lies between −2 and 2.
         noise[i] = random.nextInt(-2, 3);
      }

      int rows;
      for(int top = 0; top < bitmapHeight; top += rows) {
         rows = Math.min(bandHeight, bitmapHeight - top);
         bitmap.getPixels(pixels, 0, bitmapWidth, 0, top, bitmapWidth, rows);

         for(int row = 0; row < rows; ++row) {
            // Each row starts at a random point in the table, and masking with 0xfff wraps the
            // index within 4096, so a row 5000 pixels wide reuses entries.
            int offset = random.nextInt(0, 4096);
            int rowStart = row * bitmapWidth;

            for(int column = 0; column < bitmapWidth; ++column) {
               int pixelIndex = rowStart + column;
               int pixel = pixels[pixelIndex];
               int delta = noise[offset + column & 0xfff];
               // The same delta goes to red, green and blue, and each channel is clamped, so a
               // channel at 255 with delta +2 stays at 255. The alpha byte is kept unchanged.
               int red = MathUtils.clamp((pixel >>> 16 & 0xff) + delta, 0, 255);
               int green = MathUtils.clamp((pixel >>> 8 & 0xff) + delta, 0, 255);
               pixels[pixelIndex] = MathUtils.clamp((pixel & 0xff) + delta, 0, 255) | (pixel & ~0xffffff | red << 16 | green << 8);
            }
         }

         bitmap.setPixels(pixels, 0, bitmapWidth, 0, top, bitmapWidth, rows);
      }

      return bitmap;
   }

   /**
    * Builds a wavy line across the width from 241 samples at x = (step/240)·width, with y =
    * baseline + amplitude·(weighted sum of three sines). The weights 0.6, 0.28 and 0.12 add up to
    * 1, so y stays within baseline ± amplitude. With outlineOnly the path is the curve alone;
    * otherwise it starts at the bottom-left corner and closes through the bottom-right corner into
    * a fillable area.
    */
   public static Path createWavePath(float width, float height, float baseline, float amplitude, int seed, boolean outlineOnly) {
      IntRef state = new IntRef();
      state.element = seed;
      // Six draws from the seeded sequence, taken in this order, fix the shape: three phases up to
      // 6, and frequencies near the ranges 1.3–2.3, 3–5 and 7–10.
      float firstPhase = nextRandom(state);
      float phaseScale = 6.0F;
      float[] phases = new float[]{firstPhase * phaseScale, nextRandom(state) * phaseScale, nextRandom(state) * phaseScale};
      float firstFrequency = nextRandom(state) + 1.3F;
      float frequencyScale = 3.0F;
      float[] frequencies = new float[]{firstFrequency, nextRandom(state) * 2.0F + frequencyScale, nextRandom(state) * frequencyScale + 7.0F};
      Path path = new Path();
      int step = 0;

      while(true) {
         float progress = (float)step / 240.0F;
         float offset = (float)Math.sin((double)(frequencies[0] * progress + phases[0])) * 0.6F + (float)Math.sin((double)(frequencies[1] * progress + phases[1])) * 0.28F + (float)Math.sin((double)(frequencies[2] * progress + phases[2])) * 0.12F;
         float y = offset * amplitude + baseline;
         if (step == 0) {
            if (outlineOnly) {
               path.moveTo(0.0F, y);
            } else {
               path.moveTo(0.0F, height);
               path.lineTo(0.0F, y);
            }
         } else {
            path.lineTo(progress * width, y);
         }

         if (step == 240) {
            if (!outlineOnly) {
               path.lineTo(width, height);
               path.close();
            }

            return path;
         }

         ++step;
      }
   }

   // Park-Miller step; returns the new state scaled by Integer.MAX_VALUE.
   public static final float nextRandom(IntRef state) {
      // The product is taken as a long, so state × 16807 cannot overflow. For a state between 1
      // and 2^31 − 2 the new state stays in that range, and the returned value lies between 0 and
      // 1.
      return (float)(state.element = (int)((long)state.element * 16807L % Integer.MAX_VALUE)) / 2.1474836E09F;
   }

   /**
    * Fills the whole canvas rectangle with a radial gradient that goes from the colour's RGB at
    * alpha·255 in the centre to the same RGB at zero alpha at radius. CLAMP keeps everything past
    * the radius transparent, and an alpha of 0.5 gives a centre alpha of 127.
    */
   public static void drawSunGlow(Canvas canvas, float width, float height, float centerX, float centerY, float radius, long color, float alpha) {
      int rgb = (int)color & 16777215;
      canvas.drawRect(0.0F, 0.0F, width, height, createShaderPaint(new RadialGradient(centerX, centerY, radius, rgb | (int)(alpha * 255.0F) << 24, rgb, Shader.TileMode.CLAMP)));
   }

   /**
    * Each long is cast to int, keeping its low 32 bits, so ARGB values written as longs become the
    * matching int colours.
    */
   public static int[] toIntArray(long... colors) {
      ArrayList list = new ArrayList<>(colors.length);

      for(long color : colors) {
         list.add(Integer.valueOf((int)color));
      }

      return CollectionsKt.toIntArray(list);
   }

   /**
    * Null positions spread the colours evenly from top to bottom, and CLAMP repeats the end
    * colours above and below that range.
    */
   public static LinearGradient verticalGradient(float top, float bottom, int[] colors) {
      return new LinearGradient(0.0F, top, 0.0F, bottom, colors, (float[])null, Shader.TileMode.CLAMP);
   }
}
