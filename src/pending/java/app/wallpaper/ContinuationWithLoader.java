package app.wallpaper;

public final class ContinuationWithLoader extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long position;
    public Object result;
    public A3.p reader;
    public String path;
    public int labelState;
    public MediaThumbnailLoader retriever;
    public final FilmController owner;

    public ContinuationWithLoader(FilmController owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is set before re-entering awaitDecode. reader, path, retriever and position
        // hold the saved state.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.awaitDecode(null, null, this);
    }
}
