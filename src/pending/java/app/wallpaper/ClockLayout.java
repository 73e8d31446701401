/*
 * Takes the measured clock size and returns the rectangle where the clock can sit without
 * overlapping other home-screen content, or null when there is not enough room. It first collects
 * obstacle rectangles in dp: the island sections currently shown, the side panel when it is open
 * on page 0, and the player row. It then chooses a horizontal band from `IslandPosition` and keeps
 * the obstacles that overlap that band. Next it lists the free vertical gaps between them and
 * picks the fitting top closest to a preferred top. The result depends on `AppSettings` and
 * `WeatherLoader` values at the moment of the call.
 */
package app.wallpaper;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.family.AppSettings;
import app.launcher.SourcesViewModel;
import app.ui.GapFitsFilter;
import app.ui.GapOffsetMapper;
import app.ui.IslandLayout;
import app.ui.IslandOptions;
import app.ui.IslandPosition;
import app.ui.IslandSection;
import app.ui.IslandShadowLambda;
import app.util.ClockSizing;
import app.weather.WeatherLoader;

public final class ClockLayout implements Function1 {
    public final IslandLayout islandLayout;
    public final I0.c_2 density;
    public final TimelineLayout timeline;
    public final l.c_2 bottomOffset;
    public final Ref.FloatRef rowTop;
    public final IslandOptions options;
    public final BoxWithConstraintsScope boxScope;
    public final float rightEdge;
    public final Bitmap backgroundBitmap;
    public final C.g0_2 playerState;
    public final C.c1_2 bottomInset;
    public final float sidePanelWidth;
    public final SourcesViewModel viewModel;
    public final float sidePanelLeft;
    public final Ref.FloatRef sidePanelTop;
    public final float sidePanelBottom;
    public final float clockLeft;
    public final float clockWidth;
    public final C.c1_2 pageState;

