/*
 * caseIndex picks the behaviour. Case 0 and the default case store the low half of an I0.k_2's a
 * field into counter. Case 1 adds a CounterCallback over counter to
 * AnnouncementRepository.listeners and returns a CleanupTask holding that same callback.
 */
package app.wallpaper;

import app.announcement.AnnouncementRepository;
import island.CleanupTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeCallbackEffect implements Function1 {
    public final C.m0_2 counter;
    public final int caseIndex;

    public SizeCallbackEffect(C.m0_2 counter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object other) {
        int i = this.caseIndex;
        C.m0_2 counter = this.counter;
        switch (i) {
            case 0:
                // lower 32 bits of the packed value
                int value = (int) (((I0.k_2) other).a & 0xffffffffL);
                counter.i(value);
                return Unit.INSTANCE;
            case 1:
                CounterCallback callback = new CounterCallback(counter, 1);
                AnnouncementRepository.listeners.add(callback);
                return new CleanupTask(11, callback);
            default:
                int lowBits = (int) (((I0.k_2) other).a & 0xffffffffL);
                counter.i(lowBits);
                return Unit.INSTANCE;
        }
    }
}
