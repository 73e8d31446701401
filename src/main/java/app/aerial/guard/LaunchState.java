package app.aerial.guard;

public final class LaunchState {
    public long startTime;
    public boolean launched;

    public Object result;

    public int retries;

    public Object packageName;

    /**
     * Every other field is reset, so nothing carries over from the previous package.
     */
    public void setPackage(String name) {
        this.packageName = name;
        this.result = null;
        this.retries = 0;
        this.launched = false;
        this.startTime = 0L;
    }
}
