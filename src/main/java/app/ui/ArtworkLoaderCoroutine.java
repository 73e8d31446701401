/*
 * Packs thirteen unrelated coroutine bodies into one SuspendLambda, chosen by switchIndex. A
 * caller builds a template instance with one of the constructors. invoke asks create for a fresh
 * instance carrying the same three argument fields and index, then runs n on it, and invokeSuspend
 * also routes to n. The bodies build a small track artwork, save a downloaded photo into the
 * cache, load photo bytes or bitmaps, write Compose state, cache a JPEG screenshot or forward
 * strings to callbacks. Every exception from a body leaves n unchanged through sneakyThrow.
 */
package app.ui;

import app.aerial.uhd.GlassEnabledState;
import app.family.AppSettings;
import app.family.LockState;
import app.family.RestrictionManager;
import app.launcher.HomeState;
import app.launcher.ControlCenterState;
import kotlin.coroutines.Continuation;
import app.launcher.PinPage;
import app.launcher.SourcesViewModel;
import app.launcher.ViewModelState;
import app.player.BingEntry;
import app.player.BingOriginal;
import app.player.SettingsScreenKt;
import app.wallpaper.FilmShape;
import app.wallpaper.VideoWallpaperKt;
import app.wallpaper2.AerialWallpaperState;
import app.wallpaper2.BingCatalog;
import app.wallpaper2.BitmapUtils;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.ScopeRunnable;
import app.wallpaper2.ScreenshotCache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Triple;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

