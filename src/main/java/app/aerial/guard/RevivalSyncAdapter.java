package app.aerial.guard;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The sync adapter of the revival account: each periodic sync starts the process and has the
 * guard reconnected on the main thread.
 */
public final class RevivalSyncAdapter extends AbstractThreadedSyncAdapter {
    /** True while a reconnect from a sync is queued. */
    public final AtomicBoolean syncing = new AtomicBoolean(false);

    public RevivalSyncAdapter(Context context) {
        super(context, true);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        if (!syncing.compareAndSet(false, true)) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        MainHandlerHolder.handler.post(() -> {
            syncing.set(false);
            GuardController.reconnect(context);
        });
    }
}
