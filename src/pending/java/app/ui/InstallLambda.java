/*
 * Coroutine body with two separate jobs selected by variant. Variant 0 reacts to a media session
 * token change: when a lead token exists and either differs from the other token or the flag is
 * off, it writes the flag into the island's visible state and clears its token. Variant 1 installs
 * a package file: it can pull metadata bytes for the running SDK level out of the archive, picks a
 * delay by whether the update source is verified, and hands file, bytes, a result intent and a
 * timeout callback to UpdateManager.createInstallSession. invoke builds a fresh copy through l
 * before running invokeSuspend, so the template instance is never run itself.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;
import android.util.Log;

import aerial.sources.DiagLog;
import app.install.InstallCallback;
import app.orchard.tv.update.UpdateResult;
import app.update2.UpdateManager;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * first, second and third hold different types per variant and are cast back in the body, so the
 * constructors and invokeSuspend must agree on that mapping.
 */
public final class InstallLambda extends SuspendLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Variant 0: first is the lead token, second the token it is compared with, flag the value to
     * write, third the island state.
     */
    public InstallLambda(MediaSession.Token token, MediaSession.Token token2, boolean z, IslandSessionState state, Continuation continuation) {
        this.variant = 0;
        this.first = token;
        this.second = token2;
        this.flag = z;
        this.third = state;
        super(2, continuation);
    }

    /**
     * Variant 1: flag asks for the metadata read, first is the package file, second the context,
     * third goes to the timeout callback.
     */
    public InstallLambda(boolean z, File file, Context context, q3.t_2 ref, Continuation continuation) {
        this.variant = 1;
        this.flag = z;
        this.first = file;
        this.second = context;
        this.third = ref;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuationImpl;
        Continuation continuationImpl2;
        Object objInvokeSuspend;
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (i) {
            case 0:
                continuationImpl = l(continuation, coroutineScope);
                objInvokeSuspend = ((InstallLambda) continuationImpl).invokeSuspend(Unit.INSTANCE);
                break;
            default:
                continuationImpl2 = l(continuation, coroutineScope);
                objInvokeSuspend = ((InstallLambda) continuationImpl2).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return objInvokeSuspend;
    }

    // Creates a fresh copy of this lambda bound to the given continuation.
    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new InstallLambda((MediaSession.Token) this.first, (MediaSession.Token) this.second, this.flag, (IslandSessionState) this.third, continuation);
            default:
                return new InstallLambda(this.flag, (File) this.first, (Context) this.second, (q3.t_2) this.third, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z2 = this.flag;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                IslandSessionState state = (IslandSessionState) obj3;
                S0.e_2.a0(obj);
                MediaSession.Token lead = (MediaSession.Token) obj5;
                MediaSession.Token on = (MediaSession.Token) obj4;
                // A null lead leaves the state alone. Same tokens with flag true also do nothing;
                // same tokens with flag false set visible false and clear the token; different
                // tokens set visible to flag and clear the token.
                if (lead != null) {
                    if (!lead.equals(on) || !z2) {
                        state.setCollapsed(z2);
                        state.setToken(null);
                    }
                }
                return unit;
            default:
                File file = (File) obj5;
                Context context = (Context) obj4;
                S0.e_2.a0(obj);
                Object dmResult = null;
                byte[] dm = null;
                // Without the flag dm stays null, so the intent reports WITH_DM as false.
                if (z2) {
                    Object objCreateFailure;
                    // Reads the dex metadata for the running SDK level out of the package, if it has one.
                    try {
                        // SDK 31 and later read the 31 entry; every older level reads the 28
                        // entry.
                        String entryName = Build.VERSION.SDK_INT >= 31 ? "assets/aerial-dm/31.dm" : "assets/aerial-dm/28.dm";
                        ZipFile zipFile = new ZipFile(file);
                        try {
                            ZipEntry zipEntry = zipFile.getEntry(entryName);
                            // An archive without the entry gives null rather than a failure, so
                            // the install goes ahead without metadata.
                            if (zipEntry == null) {
                                objCreateFailure = null;
                            } else {
                                InputStream inputStream = zipFile.getInputStream(zipEntry);
                                try {
                                    Intrinsics.checkNotNull(inputStream);
                                    objCreateFailure = S0.e_2.P(inputStream);
                                } catch (Throwable th) {
                                    // A read error passes the stream and the throwable to
                                    // R2.e_2.m, then rethrows so the outer handlers see it.
                                    R2.e_2.m(inputStream, th);
                                    throw th;
                                }
                                // On success the stream is closed here before the archive is.
                                inputStream.close();
                            }
                        } catch (Throwable th2) {
                            R2.e_2.m(zipFile, th2);
                            throw th2;
                        }
                        zipFile.close();
                    } catch (Throwable th3) {
                        // Any error opening or reading the archive becomes a Result failure value
                        // instead of escaping the coroutine.
                        objCreateFailure = S0.e_2.q(th3);
                    }
                    // A failure value is dropped, leaving dm null, so a corrupt archive degrades
                    // to installing without metadata.
                    if (!(objCreateFailure instanceof Result.Failure)) {
                        dmResult = objCreateFailure;
                    }
                    dm = (byte[]) dmResult;
                }
                // Verified sources get 120000 ms, two minutes, for the callback's delay; others
                // get 8000 ms, eight seconds.
                long jIsSourceVerified = UpdateManager.isSourceVerified(context) ? 120000L : 8000L;
                // The extra tells the result receiver whether metadata went with the install.
                Intent intentAddFlags = new Intent(context, (Class<?>) UpdateResult.class).putExtra("app.orchard.tv.update.WITH_DM", dm != null);
                Intrinsics.checkNotNullExpressionValue(intentAddFlags, "putExtra(...)");
                q3.t_2 cleanupAt = (q3.t_2) obj3;
                InstallCallback onTimeout = new InstallCallback(cleanupAt, context, jIsSourceVerified, 1);
                // The session id is only logged, to logcat and then to DiagLog.
                int iCreateInstallSession = UpdateManager.createInstallSession(context, file, dm, intentAddFlags, onTimeout);
                Log.i("AerialUpdates", "committed install session " + iCreateInstallSession);
                DiagLog diagLog = DiagLog.INSTANCE;
                DiagLog.log("update: committed session " + iCreateInstallSession);
                return unit;
        }
    }
}