    public ClockLayout(IslandLayout islandLayout, I0.c_2 density, TimelineLayout timeline, l.c_2 bottomOffset,
            Ref.FloatRef rowTop, IslandOptions options, BoxWithConstraintsScope boxScope, float rightEdge,
            Bitmap backgroundBitmap, C.g0_2 playerState, C.c1_2 bottomInset, float sidePanelWidth,
            SourcesViewModel viewModel, float sidePanelLeft, Ref.FloatRef sidePanelTop, float sidePanelBottom,
            float clockLeft, float clockWidth, C.c1_2 pageState) {
        this.islandLayout = islandLayout;
        this.density = density;
        this.timeline = timeline;
        this.bottomOffset = bottomOffset;
        this.rowTop = rowTop;
        this.options = options;
        this.boxScope = boxScope;
        this.rightEdge = rightEdge;
        this.backgroundBitmap = backgroundBitmap;
        this.playerState = playerState;
        this.bottomInset = bottomInset;
        this.sidePanelWidth = sidePanelWidth;
        this.viewModel = viewModel;
        this.sidePanelLeft = sidePanelLeft;
        this.sidePanelTop = sidePanelTop;
        this.sidePanelBottom = sidePanelBottom;
        this.clockLeft = clockLeft;
        this.clockWidth = clockWidth;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object arg) {
        // The width is packed as float bits in the high 32 bits and the height in the low 32 bits,
        // as read further down.
        U.e_2 size = (U.e_2) arg;
        IslandLayout layout = islandLayout;
        M.u_2 sections;
        if (layout != null) {
            sections = layout.sectionBounds;
        } else {
            sections = null;
        }
        Map map;
        // Section ordinals map to visibility as follows: 0 when the greeting setting is on or a
        // background bitmap exists, 1 never, 2 and 3 per the time and date settings, 4 only when
        // weather is enabled and loaded, 5 when player state exists, and 6 always. An unknown
        // ordinal throws. `LinkedHashMap` keeps the sections' iteration order.
        if (sections != null) {
            // Keep only the sections that are currently shown
            LinkedHashMap visible = new LinkedHashMap<>();
            map = visible;
            Iterator iterator = sections.j.iterator();
            while (((M.A_2) iterator).hasNext()) {
                Map.Entry entry = (Map.Entry) ((M.A_2) iterator).next();
                boolean shown;
                switch (((IslandSection) entry.getKey()).ordinal()) {
                    case 0:
                        {
                            AppSettings settings = AppSettings.INSTANCE;
                            if (!AppSettings.isShowHomeGreeting() && backgroundBitmap == null) {
                                shown = false;
                                break;
                            }
                            shown = true;
                            break;
                        }
                    case 1:
                        shown = false;
                        break;
                    case 2:
                        {
                            AppSettings settings = AppSettings.INSTANCE;
                            shown = AppSettings.isShowHomeTime();
                            break;
                        }
                    case 3:
                        {
                            AppSettings settings = AppSettings.INSTANCE;
                            shown = AppSettings.isShowHomeDate();
                            break;
                        }
                    case 4:
                        {
                            AppSettings settings = AppSettings.INSTANCE;
                            if (AppSettings.isShowWeather()) {
                                WeatherLoader weatherLoader = WeatherLoader.INSTANCE;
                                if (WeatherLoader.getWeather() != null) {
                                    shown = true;
                                    break;
                                }
                            }
                            shown = false;
                            break;
                        }
                    case 5:
                        if (playerState != null) {
                            shown = true;
                            break;
                        }
                        shown = false;
                        break;
                    case 6:
                        shown = true;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                if (shown) {
                    visible.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            map = null;
        }
        if (map == null) {
            map = b3.A_2.i;
        }
        float densityValue = density.a();
        Iterable bounds = (Iterable) map.values();
        int capacity = b3.s_2.g0(bounds, 10);
        ArrayList scaled = new ArrayList<>(capacity);
        // Section bounds are in pixels and are divided by density to get dp. For example, at
        // density 2.0 the rectangle (100, 40, 300, 80) becomes (50, 20, 150, 40).
        for (U.c_2 rect : (Iterable<U.c_2>) bounds) {
            float scaledLeft = rect.a / densityValue;
            float scaledTop = rect.b / densityValue;
            float scaledRight = rect.c / densityValue;
            float scaledBottom = rect.d / densityValue;
            scaled.add(new U.c_2(scaledLeft, scaledTop, scaledRight, scaledBottom));
        }
        U.c_2 greeting = (U.c_2) map.get(IslandSection.Greeting);
        TimelineLayout timeline = this.timeline;
        // With no greeting section, it falls back to 10 below the timeline's greeting top.
        float greetingY = greeting != null
                ? Float.intBitsToFloat((int) (greeting.a() & 0xffffffffL)) / densityValue
                : timeline.greetingTop + 10;
        AppSettings settings = AppSettings.INSTANCE;
        // App-name style 2 reserves 45 more at the bottom and also removes the 28 gap kept under a
        // bottom-aligned clock.
        boolean showAppName = AppSettings.getAppNameStyle() == 2;
        float height = timeline.height;
        float timelineInset = timeline.bottomInset;
        float available = height - ((I0.f_2) R2.e_2.J(new I0.f_2(timelineInset), new I0.f_2(10))).i
                - (showAppName ? (float) 45 : 0);
        float offset = ((Number) bottomOffset.d()).floatValue();
        // The bottom inset and offset are pixel values, so they are divided by density before
        // being subtracted.
        float maxContentBottom = available - (((Number) bottomInset.getValue()).floatValue() + offset) / densityValue;
        float playerRowTop = rowTop.element;
        c3.b_2 parts = S0.e_2.r();
        parts.addAll(scaled);
        int compare = Float.compare(sidePanelWidth, 0);
        float right = rightEdge;
        // The side panel counts as an obstacle only when it has positive width, the pager is on
        // page 0 and the view model is not collapsed. It extends to `rightEdge`.
        if (compare > 0 && HomePager.currentPage(pageState) == 0 && !viewModel.isCollapsed()) {
            float panelTop = sidePanelTop.element;
            float panelLeft = this.sidePanelLeft;
            float panelBottom = sidePanelBottom;
            parts.add(new U.c_2(panelLeft, panelTop, right, panelBottom));
        }
        float clockX = clockLeft;
        float clockRight = this.clockWidth + clockX;
        float clockBottom = ClockMetrics.rowHeight + playerRowTop;
        // The clock row is also an obstacle. Its bottom plus 6 becomes the default top for
        // positions that keep it.
        parts.add(new U.c_2(clockX, playerRowTop, clockRight, clockBottom));
        c3.b_2 clockParts = S0.e_2.i(parts);
        IslandPosition position = options.position;
        float maxWidth = boxScope.c();
        float start = timeline.clockStart;
        float top = clockBottom + 6;
        long packedSize = size.a;
        float clockGap = showAppName ? 0.0F : 28.0F;
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(clockParts, "clockParts");
        // The usable width is the smaller of the position's maximum clock width and the measured
        // width.
        float containerWidth = ClockSizing.maxClockWidth(position, maxWidth, start, right);
        float measuredWidth = Float.intBitsToFloat((int) (packedSize >> 32));
        if (!(measuredWidth > containerWidth)) {
            containerWidth = measuredWidth;
        }
        // Widths below 65 give no placement, and the method reaches the final `return null`.
        if (!(containerWidth < 65.0F)) {
            // Ordinal 0 centres the clock, ordinal 1 right-aligns it at `rightEdge`, and ordinal 2
            // keeps the timeline's clock start. For example, with maxWidth 400 and width 200,
            // centring gives start 100.
            int ordinal = position.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    start = right - containerWidth;
                }
            } else {
                start = (maxWidth - containerWidth) / 2;
            }
            // `left` is derived by `t0.k_2.i` from the start, 12 and `maxWidth − containerWidth −
            // 12`.
            float left = t0.k_2.i(start, 12.0F, maxWidth - containerWidth - 12.0F);
            float clockEnd = containerWidth + left;
            // Parts that overlap the clock's horizontal band
            ArrayList clockZone = new ArrayList<>();
            ListIterator iterator = clockParts.listIterator(0);
            while (true) {
                M.x_2 partIterator = (M.x_2) iterator;
                if (!partIterator.hasNext()) {
                    break;
                }
                Object item = partIterator.next();
                U.c_2 part = (U.c_2) item;
                // Overlap is tested with an 8 dp margin on both sides. With a band from 100 to
                // 300, a part starting at 305 is included (305 < 308), but one starting at 310 is
                // not.
                if (part.a < clockEnd + 8.0F && part.c > left - 8.0F) {
                    clockZone.add(item);
                }
            }
            // The lowest permitted top depends on the ordinal: 0 uses 12, 1 keeps the value under
            // the clock row, and 2 uses 10 below the lowest overlapping part, but never less than
            // 12.
            int verticalOrdinal = position.ordinal();
            if (verticalOrdinal != 0) {
                if (verticalOrdinal != 1) {
                    if (verticalOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Iterator zoneIterator = clockZone.iterator();
                    Float maxBottom;
                    if (!zoneIterator.hasNext()) {
                        maxBottom = null;
                    } else {
                        float bottom = ((U.c_2) zoneIterator.next()).d;
                        while (zoneIterator.hasNext()) {
                            bottom = Math.max(bottom, ((U.c_2) zoneIterator.next()).d);
                        }
                        maxBottom = bottom;
                    }
                    top = Math.max(12.0F, (maxBottom != null ? maxBottom.floatValue() : 0.0F) + 10.0F);
                }
            } else {
                top = 12.0F;
            }
            float verticalMax = maxContentBottom - 10.0F;
            // At least 34 dp must remain between `top` and `verticalMax`.
            if (verticalMax - top < 34.0F) {
                return null;
            }
            // Free vertical gaps between the overlapping parts
            c3.b_2 gaps = S0.e_2.r();
            // A sweep over the sorted parts. Each part ends the current gap 6 above its top,
            // capped at `verticalMax`, and the next gap starts 6 below its bottom, never moving
            // upward. For example, with top 12, verticalMax 300 and parts spanning 50–100 and
            // 120–150, the gaps are (12, 44), (106, 114) and (156, 300).
            Iterator sorted = b3.r_2.H0(clockZone, new IslandShadowLambda(0)).iterator();
            float gapStart = top;
            while (sorted.hasNext()) {
                U.c_2 part = (U.c_2) sorted.next();
                float gapEnd = Math.min(verticalMax, part.b - 6.0F);
                if (gapEnd > gapStart) {
                    Float first = gapStart;
                    Float second = gapEnd;
                    gaps.add(new Pair(first, second));
                }
                gapStart = Math.max(gapStart, part.d + 6.0F);
            }
            if (verticalMax > gapStart) {
                Float first = gapStart;
                Float second = verticalMax;
                gaps.add(new Pair(first, second));
            }
            c3.b_2 freeGaps = S0.e_2.i(gaps);
            float measuredHeight = Float.intBitsToFloat((int) (packedSize & 0xffffffffL));
            M.x_2 gapIterator = (M.x_2) freeGaps.listIterator(0);
            Float largestGap;
            if (!gapIterator.hasNext()) {
                largestGap = null;
            } else {
                Pair gap = (Pair) gapIterator.next();
                float largest = ((Number) gap.getSecond()).floatValue() - ((Number) gap.getFirst()).floatValue();
                while (gapIterator.hasNext()) {
                    Pair nextGap = (Pair) gapIterator.next();
                    largest = Math.max(largest,
                            ((Number) nextGap.getSecond()).floatValue() - ((Number) nextGap.getFirst()).floatValue());
                }
                largestGap = largest;
            }
            // The height is capped by the largest gap. With no gaps it becomes 0 and is then
            // rejected. In the example above the largest gap is 144, so a measured height of 80
            // stays 80.
            float clockHeight = Math.min(measuredHeight, largestGap != null ? largestGap.floatValue() : 0.0F);
            if (clockHeight < 34.0F) {
                return null;
            }
            // Preferred top: ordinal 0 centres the clock on the greeting line, ordinal 1 keeps the
            // current `top`, and ordinal 2 sits `clockGap` above `verticalMax`.
            int alignOrdinal = position.ordinal();
            if (alignOrdinal != 0) {
                if (alignOrdinal != 1) {
                    if (alignOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    top = verticalMax - clockHeight - clockGap;
                }
            } else {
                top = greetingY - clockHeight / 2;
            }
            b3.q_2 gapSequence = b3.r_2.k0(freeGaps);
            GapFitsFilter fits = new GapFitsFilter(clockHeight, 0);
            // Gaps accepted by `GapFitsFilter` for this height are turned into candidate tops by
            // `GapOffsetMapper` using the preferred top.
            x3.p candidates = x3.j_2.u(new x3.f_2(gapSequence, true, fits), new GapOffsetMapper(top, clockHeight));
            Function1 transform = candidates.b;
            Iterator candidateIterator = candidates.a.iterator();
            if (!candidateIterator.hasNext()) {
                // Thrown when no gap passes the filter.
                throw new NoSuchElementException();
            }
            // Pick the candidate top closest to the preferred one
            Object best = transform.invoke(candidateIterator.next());
            if (candidateIterator.hasNext()) {
                float bestDistance = Math.abs(((Number) best).floatValue() - top);
                do {
                    Object candidate = transform.invoke(candidateIterator.next());
                    float distance = Math.abs(((Number) candidate).floatValue() - top);
                    // The comparison is strict, so on equal distance the earlier candidate is
                    // kept.
                    if (Float.compare(bestDistance, distance) > 0) {
                        best = candidate;
                        bestDistance = distance;
                    }
                } while (candidateIterator.hasNext());
            }
            float clockTop = ((Number) best).floatValue();
            // The result uses the same dp coordinates as the obstacle rectangles.
            return new U.c_2(left, clockTop, clockEnd, clockHeight + clockTop);
        }
        return null;
    }
}
