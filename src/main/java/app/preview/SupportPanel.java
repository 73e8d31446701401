/*
 * Builds a full-screen support panel laid out on a fixed 1672×941 design canvas that is scaled to
 * fit the view and shown in one of three modes (Support, Contact, Feedback), or as an enlarged
 * view of one selected code item. onMeasure derives the scale and posts relayoutTask on the main
 * handler, and rebuild() clears the content frame and recreates every child for the current mode,
 * selection and pending focus tag. Images and codes load through loadAsync, which runs work on a
 * thread pool with a timeout and keys each job in pendingTasks. Bitmaps are kept in bitmapCache.
 * cancelPendingTasks bumps generation so that results from before a rebuild or detach are dropped.
 */
package app.preview;

import app.support.Failures;
import app.animation.ActionContinuation;
import app.animation.MappingFunction;
import app.aerial.AerialSupport;
import app.font.TypefaceKt;
import app.util.SystemUtilsKt;
import app.common.ArrayUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.MathUtils;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class SupportPanel extends FrameLayout {
    /**
     * Any background load still pending after this long gets its timeout runnable on the main
     * handler.
     */
    private static final long CODE_LOAD_TIMEOUT_MS = 10_000L;
    /**
     * Design canvas size: every x, y, width and height passed to the helpers is in these units and
     * goes through scaled() before use.
     */
    private static final int DESIGN_HEIGHT = 941;
    private static final int DESIGN_WIDTH = 1672;
    /**
     * Loaded bitmaps keyed by asset path or by "code-<res>-<px>". Entries stay across rebuilds,
     * except "support/author.jpg", which rebuild removes.
     */
    public final LinkedHashMap<String, Bitmap> bitmapCache;
    public final Function0 closeAction;
    public final int dividerColor;
    public final Executor executor;
    public final FrameLayout content;
    public final SupportCodes host;
    public final Handler handler;
    /**
     * Passed in by the caller and kept; none of the methods here read it.
     */
    public final HomeLauncherTask loader;
    public boolean needsRelayout;
    public final int defaultTextColor;
    public final MappingFunction resources;
    public final ActionContinuation settings;
    public final int lightColor;
    /**
     * Bumped by each cancelPendingTasks call. loadAsync captures it so completeTask can ignore
     * results that belong to an older build.
     */
    public int generation;
    /**
     * Non-null while one item is shown enlarged; back() and select() reset it to null.
     */
    public SupportItem selected;
    public final DispatchRunnable relayoutTask;
    /**
     * Screen pixels per design unit. It stays 0 until the first onMeasure with a non-zero size,
     * and rebuild does nothing while it is 0.
     */
    public float scale;
    /**
     * Tag of the view that rebuild tries to focus once the new tree is built.
     */
    public String pendingTag;
    public SupportMode mode;
    /**
     * In-flight FutureTasks mapped to their timeout runnables. Removing an entry marks that task
     * as finished, so its callback can never run twice.
     */
    public final LinkedHashMap<FutureTask, Runnable> pendingTasks;

    public SupportPanel(
            Context context,
            final SupportCodes supportCodes,
            HomeLauncherTask imageLoader,
            MappingFunction resourceResolver,
            ActionContinuation continuation,
            Function0 action,
            boolean openFeedback) {
        super(context);
        // The shared AsyncTask pool runs every background load started by this panel.
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        this.host = supportCodes;
        this.loader = imageLoader;
        this.resources = resourceResolver;
        this.settings = continuation;
        this.closeAction = action;
        this.executor = executor;
        this.mode = openFeedback ? SupportMode.Feedback : SupportMode.Support;
        // Initial focus target for the first rebuild: the return button in Feedback mode,
        // otherwise the feedback card.
        this.pendingTag = openFeedback ? "return" : "feedback";
        this.relayoutTask = new DispatchRunnable(0, this);
        // Starts true so the first measure pass always schedules relayoutTask, even when the scale
        // has not changed.
        this.needsRelayout = true;
        this.pendingTasks = new LinkedHashMap<FutureTask, Runnable>();
        this.handler = new Handler(Looper.getMainLooper());
        this.content = new FrameLayout(context);
        this.bitmapCache = new LinkedHashMap<String, Bitmap>();
        this.defaultTextColor = 0xFFFFFFFF;
        this.lightColor = 0xFFE2EBF8;
        this.dividerColor = 0xFF637F9E;
        if (Build.VERSION.SDK_INT >= 29) {
            // Turns off the system's forced dark theme on API 29+ so the fixed colours below are
            // drawn as given.
            this.setForceDarkAllowed(false);
        }
        // The panel never takes focus itself; focus goes to the first focusable card, and
        // focusSearch keeps D-pad navigation inside the panel.
        this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        this.setClickable(true);
        this.setFocusable(false);
        this.setBackgroundColor(0xFF000000);
        // The content frame starts at 1×1 px and gets its real scaled size in onMeasure.
        this.addView(this.content, new LayoutParams(1, 1, Gravity.CENTER));
    }

    /**
     * A null bitmap clears the image. Filtering is turned off, so scaling repeats pixels and keeps
     * hard edges instead of blurring them.
     */
    public static void applyBitmap(ImageView imageView, Bitmap bitmap) {
        BitmapDrawable bitmapDrawable;
        if (bitmap != null) {
            BitmapDrawable bitmapDrawable1 = new BitmapDrawable(imageView.getResources(), bitmap);
            bitmapDrawable1.setFilterBitmap(false);
            bitmapDrawable = bitmapDrawable1;
        } else {
            bitmapDrawable = null;
        }

        imageView.setImageDrawable(bitmapDrawable);
    }

    // Mask bits: 0x80 regular weight, 0x100 left aligned, 0x200 single line, 0x400 default text color
    public static TextView addText(SupportPanel panel, FrameLayout layout, String text, int x, int y, int width, int height, int textSize, int maxLines, int color, int mask) {
        // Masks used here: 1536 means single line with the default colour, centred. 1792 adds left
        // alignment. 1408 is regular weight, left aligned, default colour, using maxLines. 896 is
        // regular, left aligned, single line with the given colour. 640 is the same but centred.
        boolean bold = (mask & 0x80) != 0;
        boolean extraFlag = (mask & 0x100) != 0;
        boolean skipCondition = (mask & 0x200) != 0;
        boolean skipForcedMax = (mask & 0x400) != 0;
        boolean boldFlag = !bold;
        boolean extraFlagValue = !extraFlag;
        int lines = skipCondition ? 1 : maxLines;
        // Only this mask bit selects defaultTextColor; callers that pass color 0 always set it.
        int textColor = skipForcedMax ? panel.defaultTextColor : color;
        TextView label = new TextView(panel.getContext());
        label.setText(SystemUtilsKt.toEmojiSpannable(text));
        label.setIncludeFontPadding(false);
        label.setGravity(extraFlagValue ? Gravity.CENTER : 0x13); // 0x13: centered vertically, left aligned
        label.setTextColor(textColor);
        Context context = label.getContext();
        int weight = boldFlag ? 700 : 400;
        label.setTypeface(TypefaceKt.createTypeface(context, weight, false));
        label.setMaxLines(lines);
        // Width in screen pixels, never below 1, so StaticLayout and the division below never get
        // a zero width.
        int contentWidth = panel.scaled(width);
        if (contentWidth < 1) {
            contentWidth = 1;
        }
        float originalSize = (float) textSize;
        float assigned = originalSize * panel.scale;
        label.getPaint().setTextSize(assigned);
        if (lines == 1) {
            float measured = label.getPaint().measureText(text);
            if (measured > (float) contentWidth) {
                // Single-line text shrinks in proportion to the overflow, with a 2% margin.
                // Example: size 46 at scale 1, width 350, measured 400 gives 46 × 350/400 × 0.98 ≈
                // 39.4 px.
                assigned *= (float) contentWidth / measured * 0.98f;
            }
        } else if (!fitsLayout(label, text, contentWidth, lines, panel, height, assigned)) {
            // The search lower bound is 60% of the design size, at least 1. Example: size 39
            // searches 23..38 and keeps the largest size that fits. If none fits, best stays at
            // 23.
            int lower = (int) (originalSize * 0.60f);
            int minSize = lower < 1 ? 1 : lower;
            int maxSize = textSize - 1;
            int best = minSize;

            // Perform binary search between minSize and maxSize
            while (minSize <= maxSize) {
                int mid = (minSize + maxSize) / 2;
                // The candidate is a whole design size multiplied by the scale, so the result
                // snaps to whole design units.
                if (fitsLayout(label, text, contentWidth, lines, panel, height, mid * panel.scale)) {
                    best = mid;
                    minSize = mid + 1;
                } else {
                    maxSize = mid - 1;
                }
            }
            assigned = best * panel.scale;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX: the value is already in screen pixels. This also
        // replaces the trial sizes left on the paint by fitsLayout.
        label.setTextSize(0, assigned);
        panel.placeView(layout, label, x, y, width, height);

        return label;
    }

    // Whether the text fits the given width, line count and height at this text size
    public static final boolean fitsLayout(TextView label, String text, int maxWidth, int maxLines, SupportPanel panel, int height, float textSize) {
        // Leaves this trial size on the label's paint as a side effect; addText sets the final
        // size afterwards.
        label.getPaint().setTextSize(textSize);
        StaticLayout layout = new StaticLayout(
                text,
                label.getPaint(),
                maxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
        );
        // The line-count limit and the height limit must both hold. The height is converted from
        // design units with scaled().
        return layout.getLineCount() <= maxLines && layout.getHeight() <= panel.scaled(height);
    }

    // Mask bits: 0x10 thin line, 0x20 default divider color
    public static void addDivider(SupportPanel panel, FrameLayout layout, int x, int y, int width, int color, int mask) {
        // Thin dividers are 2 design units tall. Without bit 0x10 the view is 55 tall, which with
        // width 2 (as in addContactCard) gives a vertical bar.
        int heightValue = (mask & 0x10) != 0 ? 2 : 55;
        int colorVal = (mask & 0x20) != 0 ? panel.dividerColor : color;
        View divider = new View(panel.getContext());
        divider.setBackgroundColor(colorVal);
        panel.placeView(layout, divider, x, y, width, heightValue);
    }

    public static final void completeTask(
            int expectedGeneration,
            SupportPanel panel,
            Object result,
            Function1 callback,
            Ref.ObjectRef taskRef,
            Ref.ObjectRef timeoutRef) {
        // Whichever call arrives first for a task removes its entry. Later calls, and calls after
        // cancelPendingTasks has cleared the map, return here without running the callback.
        Map<FutureTask, Runnable> tasks = panel.pendingTasks;
        FutureTask targetTask = (FutureTask) taskRef.element;
        if (tasks.remove(targetTask) == null) return;
        Handler mainHandler = panel.handler;
        Runnable timeoutRunnable = (Runnable) timeoutRef.element;
        // The task is settled, so its pending timeout runnable is dropped from the main handler.
        mainHandler.removeCallbacks(timeoutRunnable);
        // If the panel was rebuilt or detached since the load started, generation has moved on and
        // the result is discarded.
        if (panel.generation == expectedGeneration) {
            callback.invoke(result);
        }

    }

    // Mask bits: 2 plain background without focus states, 4 ignore the focused flag
    public static Drawable buildButtonBackground(SupportPanel panel, boolean focused, int mask) {
        // Mask 1 (cards) keeps focus states and honours focused. Mask 7 (the feedback code panel)
        // returns only the dark bordered box. A focused card's resting background is fully
        // transparent and shows a frame only in the focused or pressed state.
        boolean useDefault = (mask & 2) != 0;
        boolean bright = (mask & 4) == 0 ? focused : false;
        GradientDrawable base = bright
                ? panel.roundedBox(0, 0, 0, 28)
                : panel.roundedBox(0xCC112641, panel.dividerColor, 2, 28);
        if (useDefault) {
            return base;
        }
        LayerDrawable highlight = new LayerDrawable(new Drawable[]{
                panel.roundedBox(0x663BA9FF, 0, 0, 28),
                panel.roundedBox(0xFF13395D, 0xFFB3EBFF, 4, 24)
        });

        // The inner highlight layer is inset 4 design units, but never less than 1 px, so the
        // translucent outer layer always shows as a glow.
        int inset = panel.scaled(4);
        if (inset < 1) inset = 1;
        highlight.setLayerInset(1, inset, inset, inset, inset);

        StateListDrawable states = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching state set, and the empty set
        // last acts as the catch-all default.
        states.addState(new int[]{android.R.attr.state_focused}, highlight);
        states.addState(new int[]{android.R.attr.state_pressed}, highlight);
        states.addState(new int[0], base);

        return states;
    }

    // addContactCard
    public static final void addContactCard(SupportPanel panel, String tag, int textRes, String iconName, int x, Function0 onClick) {
        // Contact cards are 422×133 at y 689. Both current callers use x 739 and 1187, side by
        // side.
        FrameLayout card = panel.addClickableCard(panel.content, tag, panel.getText(textRes), x, 689, 422, 133, false, onClick);
        panel.addImage(41, 38, 59, 56, card, "support/" + iconName + ".png");
        // Mask 32 means a tall bar in the default divider colour, which separates the icon from
        // the label.
        addDivider(panel, card, 125, 39, 2, 0, 32);
        addText(panel, card, panel.getText(textRes), 146, 8, 205, 115, 46, 0, 0, 1536);
        panel.addImage(351, 45, 43, 43, card, "support/right.png");
    }

    // addCodeCard
    public static final void addCodeCard(SupportPanel panel, SupportItem item, int x, int color) {
        // The tag "code-<imageRes>" matches the tag back() asks to focus when leaving the enlarged
        // view of this item.
        FrameLayout card = panel.addClickableCard(panel.content, "code-" + item.imageRes, item.title, x, 180, 410, 436, false, new ItemClick(1, item, panel));
        // The measurement uses the final text size that addText applied, converted back to design
        // units and halved. A title 200 design units wide gives halfWidth 100.
        float halfWidth = addText(panel, card, item.title, 30, 9, 350, 72, 42, 0, 0, 1536).getPaint().measureText(item.title) / (2 * panel.scale);
        View indicator = new View(panel.getContext());
        indicator.setBackgroundDrawable(panel.roundedBox(color, 0, 0, 12));

        // 205 is the centre of the 410-wide card, so the dot sits 34 units left of the centred
        // title. Example: halfWidth 100 gives 205 − 100 − 34 = 71. It is clamped to at least 9 so
        // long titles keep it inside the card.
        int rawStartX = AerialSupport.roundFloatToInt(205 - halfWidth - 34);
        int minBoundary = 9;
        int startX = rawStartX < minBoundary ? minBoundary : rawStartX;

        panel.placeView(card, indicator, startX, 35, 20, 20);

        panel.addQrCode(card, item, 50, 90, 310);
    }

    public final FrameLayout addClickableCard(FrameLayout layout, String tag, String description, int x, int y, int width, int height, boolean focused, Function0 action) {
        FrameLayout card = new FrameLayout(getContext());
        card.setTag(tag);
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        // Children cannot take focus; the card itself is the focus and click target for D-pad
        // navigation.
        card.setDescendantFocusability(FrameLayout.FOCUS_BLOCK_DESCENDANTS);
        card.setContentDescription(description);
        card.setBackgroundDrawable(buildButtonBackground(this, focused, 1));
        card.setOnClickListener(new CloseClick(action));

        // The same LongRef is given to the focus listener and the key listener, so both read and
        // write one shared value per card.
        Ref.LongRef focus = new Ref.LongRef();
        card.setOnFocusChangeListener(new FocusStateListener(this, tag, focus, card));
        card.setOnKeyListener(new KeyClickListener(focus));
        placeView(layout, card, x, y, width, height);

        return card;
    }
    public final void back() {
        // While an item is enlarged, back returns to the same mode and focuses that item's card,
        // whose tag is "code-<imageRes>".
        SupportItem item = selected;
        if (item != null) {
            select(mode, "code-" + item.imageRes);
            return;
        }

        SupportMode currentMode = mode;
        SupportMode contact = SupportMode.Contact;
        SupportMode support = SupportMode.Support;

        // Contact and Feedback go back to the Support screen and focus the card that opened them.
        // From Support, closeAction runs.
        if (currentMode == contact) {
            select(support, "contact");
        } else if (currentMode == SupportMode.Feedback) {
            select(support, "feedback");
        } else {
            closeAction.invoke();
        }
    }

    // addQrCode
    public final void addQrCode(FrameLayout layout, SupportItem item, int x, int y, int size) {
        ImageView image = addFramedImage(x, y, size, 8, layout, item.title);
        // The bitmap is requested at the real pixel size, clamped to 120..720. Example: size 310
        // at scale 1.5 asks for 465 px, cached as "code-<res>-465".
        int targetPx = MathUtils.clamp(scaled(size), 120, 720);
        String cacheKey = "code-" + item.imageRes + "-" + targetPx;
        // A cache hit is shown at once. A miss starts a load whose ImageCallback gets this key,
        // the image view and the size.
        Bitmap cached = bitmapCache.get(cacheKey);
        if (cached != null) {
            applyBitmap(image, cached);
            return;
        }

        loadAsync(null, new BranchTask(targetPx, item, this), new ImageCallback(this, cacheKey, image, item, size));
    }

    public final void addStep(FrameLayout layout, int stepNumber, int titleRes, int descriptionRes) {
        // Each step takes 154 design units, so steps 1, 2 and 3 start at y 0, 154 and 308.
        int topY = (stepNumber - 1) * 154;

        // Create the numbered circle badge background
        FrameLayout circle = new FrameLayout(getContext());
        circle.setBackgroundDrawable(roundedBox(0x44112544, 0xFF94DAFF, 3, 43));
        placeView(layout, circle, 1, topY + 16, 80, 80);

        // Number text inside the circle
        addText(this, circle, String.valueOf(stepNumber), 0, 0, 80, 80, 44, 0, 0, 1536);

        // Add step title and description
        addText(this, layout, getText(titleRes), 115, topY, 716, 61, 43, 0, 0, 1792);
        // Mask 384 gives regular weight, left alignment and up to 2 lines, in the given
        // lightColor.
        addText(this, layout, getText(descriptionRes), 115, topY + 58, 722, 62, 31, 2, lightColor, 384);

        // Add divider line between steps (except for the last step)
        if (stepNumber < 3) {
            addDivider(this, layout, 0, topY + 132, 835, 0xFF395F86, 16);
        }
    }

    public final void populateSteps(FrameLayout layout, boolean useFallbackTexts) {
        // Existing steps are removed first, so calling this again replaces the list instead of
        // adding to it.
        layout.removeAllViews();

        if (useFallbackTexts) {
            addStep(layout, 1, 2131493740, 2131493739);
            addStep(layout, 2, 2131493737, 2131493736);
        } else {
            addStep(layout, 1, 2131493723, 2131493721);
            addStep(layout, 2, 2131493719, 2131493720);
        }

        // Add step 3 with the appropriate ending description text resource
        int thirdDescRes = useFallbackTexts ? 2131493738 : 2131493722;
        // Step 3 always uses the same title; only its description depends on the flag.
        addStep(layout, 3, 2131493741, thirdDescRes);
    }

    @Override
    public final View focusSearch(View focused, int direction) {
        View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
        // When no next view exists in that direction, focus stays where it is instead of leaving
        // the panel.
        return next != null ? next : focused;
    }

    public final void addImage(int sourceWidth, int sourceHeight, int width, int height, FrameLayout target, final String tag) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The first two arguments are used as the x and y position passed to placeView.
        placeView(target, imageView, sourceWidth, sourceHeight, width, height);
        Bitmap cached = bitmapCache.get(tag);
        if (cached != null) {
            // A cached bitmap is set with setImageBitmap, so it keeps the default filtering,
            // unlike applyBitmap.
            imageView.setImageBitmap(cached);
            return;
        }

        final String targetTag = tag;
        loadAsync(null, new UiActionTask(this, 0, tag), new MultiLambda(this, targetTag, imageView, 0));
    }

    // Runs the loader in the background with a timeout; results from an older generation are dropped
    public final void loadAsync(Pair fallback, Function0 loader, Function1 completion) {
        // The generation is captured now. The Ref holders let the callable and the timeout refer
        // to the task and the timeout before both objects exist.
        final int expectedGeneration = generation;
        final Ref.ObjectRef taskRef = new Ref.ObjectRef();
        final Ref.ObjectRef timeoutRef = new Ref.ObjectRef();
        taskRef.element = new FutureTask<>(new ImageLoadCallable(loader, this, fallback, taskRef, timeoutRef, expectedGeneration, completion));

        CancelRunnable timeout = new CancelRunnable(expectedGeneration, this, fallback, completion, taskRef, timeoutRef);
        timeoutRef.element = timeout;

        FutureTask targetTask = (FutureTask) taskRef.element;
        pendingTasks.put(targetTask, timeout);

        Runnable timeoutRunnable = (Runnable) timeoutRef.element;
        // The timeout runs on the main looper after CODE_LOAD_TIMEOUT_MS unless completeTask or
        // cancelPendingTasks removes it first.
        handler.postDelayed(timeoutRunnable, CODE_LOAD_TIMEOUT_MS);

        Object outcome;
        try {
            Executor exec = executor;
            exec.execute((FutureTask) taskRef.element);
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable ex) {
            // If the executor refuses the task, the exception becomes a kotlin Result failure
            // instead of escaping to the caller.
            outcome = Failures.createFailure(ex);
        }

        if (outcome instanceof kotlin.Result.Failure) {
            // When the launch fails, the load is settled at once with the fallback value; for
            // image loads this is null.
            completeTask(expectedGeneration, this, fallback, completion, taskRef, timeoutRef);
        }
    }

    public final void placeView(FrameLayout layout, View child, int x, int y, int width, int height) {
        // Size comes from the scaled far edge minus the scaled near edge, not from scaled(width),
        // so neighbouring views share the same rounded edge. Example at scale 0.5: x 84, width 606
        // gives 345 − 42 = 303 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                scaled(x + width) - scaled(x),
                scaled(y + height) - scaled(y)
        );
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.leftMargin = scaled(x);
        params.topMargin = scaled(y);
        layout.addView(child, params);
    }

    public final int scaled(int value) {
        return AerialSupport.roundFloatToInt(value * scale);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, requestLayout forces a new measure pass, which sees needsRelayout and
        // posts relayoutTask again.
        if (needsRelayout) {
            requestLayout();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        handler.removeCallbacks(relayoutTask);
        // Pending loads are cancelled and generation is bumped, so no callback touches views after
        // detach.
        cancelPendingTasks();
        needsRelayout = true;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rawWidth = MeasureSpec.getSize(widthMeasureSpec);
        int rawHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller ratio keeps the whole canvas visible. Example: 1920×1080 gives min(1.148,
        // 1.1477) ≈ 1.1477, so height limits the scale and the black background fills the side
        // margins.
        float newScale = Math.min(rawWidth / (float) DESIGN_WIDTH, rawHeight / (float) DESIGN_HEIGHT);
        // A zero measured size gives scale 0 and is skipped. Otherwise the relayout is posted only
        // when the scale changes or a relayout is still pending.
        if (newScale > 0.0f && (scale != newScale || needsRelayout)) {
            scale = newScale;
            content.setLayoutParams(new LayoutParams(scaled(DESIGN_WIDTH), scaled(DESIGN_HEIGHT), Gravity.CENTER));
            needsRelayout = true;
            // Any queued relayoutTask is removed before posting, so repeated measure passes queue
            // it at most once.
            handler.removeCallbacks(relayoutTask);
            handler.post(relayoutTask);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void rebuild() {
        // Nothing is built before the first measure has set a positive scale.
        if (scale <= 0.0f) return;

        // Loads started by the previous tree are cancelled before its views are removed, so no
        // result reaches a discarded view.
        cancelPendingTasks();
        needsRelayout = false;
        String targetTag = pendingTag;
        FrameLayout root = content;
        root.removeAllViews();

        if (mode != SupportMode.Contact || selected != null) {
            // The author photo stays cached only while the Contact screen is shown without a
            // selection; on any other screen it is dropped and loaded again on the next visit.
            bitmapCache.remove("support/author.jpg");
        }

        // Header rendering section
        int headerTitleRes = (selected != null && mode == SupportMode.Contact)
                ? 2131493717
                : (selected == null && mode == SupportMode.Support)
                        ? 2131492955
                        : 2131493743;

        // The header card starts with focused = true, so its resting background is transparent.
        FrameLayout backBtn = addClickableCard(root, "header", getText(headerTitleRes), 60, 42, 500, 88, true,
                new ActionReference(0, this, SupportPanel.class, "back", "back()V", 0, 0, 0));

        addImage(12, 21, 38, 46, backBtn, "support/left.png");
        addText(this, backBtn, getText(headerTitleRes), 80, 0, 410, 88, 43, 0, 0, 1792);
        addText(this, root, "HaloTV", 1444, 48, 178, 84, 47, 0, 0, 1792);

        // Screen-specific UI distribution
        if (selected != null) {
            SupportItem item = selected;
            FrameLayout zoomBtn = addClickableCard(root, "zoom-back", item.title, 526, 145, 620, 678, false,
                    new ActionReference(0, this, SupportPanel.class, "back", "back()V", 0, 0, 2));

            addText(this, zoomBtn, item.title, 24, 8, 572, 80, 46, 0, 0, 1536);
            addQrCode(zoomBtn, item, 60, 89, 500);

            String desc = item.detail;
            // When an item has an empty detail string, a shared resource text is shown instead.
            addText(this, zoomBtn, desc.length() == 0 ? getText(2131493744) : desc, 18, 588, 584, 81, 32, 0, 0, 1664);
        } else if (mode == SupportMode.Support) {
            addText(this, root, getText(2131493743), 80, 169, 635, 121, 96, 0, 0, 1792);
            addText(this, root, getText(2131493742), 83, 304, 632, 235, 39, 5, 0, 1408);
            addText(this, root, "Robin · " + getText(2131493733), 83, 550, 635, 62, 32, 0, lightColor, 896);
            addText(this, root, getText(2131493718), 83, 760, 605, 50, 31, 0, lightColor, 896);

            addDivider(this, root, 83, 820, 605, 0xFFB5CADA, 16);

            SupportItem firstCode = new SupportItem(2131034116, getText(2131493014), "");
            addCodeCard(this, firstCode, 749, 0xFF48C547);

            SupportItem secondCode = new SupportItem(2131034115, getText(2131493006), "");
            addCodeCard(this, secondCode, 1182, 0xFF2689FF);

            addText(this, root, getText(2131493744), 740, 622, 870, 53, 31, 0, lightColor, 640);

            addContactCard(this, "contact", 2131493717, "user", 739,
                    new DiagnosticsTask(this, 0));

            addContactCard(this, "feedback", 2131493727, "message", 1187,
                    new DiagnosticsTask(this, 4));
        } else if (mode == SupportMode.Contact) {
            addText(this, root, getText(2131493717), 81, 264, 477, 121, 96, 0, 0, 1792);
            addText(this, root, getText(2131493729), 84, 380, 469, 76, 37, 2, 0, 1408);

            addImage(84, 494, 182, 182, root, "support/author.jpg");

            addText(this, root, "Robin", 294, 512, 249, 76, 47, 0, 0, 1792);
            addText(this, root, getText(2131493733), 294, 581, 277, 61, 34, 0, lightColor, 896);

            SupportItem firstContact = new SupportItem(2131034113, getText(2131493724), "demo_user_123");
            SupportItem secondContact = new SupportItem(2131034114, getText(2131493746), "12345678900");
            List<SupportItem> contactCodes = ArrayUtils.asList(new SupportItem[]{firstContact, secondContact});

            for (int index = 0; index < contactCodes.size(); index++) {
                SupportItem code = contactCodes.get(index);
                // The two contact cards are 433 units apart, at x 749 and 1182.
                FrameLayout codeCard = addClickableCard(root, "code-" + code.imageRes,
                        code.title + " · " + code.detail, index * 433 + 749, 260, 329, 430, false, new ItemClick(0, code, this));

                addText(this, codeCard, code.title, 12, 11, 305, 77, 43, 0, 0, 1536);
                addQrCode(codeCard, code, 40, 94, 249);
                addText(this, codeCard, code.detail, 12, 345, 305, 64, 33, 0, lightColor, 640);
            }

            addReturnButton();
        } else {
            // Feedback screen: steps on the left, code panel on the right
            addText(this, root, getText(2131493727), 81, 169, 830, 120, 96, 0, 0, 1792);
            addText(this, root, getText(2131493730), 83, 273, 837, 60, 37, 0, lightColor, 896);
            addDivider(this, root, 83, 821, 835, 0, 48);

            addReturnButton();

            FrameLayout stepsList = new FrameLayout(getContext());
            placeView(root, stepsList, 83, 364, 837, 438);
            populateSteps(stepsList, true);

            FrameLayout qrPanel = new FrameLayout(getContext());
            // Mask 7 gives a static dark panel with no focus highlight; this panel does not
            // respond to focus.
            qrPanel.setBackgroundDrawable(buildButtonBackground(this, false, 7));
            placeView(root, qrPanel, 983, 181, 634, 637);

            addText(this, qrPanel, getText(2131493734), 25, 15, 584, 94, 48, 0, 0, 1536);

            String modalTitle = getText(2131493734);
            // A 420-unit frame with 52 units of padding leaves a 316-unit image.
            ImageView modalQrImage = addFramedImage(107, 124, 420, 52, qrPanel, modalTitle);
            TextView modalUrlText = addText(this, qrPanel, getText(2131493731), 15, 548, 604, 71, 30, 0, lightColor, 640);

            Boolean state = java.lang.Boolean.valueOf(false);
            // The fallback Pair(false, null) is what completeTask passes to ActionFunction if the
            // task cannot be started.
            loadAsync(new Pair(state, null), new DiagnosticsTask(this, 5),
                    new ActionFunction(this, modalQrImage, stepsList, modalUrlText, qrPanel));
        }

        // Focus goes back to the view named by pendingTag. If requestFocus fails, a TaskRunnable
        // is posted to that view's queue.
        View targetView = root.findViewWithTag(targetTag);
        if (targetView != null && !targetView.requestFocus()) {
            targetView.post(new TaskRunnable(targetView, 0, this));
        }
    }

    public final void addReturnButton() {
        String label = getText(2131493716);
        FrameLayout card = addClickableCard(content, "return", label, 64, 833, 350, 61, true,
                new ActionReference(0, this, SupportPanel.class, "back", "back()V", 0, 0, 1));

        addText(this, card, label, 18, 0, 323, 61, 30, 0, lightColor, 896);
    }

    public final GradientDrawable roundedBox(int color, int strokeColor, int strokeWidth, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corner radius is scaled as a float without rounding. The stroke below is rounded but
        // never thinner than 1 px, so thin borders stay visible at small scales.
        background.setCornerRadius(radius * scale);

        if (strokeWidth > 0) {
            int scaledStroke = scaled(strokeWidth);
            if (scaledStroke < 1) {
                scaledStroke = 1;
            }
            background.setStroke(scaledStroke, strokeColor);
        }
        return background;
    }

    public final void select(SupportMode targetMode, String focusTag) {
        // Any selection is cleared, so this always shows the mode's main screen, then rebuilds at
        // once with the new focus target.
        mode = targetMode;
        selected = null;
        pendingTag = focusTag;
        rebuild();
    }

    public final ImageView addFramedImage(int x, int y, int size, int padding, FrameLayout layout, String description) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackgroundDrawable(roundedBox(0xFFFFFFFF, 0, 0, 10));
        placeView(layout, frame, x, y, size, size);

        ImageView imageView = new ImageView(getContext());
        imageView.setContentDescription(description);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image is inset by padding on every side. Example: size 310 with padding 8 gives a
        // 294-unit image.
        placeView(frame, imageView, padding, padding, size - (padding * 2), size - (padding * 2));
        return imageView;
    }

    public final void cancelPendingTasks() {
        // Incremented before cancelling, so any completion that runs after this no longer matches
        // the generation its load captured.
        generation++;
        Map<FutureTask, Runnable> map = pendingTasks;
        Iterator<Map.Entry<FutureTask, Runnable>> it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<FutureTask, Runnable> entry = it.next();
            FutureTask key = entry.getKey();
            Runnable timeout = entry.getValue();

            handler.removeCallbacks(timeout);
            // cancel(true) may interrupt a running load. Clearing the map below makes any later
            // completeTask call for these tasks return early.
            key.cancel(true);
        }
        map.clear();
    }

    public final String getText(int resId) {
        return getContext().getString(resId);
    }
}
