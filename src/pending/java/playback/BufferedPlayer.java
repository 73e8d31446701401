/*
 * Subclass of BasePlayer built from a PlayerConfig. It adds mode, buffering, ended and
 * sample-count fields and two ParsableByteArray buffers, one built over ByteArrays.EMPTY and one
 * built with 4.
 */
package playback;

import config.PlayerConfig;

import common.ParsableByteArray;

import bytes.ByteArrays;

public final class BufferedPlayer extends BasePlayer {
   public int lastMode;
   public boolean isBuffering;
   public boolean isEnded;
   public int sampleCount;
   public final ParsableByteArray vertexBuffer = new ParsableByteArray(ByteArrays.EMPTY);
   public final ParsableByteArray matrixBuffer = new ParsableByteArray(4);

   public BufferedPlayer(PlayerConfig config) {
      super(config);
   }
}
