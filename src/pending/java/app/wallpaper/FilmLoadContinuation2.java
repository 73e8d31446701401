/*
 * Carries film, source, start and end times and a result for FilmLoader. n stores the value it
 * receives, sets the sign bit of label and calls loader.load with null, null, 0 and itself.
 */
package app.wallpaper;

public final class FilmLoadContinuation2 extends h3.c_2 {
    public String film;
    public String source;
    public long startTime;
    public long endTime;
    public Object result;
    public int label;
    public final FilmLoader loader;

    public FilmLoadContinuation2(FilmLoader item, h3.c_2 completion) {
        super(completion);
        this.loader = item;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, null, 0L, this);
    }
}
