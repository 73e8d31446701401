/*
 * Turns a service binding into a CompletableDeferred result: the binder on connect, null on
 * disconnect or a null binding. A deferred completes only once, so whichever callback comes first
 * fixes the value and later calls are ignored.
 */
package aerial.sources;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionCallback implements ServiceConnection {
    public final kotlinx.coroutines.CompletableDeferred callback;
    
    public ServiceConnectionCallback(kotlinx.coroutines.CompletableDeferred callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        callback.complete(service);
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        callback.complete(null);
    }
    
    @Override
    public final void onNullBinding(ComponentName name) {
        callback.complete(null);
    }
}
