/*
 * Holds the suspended state of FilmController.awaitDecode, including the position, reader, path
 * and MediaThumbnailLoader in use.
 */
package app.wallpaper;

public final class ContinuationWithLoader extends h3.c_2 {
    public long position;
    public Object result;
    public A3.p reader;
    public String path;
    public int labelState;
    public MediaThumbnailLoader retriever;
    public final FilmController owner;

    public ContinuationWithLoader(FilmController owner, h3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // labelState gets its sign bit, then awaitDecode runs again on owner with this object as
        // continuation.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.awaitDecode(null, null, this);
    }
}
