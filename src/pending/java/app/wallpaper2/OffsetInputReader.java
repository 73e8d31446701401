/*
 * Keeps one long and one object whose roles depend on which constructor built it. Built around an
 * input, it forwards each call to that input and reports e, getPosition and n shifted back by
 * offset, so positions read as if the stream began there. Built with an orientation,
 * accumulateDrag treats offset as a running packed drag total and axisValue reads one axis of it.
 * With a List as the delegate, startHandler uses offset as a counter for naming worker threads.
 * Each method casts delegate to the type it needs, so calling a method from another role throws
 * ClassCastException.
 */
package app.wallpaper2;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public final class OffsetInputReader implements G1.p, G1.q_2 {
    /**
     * In the drag role the layout is x float bits in the high 32 bits and y float bits in the low
     * 32.
     */
    public long offset;
    public Object delegate;

    public OffsetInputReader(long offset, Object delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public int b(int i) {
        return ((G1.p) delegate).b(i);
    }

    @Override
    public boolean c(byte[] buffer, int i, int i1, boolean z) {
        return ((G1.p) delegate).c(buffer, i, i1, z);
    }

    @Override
    public void d() {
        ((G1.q_2) delegate).d();
    }

    @Override
    public long e() {
        return ((G1.p) delegate).e() - offset;
    }

    @Override
    public int f(byte[] buffer, int i, int i1) {
        return ((G1.p) delegate).f(buffer, i, i1);
    }

    @Override
    public long getPosition() {
        // With offset 100 and the input at 250, this reports 150.
        return ((G1.p) delegate).getPosition() - offset;
    }

    @Override
    public void i() {
        ((G1.p) delegate).i();
    }

    @Override
    public void j(int i) {
        ((G1.p) delegate).j(i);
    }

    @Override
    public boolean k(int i, boolean z) {
        return ((G1.p) delegate).k(i, z);
    }

    @Override
    public boolean m(byte[] buffer, int i, int i1, boolean z) {
        return ((G1.p) delegate).m(buffer, i, i1, z);
    }

    @Override
    public long n() {
        return ((G1.p) delegate).n() - offset;
    }

    @Override
    public void o(byte[] buffer, int i, int i1) {
        ((G1.p) delegate).o(buffer, i, i1);
    }

    @Override
    public G1.I_2 p(int i, int i1) {
        return ((G1.q_2) delegate).p(i, i1);
    }

    @Override
    public void q(G1.C_2 seekMap) {
        ((G1.q_2) delegate).q(new O1.c_2(this, seekMap, seekMap));
    }

    @Override
    public void r(int i) {
        ((G1.p) delegate).r(i);
    }

    @Override
    public int read(byte[] buffer, int i, int i1) throws j1.G_2, EOFException, InterruptedIOException,
            UnsupportedEncodingException, p1.i_2, q1.c_2 {
        return ((G1.p) delegate).read(buffer, i, i1);
    }

    @Override
    public void readFully(byte[] buffer, int i, int i1) {
        ((G1.p) delegate).readFully(buffer, i, i1);
    }

    // Adds the pointer movement to the running total; returns the part beyond the slop, or a packed (NaN, NaN) while still inside it.
    public long accumulateDrag(h0.s_2 change, float touchSlop) {
        long delta = U.b_2.e(change.c, change.g);
        // offset keeps the full running total and is never reset here, so once the slop is
        // crossed, later calls keep adding to it.
        long total = U.b_2.f(this.offset, delta);
        this.offset = total;
        o.U_2 orientation = (o.U_2) this.delegate;
        // Without an orientation the check uses U.b_2.c of the whole total; with one, only the
        // absolute value along that axis counts.
        if ((orientation == null ? U.b_2.c(total) : Math.abs(axisValue(total))) >= touchSlop) {
            if (orientation == null) {
                long current = this.offset;
                float distance = U.b_2.c(current);
                // Each component of the total is divided by that length, and the results are
                // repacked with x in the high half and y in the low half.
                float unitX = Float.intBitsToFloat((int) (current >> 32)) / distance;
                float unitY = Float.intBitsToFloat((int) (current & 0xffffffffL)) / distance;
                long xBits = Float.floatToRawIntBits(unitX);
                long slop = U.b_2.g(0xffffffffL & Float.floatToRawIntBits(unitY) | xBits << 32, touchSlop);
                return U.b_2.e(this.offset, slop);
            }
            // The main axis value moves toward zero by touchSlop; for example, horizontal with
            // x=12, y=3 and slop 8 gives main 4 and cross 3, returned as (4, 3), while x=-12 gives
            // -4.
            float mainValue = axisValue(this.offset) - Math.signum(axisValue(this.offset)) * touchSlop;
            long current = this.offset;
            o.U_2 horizontal = o.U_2.Horizontal;
            // The cross value is the low half (y) for horizontal and the high half (x) otherwise,
            // so both returns keep x high and y low.
            float crossValue = Float.intBitsToFloat((int) (orientation == horizontal ? current & 0xffffffffL : current >> 32));
            if (orientation == horizontal) {
                return (long) Float.floatToRawIntBits(mainValue) << 32 | 0xffffffffL & Float.floatToRawIntBits(crossValue);
            }
            return (long) Float.floatToRawIntBits(crossValue) << 32 | 0xffffffffL & Float.floatToRawIntBits(mainValue);
        }
        return 9205357640488583168L;
    }

    public void startHandler(Z2.a_2 handler) {
        // offset counts started handlers, so the first thread is named with #1.
        offset += 1L;
        Thread thread = new Thread(handler);
        // Daemon threads do not keep the JVM running once all other threads have ended.
        thread.setDaemon(true);
        thread.setName("NanoHttpd Request Processor (#" + offset + ")");
        ((List) delegate).add(handler);
        thread.start();
    }

    // Picks x for horizontal orientation, y otherwise, from a packed float pair.
    public float axisValue(long packed) {
        return Float.intBitsToFloat((int) ((o.U_2) delegate == o.U_2.Horizontal ? packed >> 32 : packed & 0xffffffffL));
    }

    public OffsetInputReader(G1.p input, long offset) {
        this.delegate = input;
        // Passes the condition that the input is already at or beyond offset to m1.b_2.c, so
        // getPosition starts at zero or more.
        m1.b_2.c(input.getPosition() >= offset);
        this.offset = offset;
    }

    public OffsetInputReader(long offset, o.U_2 orientation) {
        // orientation may be null, which selects the free-direction branch of accumulateDrag.
        this.delegate = orientation;
        this.offset = offset;
    }

    /**
     * Leaves offset at 0 and delegate null, so delegate must be assigned before any method that
     * casts it.
     */
    public OffsetInputReader() {
    }
}
