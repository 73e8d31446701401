/*
 * Plays UI sound effects for the selected sound theme. When the setting is UiSounds.System it asks
 * AudioManager for its built-in effects; otherwise it plays samples preloaded into a SoundPool.
 * play first calls reloadSounds, which rebuilds the pool when the setting changes, and a sample
 * plays only after SoundLoadListener has marked it loaded. onKeyEvent records the last directional
 * key and its time, which playMoveIfRapid and the System move sound use. play and reloadSounds
 * synchronize on the shared instance.
 */
package aerial.sources;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;

import app.family.AppSettings;
import app.family.UiSounds;

import java.util.HashSet;
import java.util.Set;

public final class SoundEffectPlayer {
    public static Context context;
    public static UiSounds currentSettings;
    public static SoundPool soundPool;
    public static final SoundEffectPlayer INSTANCE = new SoundEffectPlayer();
    /**
     * One slot per SoundEffect, indexed by ordinal; 0 means that effect has no sample.
     */
    public static final int[] soundIds = new int[SoundEffect.ENTRIES.size()];
    /**
     * Filled by SoundLoadListener and cleared on every pool rebuild.
     */
    public static final Set loadedSoundIds = java.util.Collections.synchronizedSet(new HashSet<>());
    public static int lastKeyDirection = 2;
    public static long lastKeyTime = 0;
    /**
     * Starts at -1 so it cannot equal the initial lastKeyTime of 0.
     */
    public static long lastMoveTime = -1;

    // Plays the move sound once for a directional key pressed within the last 250 ms.
    public final void playMoveIfRapid() {
        long now = lastKeyTime;
        // Example: for a key at 1000 ms, a call at 1200 ms plays the sound; a repeat call for the
        // same key time, or a call at 1300 ms, does not.
        if (now == lastMoveTime) return;
        if (SystemClock.uptimeMillis() - now <= 250) {
            lastMoveTime = now;
            play(SoundEffect.Move);
        }
    }

    public final void onKeyEvent(KeyEvent keyEvent) {
        // Only action 0 is handled. Key code 4 plays Back only on its first, non-repeated event,
        // and key codes 19 to 22 store directions 1 to 4 with the event time but play nothing
        // here.
        if (keyEvent.getAction() == 0) {
            switch (keyEvent.getKeyCode()) {
                case 4:
                    if (keyEvent.getRepeatCount() != 0) return;
                    play(SoundEffect.Back);
                    return;
                case 19:
                    lastKeyDirection = 1;
                    lastKeyTime = keyEvent.getEventTime();
                    return;
                case 20:
                    lastKeyDirection = 2;
                    lastKeyTime = keyEvent.getEventTime();
                    return;
                case 21:
                    lastKeyDirection = 3;
                    lastKeyTime = keyEvent.getEventTime();
                    return;
                case 22:
                    lastKeyDirection = 4;
                    lastKeyTime = keyEvent.getEventTime();
                    return;
                default:
                    return;
            }
        }
    }

    public final synchronized void play(SoundEffect sound) {
        reloadSounds();
        // The System theme bypasses the pool and respects the sound_effects_enabled system
        // setting, which is treated as on when missing.
        if (currentSettings == UiSounds.System) {
            Context ctx = context;
            if (ctx == null) return;
            // Map the effect onto AudioManager's built-in sound effect codes.
            int audioCode;
            // For ordinal 0 the last key direction is passed as the code, so the sound follows the
            // key pressed; ordinal 2 uses a different code only on API 33 or later.
            switch (sound.ordinal()) {
                case 0:
                    audioCode = lastKeyDirection;
                    break;
                case 1:
                    audioCode = 0;
                    break;
                case 2:
                    audioCode = Build.VERSION.SDK_INT >= 33 ? 10 : 0;
                    break;
                case 3:
                    audioCode = 9;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            try {
                if (Settings.System.getInt(ctx.getContentResolver(), "sound_effects_enabled", 1) == 0) return;
                Object systemService = ctx.getSystemService("audio");
                AudioManager am = (systemService instanceof AudioManager) ? (AudioManager) systemService : null;
                if (am != null) {
                    am.playSoundEffect(audioCode, -1.0f);
                }
            } catch (Throwable th) {
                // A failure from the settings read or the audio service is swallowed, and the
                // sound is simply skipped.
                S0.e_2.q(th);
            }
            return;
        }
        int id = soundIds[sound.ordinal()];
        // Nothing plays while the slot is empty or the sample is still loading, so a call just
        // after a theme change is silent.
        if (id == 0 || !loadedSoundIds.contains(id)) return;
        float volume;
        // Volume per effect: ordinal 0 plays at 0.7, ordinal 1 at full, and ordinals 2 and 3 at
        // 0.9, with the same value on both channels.
        switch (sound.ordinal()) {
            case 0:
                volume = 0.7f;
                break;
            case 1:
                volume = 1.0f;
                break;
            case 2:
            case 3:
                volume = 0.9f;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        SoundPool pool = soundPool;
        if (pool != null) {
            pool.play(id, volume, volume, 1, 0, 1.0f);
        }
    }

    /**
     * Builds a fresh pool of at most three streams and queues each resource of the theme.
     * soundIds[i] receives the sample for the i-th resource, so resource order must match
     * SoundEffect ordinals. Loading finishes later, through SoundLoadListener.
     */
    public static void load(final Context context, final UiSounds theme) {
        AudioAttributes audioAttrs = new AudioAttributes.Builder()
                .setLegacyStreamType(3)
                .setContentType(4)
                .build();
        SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(audioAttrs)
                .build();
        soundPool = pool;
        pool.setOnLoadCompleteListener(new SoundLoadListener());

        int i = 0;
        for (Object resObj : theme.soundResIds) {
            int index = i + 1;
            if (i < 0) {
                S0.e_2.Z();
                throw null;
            }
            soundIds[i] = pool.load(context, ((Number) resObj).intValue(), 1);
            i = index;
        }
    }

    public final synchronized void reloadSounds() {
        Context ctx = context;
        if (ctx == null) return;
        // The theme setting is read on every call, and an unchanged theme returns early, so the
        // pool is rebuilt only on a change.
        UiSounds newTheme = (UiSounds) AppSettings.uiSoundsKind.getValue();
        if (currentSettings == newTheme) return;

        SoundPool oldPool = soundPool;
        // The old pool is detached from soundPool and its listener removed before release, so it
        // cannot add ids to the cleared set.
        if (oldPool != null) {
            soundPool = null;
            oldPool.setOnLoadCompleteListener(null);
            oldPool.release();
            loadedSoundIds.clear();
            kotlin.collections.ArraysKt.fill(soundIds, 0, 0, soundIds.length);
        }
        currentSettings = newTheme;
        // A theme with no resources leaves soundPool null, so sample playback is skipped.
        if (!newTheme.soundResIds.isEmpty()) {
            load(ctx, newTheme);
        }
    }

    public final void playSelect() {
        play(SoundEffect.Select);
    }

    /** The click of a select key on a tile (KeyEventHandler): the select sound. */
    public final void playClick() {
        play(SoundEffect.Select);
    }
}
