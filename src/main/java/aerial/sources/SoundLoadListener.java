/*
 * Marks a SoundPool sample as ready for SoundEffectPlayer once it loads successfully, ignoring
 * callbacks from a pool that has since been replaced; it locks the same instance as play.
 */
package aerial.sources;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        synchronized (SoundEffectPlayer.INSTANCE) {
            if (status == 0 && pool == SoundEffectPlayer.soundPool) {
                SoundEffectPlayer.loadedSoundIds.add(sampleId);
            }
        }
    }
}
