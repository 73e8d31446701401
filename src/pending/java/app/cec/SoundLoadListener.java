/*
 * Records each successfully loaded sample id under SoundPlayer.lock, ignoring loads from any pool
 * other than the current SoundPlayer.pool.
 */
package app.cec;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        synchronized (SoundPlayer.lock) {
            if (status == 0 && soundPool == SoundPlayer.pool)
                SoundPlayer.loadedSoundIds.add(sampleId);
        }
    }
}
