package aerial.tiles;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

public final class LoadContinuation extends h3.c_2 {
    public Context context;
    public File dir;
    public ArrayList entries;
    public String appLabel;
    public PackageManager packageManager;
    public Object result;
    public int label;
    public final AppLoader this$0;

    public LoadContinuation(AppLoader appLoader, h3.c_2 continuation) {
        super(continuation);
        this.this$0 = appLoader;
    }

    /**
     * Keeps the resumed value in result and sets the sign bit of label before re-entering load
     * with null context and dir.
     */
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, this);
    }
}