// Holds several unrelated coroutine bodies, picked by switchIndex.
public final class ArtworkLoaderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Picks both the body n runs and the constructor create uses, so each index must be paired
	 * with fields holding the types that body casts to.
	 */
	public final int switchIndex;
	public final Object firstArg;
	public final Object thirdArg;
	/**
	 * Not final because create for indexes 6 and 8 stores the value it receives here after
	 * construction.
	 */
	public Object secondArg;

	/**
	 * Leaves secondArg null; create fills it with the scope value for indexes 6 and 8.
	 */
	public ArtworkLoaderCoroutine(Object thirdArg, Context firstArg, Continuation completion, int i) {
		super(2, completion);
		this.switchIndex = i;
		this.thirdArg = thirdArg;
		this.firstArg = firstArg;
	}

	/**
	 * Index 2 only: the Triple holds the image bytes, the text written beside the saved file and
	 * the string stored under "last_photo", in that order.
	 */
	public ArtworkLoaderCoroutine(Context context, Triple request, SharedPreferences preferences, Continuation completion) {
		super(2, completion);
		this.switchIndex = 2;
		this.firstArg = context;
		this.secondArg = request;
		this.thirdArg = preferences;
	}

	/**
	 * Used where thirdArg must be a String: indexes 0, 9, 10, 11 and 12.
	 */
	public ArtworkLoaderCoroutine(Object secondArg, String thirdArg, Object firstArg, Continuation completion, int i) {
		super(2, completion);
		this.switchIndex = i;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
		this.firstArg = firstArg;
	}

	/**
	 * General form used by create for indexes 1, 3, 4, 5 and 7.
	 */
	public ArtworkLoaderCoroutine(Object secondArg, Object firstArg, Object thirdArg, Continuation completion, int i) {
		super(2, completion);
		this.switchIndex = i;
		this.secondArg = secondArg;
		this.firstArg = firstArg;
		this.thirdArg = thirdArg;
	}

	/**
	 * The generic cast is unchecked, so any Throwable, checked or not, is rethrown as the same
	 * object; the RuntimeException return type lets callers write "throw sneakyThrow(...)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Indexes 0, 2, 6, 8, 9 and 10 return what n produced; the rest discard it and return Unit,
	 * which is also what their bodies return.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.switchIndex) {
			case 0:
				return ((ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2)).n(Unit.INSTANCE);
			case 1:
				ArtworkLoaderCoroutine artworkLoaderCoroutine = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit = Unit.INSTANCE;
				artworkLoaderCoroutine.n(unit);
				return unit;
			case 2:
				return ((ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2)).n(Unit.INSTANCE);
			case 3:
				ArtworkLoaderCoroutine artworkLoaderCoroutine2 = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit2 = Unit.INSTANCE;
				artworkLoaderCoroutine2.n(unit2);
				return unit2;
			case 4:
				ArtworkLoaderCoroutine artworkLoaderCoroutine3 = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit3 = Unit.INSTANCE;
				artworkLoaderCoroutine3.n(unit3);
				return unit3;
			case 5:
				ArtworkLoaderCoroutine artworkLoaderCoroutine4 = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit4 = Unit.INSTANCE;
				artworkLoaderCoroutine4.n(unit4);
				return unit4;
			case 6:
				return ((ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2)).n(Unit.INSTANCE);
			case 7:
				ArtworkLoaderCoroutine artworkLoaderCoroutine5 = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit5 = Unit.INSTANCE;
				artworkLoaderCoroutine5.n(unit5);
				return unit5;
			case 8:
				return ((ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2)).n(Unit.INSTANCE);
			case 9:
				return ((ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2)).n(Unit.INSTANCE);
			case 10:
				return ((ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2)).n(Unit.INSTANCE);
			case 11:
				ArtworkLoaderCoroutine artworkLoaderCoroutine6 = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit6 = Unit.INSTANCE;
				artworkLoaderCoroutine6.n(unit6);
				return unit6;
			default:
				ArtworkLoaderCoroutine artworkLoaderCoroutine7 = (ArtworkLoaderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
				Unit unit7 = Unit.INSTANCE;
				artworkLoaderCoroutine7.n(unit7);
				return unit7;
		}
	}

	/**
	 * The value argument is ignored except by indexes 6 and 8; any index other than 0 to 11 falls
	 * to the default and builds index 12.
	 */
	@Override
	public final Continuation create(Object value, Continuation completion) {
		switch (this.switchIndex) {
			case 0:
				return new ArtworkLoaderCoroutine((IslandTrack) this.secondArg, (Context) this.firstArg, (String) this.thirdArg, completion, 0);
			case 1:
				return new ArtworkLoaderCoroutine((ViewModelState) this.secondArg, (LockState) this.firstArg, (SourcesViewModel) this.thirdArg, completion, 1);
			case 2:
				return new ArtworkLoaderCoroutine((Context) this.firstArg, (Triple) this.secondArg, (SharedPreferences) this.thirdArg, completion);
			case 3:
				return new ArtworkLoaderCoroutine((MutableState) this.secondArg, (MutableIntState) this.firstArg, (MutableState) this.thirdArg, completion, 3);
			case 4:
				return new ArtworkLoaderCoroutine((MutableState) this.secondArg, (MutableState) this.firstArg, (MutableState) this.thirdArg, completion, 4);
			case 5:
				return new ArtworkLoaderCoroutine((GlassEnabledState) this.secondArg, (CatalogueEntry) this.firstArg, (MutableState) this.thirdArg, completion, 5);
			case 6:
				ArtworkLoaderCoroutine artworkLoaderCoroutine = new ArtworkLoaderCoroutine((BingEntry) this.thirdArg, (Context) this.firstArg, completion, 6);
				artworkLoaderCoroutine.secondArg = value;
				return artworkLoaderCoroutine;
			case 7:
				return new ArtworkLoaderCoroutine((GlassEnabledState) this.secondArg, (FocusRequester) this.firstArg, (MutableState) this.thirdArg, completion, 7);
			case 8:
				ArtworkLoaderCoroutine artworkLoaderCoroutine2 = new ArtworkLoaderCoroutine((BingOriginal) this.thirdArg, (Context) this.firstArg, completion, 8);
				artworkLoaderCoroutine2.secondArg = value;
				return artworkLoaderCoroutine2;
			case 9:
				return new ArtworkLoaderCoroutine((Function4) this.secondArg, (String) this.thirdArg, (String) this.firstArg, completion, 9);
			case 10:
				return new ArtworkLoaderCoroutine((Bitmap) this.secondArg, (String) this.thirdArg, (AndroidImageBitmap) this.firstArg, completion, 10);
			case 11:
				return new ArtworkLoaderCoroutine((Function2) this.secondArg, (String) this.thirdArg, (LinkedHashMap) this.firstArg, completion, 11);
			default:
				return new ArtworkLoaderCoroutine((Function2) this.secondArg, (String) this.thirdArg, (String) this.firstArg, completion, 12);
		}
	}

	/**
	 * Resumption by the coroutine machinery lands here and runs the same body as a direct invoke.
	 */
	@Override
	public final Object invokeSuspend(Object result) {
		return n(result);
	}

	/**
	 * Runs the body picked by switchIndex.
	 */
	public final Object n(Object result) {
		// Wraps every body so any exception, including CancellationException from ensureActive,
		// leaves n as the exception itself.
		try {
			switch (this.switchIndex) {
				case 0: {
					// Small artwork of the playing track, else the source app's icon.
					S0.e_2.a0(result);
					IslandTrack islandTrack = (IslandTrack) this.secondArg;
					Context context = (Context) this.firstArg;
					Intrinsics.checkNotNull(context);
					String source = (String) this.thirdArg;
					Set supportedPackages = MediaUtils.SUPPORTED_PACKAGES;
					Intrinsics.checkNotNullParameter(islandTrack, "<this>");
					Intrinsics.checkNotNullParameter(source, "source");
					Object artwork;
					try {
						// Metadata whose title differs from the track's is discarded, so artwork
						// of a different item is never shown for this track.
						MediaMetadata playbackMetadata = islandTrack.controller.getMetadata();
						if (playbackMetadata != null) {
							if (!Intrinsics.areEqual(MediaUtils.extractTitle(playbackMetadata), islandTrack.title)) {
								playbackMetadata = null;
							}
						}
						// Bitmaps are tried in the order DISPLAY_ICON, ART, ALBUM_ART; the first
						// non-null one wins.
						if (playbackMetadata == null || (artwork = playbackMetadata.getBitmap("android.media.metadata.DISPLAY_ICON")) == null) {
							if (playbackMetadata != null) {
								artwork = playbackMetadata.getBitmap("android.media.metadata.ART");
							} else {
								artwork = null;
							}
							if (artwork == null) {
								if (playbackMetadata != null) {
									artwork = playbackMetadata.getBitmap("android.media.metadata.ALBUM_ART");
								} else {
									artwork = null;
								}
							}
						}
					} catch (Throwable th) {
						// Whatever the catch stores, a Result.Failure value is treated below as no
						// artwork, so a throwing controller falls through to the app icon.
						artwork = S0.e_2.q(th);
					}
					if ((artwork instanceof Result.Failure)) {
						artwork = null;
					}
					Bitmap bitmap2 = (Bitmap) artwork;
					Bitmap scaled = null;
					// A recycled bitmap cannot be read, so it is treated the same as no artwork.
					if (bitmap2 != null && !bitmap2.isRecycled()) {
						Object scaledResult;
						try {
							// The longer side is capped at 64 and the factor never exceeds 1: a
							// 512x256 image gives 0.125 and becomes 64x32, while 40x30 keeps
							// factor 1 and is copied instead.
							float min = Math.min(1.0f, 64.0f / Math.max(bitmap2.getWidth(), bitmap2.getHeight()));
							if (min < 1.0f) {
								int width = (int) (bitmap2.getWidth() * min);
								// Each side is clamped to at least 1 pixel: 1000x5 gives factor
								// 0.064, so the height 0.32 truncates to 0 and becomes 1.
								if (width < 1) {
									width = 1;
								}
								int height = (int) (bitmap2.getHeight() * min);
								scaledResult = Bitmap.createScaledBitmap(bitmap2, width, height < 1 ? 1 : height, true);
							} else {
								// copy returns a separate ARGB_8888 bitmap, so the result does not
								// share the metadata's bitmap object.
								scaledResult = bitmap2.copy(Bitmap.Config.ARGB_8888, false);
							}
						} catch (Throwable th2) {
							scaledResult = S0.e_2.q(th2);
						}
						if ((scaledResult instanceof Result.Failure)) {
							scaledResult = null;
						}
						scaled = (Bitmap) scaledResult;
					}
					if (scaled == null) {
						Object icon;
						try {
							// An unknown package makes getApplicationIcon throw, which ends as a
							// null icon and a null return; mutate keeps the bounds change off the
							// shared drawable.
							Drawable mutate = context.getPackageManager().getApplicationIcon(source).mutate();
							Intrinsics.checkNotNullExpressionValue(mutate, "mutate(...)");
							Bitmap createBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
							icon = createBitmap;
							// The drawable is drawn at exactly the same 64x64 size as the bitmap
							// so it fills it.
							mutate.setBounds(0, 0, 64, 64);
							mutate.draw(new Canvas(createBitmap));
						} catch (Throwable th3) {
							icon = S0.e_2.q(th3);
						}
						if ((icon instanceof Result.Failure)) {
							icon = null;
						}
						scaled = (Bitmap) icon;
						// Returns null only when the metadata had no usable artwork and the app
						// icon could not be drawn either.
						return scaled != null ? new AndroidImageBitmap(scaled) : null;
					}
					return new AndroidImageBitmap(scaled);
				}
				case 1: {
					S0.e_2.a0(result);
					ViewModelState state = (ViewModelState) this.secondArg;
					// Home counts as desktop, a ControlCenterState uses its own inputsFromDesktop
					// flag, and any other state counts as not desktop.
					boolean isDesktop = true;
					if (!Intrinsics.areEqual(state, HomeState.INSTANCE)) {
						ControlCenterState controlCenterState = state instanceof ControlCenterState ? (ControlCenterState) state : null;
						if (controlCenterState == null) {
							isDesktop = false;
						} else {
							isDesktop = controlCenterState.inputsFromDesktop;
						}
					}
					// A present LockState always resets the cancel target to Home unless the
					// current state is a PinPage; without that, only an active restriction on a
					// desktop-origin state does.
					if (((LockState) this.firstArg) != null && !(state instanceof PinPage)) {
						((SourcesViewModel) this.thirdArg).setCancelTo(HomeState.INSTANCE);
					} else {
						RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
						if (RestrictionManager.isRestricting() && isDesktop) {
							((SourcesViewModel) this.thirdArg).setCancelTo(HomeState.INSTANCE);
						}
					}
					return Unit.INSTANCE;
				}
				case 2: {
					Triple saveRequest = (Triple) this.secondArg;
					S0.e_2.a0(result);
					// Cancellation is checked before any file is touched and again before the
					// rename, so a cancelled save never replaces the current cached photo.
					CoroutineContext contextValue = getContext();
					Intrinsics.checkNotNull(contextValue);
					kotlinx.coroutines.JobKt.ensureActive(contextValue);
					Context context2 = (Context) this.firstArg;
					File file = new File(context2.getCacheDir(), "bing-saver-current.jpg");
					// The temporary file sits in the same cache directory as the target, which
					// lets renameTo move it into place instead of copying.
					File createTempFile = File.createTempFile("bing-saver-", ".part", context2.getCacheDir());
					try {
						Intrinsics.checkNotNull(createTempFile);
						kotlin.io.FilesKt.writeBytes(createTempFile, (byte[]) saveRequest.getFirst());
						float[] gradientAlphas = BitmapUtils.gradientAlphas;
						// Decoding from the written file checks the bytes form an image before
						// they replace the current photo; a null decode ends in the
						// IllegalArgumentException below.
						Bitmap loadCenterCropped = BitmapUtils.loadCenterCropped(createTempFile, t0.k_2.j(AerialWallpaperState.INSTANCE.getWallpaperWidth(), 1, 1920), t0.k_2.j(AerialWallpaperState.INSTANCE.getWallpaperHeight(), 1, 1080));
						if (loadCenterCropped != null) {
							kotlinx.coroutines.JobKt.ensureActive(contextValue);
							// The text file and the preference are written only after the rename
							// succeeds; a failed rename throws IllegalStateException and leaves
							// both untouched.
							if (createTempFile.renameTo(file)) {
								kotlin.io.FilesKt.writeText(new File(context2.getCacheDir(), "bing-saver-current.txt"), (String) saveRequest.getSecond(), kotlin.text.Charsets.UTF_8);
								((SharedPreferences) this.thirdArg).edit().putString("last_photo", (String) saveRequest.getThird()).apply();
								return new AndroidImageBitmap(loadCenterCropped);
							}
							throw new IllegalStateException("Check failed.");
						}
						throw new IllegalArgumentException("Required value was null.");
					} finally {
						// Runs on every path: after a successful rename the temp path no longer
						// exists, and on failure it removes the partial file.
						createTempFile.delete();
					}
				}
				case 3: {
					// Resets both boolean states to false and the int state to 0, writing nothing
					// else.
					S0.e_2.a0(result);
					((MutableState) this.secondArg).setValue(Boolean.FALSE);
					((MutableIntState) this.firstArg).setIntValue(0);
					((MutableState) this.thirdArg).setValue(Boolean.FALSE);
					return Unit.INSTANCE;
				}
				case 4: {
					S0.e_2.a0(result);
					MutableState playerState = (MutableState) this.secondArg;
					ConcurrentHashMap concurrentHashMap = VideoWallpaperKt.players;
					// Player scaling follows the current film shape and the fit setting; with no
					// player yet, this step is skipped.
					ExoPlayer mediaSource = (ExoPlayer) playerState.getValue();
					if (mediaSource != null) {
						FilmShape filmShape = (FilmShape) ((MutableState) this.firstArg).getValue();
						AppSettings appSettings = AppSettings.INSTANCE;
						int displayMode = VideoWallpaperKt.getDisplayMode(filmShape, AppSettings.isVideoWallpaperFit());
						mediaSource.setVideoScalingMode(displayMode);
					}
					View view = (View) ((MutableState) this.thirdArg).getValue();
					TextureView textureView;
					// Only a TextureView gets the aspect scale applied; any other view type keeps
					// just the player's scaling mode.
					if ((view instanceof TextureView)) {
						textureView = (TextureView) view;
					} else {
						textureView = null;
					}
					if (textureView != null) {
						// The player is read again from state, so the TextureView step also
						// requires a player and silently does nothing without one.
						ExoPlayer mediaSource2 = (ExoPlayer) playerState.getValue();
						if (mediaSource2 != null) {
							ExoPlayer exoPlayerImpl2 = mediaSource2;
							VideoSize videoSize = exoPlayerImpl2.getVideoSize();
							Intrinsics.checkNotNullExpressionValue(videoSize, "getVideoSize(...)");
							AppSettings appSettings2 = AppSettings.INSTANCE;
							VideoWallpaperKt.applyAspectScale(textureView, videoSize, AppSettings.isVideoWallpaperFit());
						}
					}
					return Unit.INSTANCE;
				}
				case 5: {
					S0.e_2.a0(result);
					// With the feature off the selection is left unchanged; with it on, the
					// entry's id becomes the selected value.
					if (((GlassEnabledState) this.secondArg).getEnabled()) {
						MutableState selectedState = (MutableState) this.thirdArg;
						String id = ((CatalogueEntry) this.firstArg).id;
						ProvidableCompositionLocal compositionLocal = SettingsScreenKt.LocalFormState;
						selectedState.setValue(id);
					}
					return Unit.INSTANCE;
				}
				case 6: {
					CoroutineScope coroutineScope = (CoroutineScope) this.secondArg;
					S0.e_2.a0(result);
					BingEntry bingEntry = (BingEntry) this.thirdArg;
					Context context3 = (Context) this.firstArg;
					Object loaded;
					try {
						// A missing "url" field makes getString throw, and like an undecodable
						// image this is caught and yields null.
						JSONObject wallpaperByDate = BingCatalog.INSTANCE.getWallpaperByDate(bingEntry.date);
						String url = wallpaperByDate.getString("url");
						Intrinsics.checkNotNull(context3);
						Intrinsics.checkNotNull(url);
						Bitmap decodeSampledBitmap = SettingsScreenKt.decodeSampledBitmap(SettingsScreenKt.getCachedWallpaperBytes(context3, url));
						if (decodeSampledBitmap != null) {
							// The returned Pair carries the original's url and its "uhd" flag
							// (false when absent) alongside the decoded bitmap.
							BingOriginal bingOriginal = new BingOriginal(url, wallpaperByDate.optBoolean("uhd"));
							AndroidImageBitmap bitmapHolder = new AndroidImageBitmap(decodeSampledBitmap);
							loaded = new Pair(bingOriginal, bitmapHolder);
						} else {
							throw new IllegalStateException("Invalid image");
						}
					} catch (Throwable th5) {
						loaded = S0.e_2.q(th5);
					}
					// Callers get either the Pair or null, never an exception from the lookup or
					// decode.
					return !(loaded instanceof Result.Failure) ? loaded : null;
				}
				case 7: {
					S0.e_2.a0(result);
					// Same gating as the selection step above, but stores the FocusRequester
					// itself rather than an id.
					if (((GlassEnabledState) this.secondArg).getEnabled()) {
						MutableState selectedState = (MutableState) this.thirdArg;
						FocusRequester selected = (FocusRequester) this.firstArg;
						ProvidableCompositionLocal compositionLocal = SettingsScreenKt.LocalFormState;
						selectedState.setValue(selected);
					}
					return Unit.INSTANCE;
				}
				case 8: {
					Context context4 = (Context) this.firstArg;
					CoroutineScope coroutineScope2 = (CoroutineScope) this.secondArg;
					S0.e_2.a0(result);
					BingOriginal bingOriginal2 = (BingOriginal) this.thirdArg;
					String url = bingOriginal2.url;
					// A url ending "_1920x1080.jpg" becomes one ending "_UHD.jpg"; a url without
					// that suffix is returned unchanged, so the comparison below skips the UHD
					// attempt.
					String replaceSuffix = kotlin.text.StringsKt.replace(url, "_1920x1080.jpg", "_UHD.jpg", false);
					byte[] bytes;
					if (bingOriginal2.uhd && !replaceSuffix.equals(url)) {
						Object downloaded;
						try {
							downloaded = SettingsScreenKt.downloadBytes(replaceSuffix, 32000000);
						} catch (Throwable th6) {
							downloaded = S0.e_2.q(th6);
						}
						// Fall back to the regular image when the UHD download failed.
						if (a3.j_2.a(downloaded) != null) {
							Intrinsics.checkNotNull(context4);
							// The fallback read sits outside any catch, so a failure there
							// propagates from n.
							downloaded = SettingsScreenKt.getCachedWallpaperBytes(context4, url);
						}
						bytes = (byte[]) downloaded;
					} else {
						Intrinsics.checkNotNull(context4);
						// Non-UHD entries, or urls without the 1920x1080 suffix, always use the
						// cached regular image.
						bytes = SettingsScreenKt.getCachedWallpaperBytes(context4, url);
					}
					return bytes;
				}
				case 9: {
					S0.e_2.a0(result);
					CoroutineContext contextValue2 = getContext();
					Intrinsics.checkNotNull(contextValue2);
					// Arguments go in the order thirdArg, firstArg, false, then a ScopeRunnable
					// built from this coroutine's context; the callback's result is returned
					// unchanged.
					return ((Function4) this.secondArg).invoke((String) this.thirdArg, (String) this.firstArg, Boolean.FALSE, new ScopeRunnable(3, contextValue2));
				}
				case 10: {
					S0.e_2.a0(result);
					byte[] bytes;
					try {
						ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
						((Bitmap) this.secondArg).compress(Bitmap.CompressFormat.JPEG, 86, byteArrayOutputStream);
						bytes = byteArrayOutputStream.toByteArray();
						String key = (String) this.thirdArg;
						AndroidImageBitmap bitmapHolder2 = (AndroidImageBitmap) this.firstArg;
						ScreenshotCache screenshotCache = ScreenshotCache.INSTANCE;
						// The cache fields are set only after compression succeeds, so a throwing
						// compress leaves the previous bytes, key, reference and time in place.
						ScreenshotCache.cachedBytes = bytes;
						ScreenshotCache.lastKey = key;
						// The holder is kept only weakly, so the cache does not keep the image
						// alive on its own.
						ScreenshotCache.lastSessionRef = new WeakReference(bitmapHolder2);
						ScreenshotCache.lastCaptureTime = SystemClock.elapsedRealtime();
					} finally {
						((Bitmap) this.secondArg).recycle();
					}
					return bytes;
				}
				case 11: {
					S0.e_2.a0(result);
					Function2 function2 = (Function2) this.secondArg;
					String key = (String) this.thirdArg;
					// Only the exact string "1" under "pinned" counts; a missing key or any other
					// value gives false.
					boolean pinned = Intrinsics.areEqual(((LinkedHashMap) this.firstArg).get("pinned"), "1");
					function2.invoke(key, Boolean.valueOf(pinned));
					return Unit.INSTANCE;
				}
				default: {
					S0.e_2.a0(result);
					((Function2) this.secondArg).invoke((String) this.thirdArg, (String) this.firstArg);
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable th7) {
			throw sneakyThrow(th7);
		}
	}
}
