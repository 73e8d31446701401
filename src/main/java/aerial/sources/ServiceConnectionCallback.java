package aerial.sources;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Passes the binder to the callback on connect. It passes null on disconnect or a null binding, so
 * the callback handles a single nullable value.
 */
public final class ServiceConnectionCallback implements ServiceConnection {
    public final A3.p callback;
    
    public ServiceConnectionCallback(A3.p callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        callback.X(service);
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        callback.X(null);
    }
    
    @Override
    public final void onNullBinding(ComponentName name) {
        callback.X(null);
    }
}
