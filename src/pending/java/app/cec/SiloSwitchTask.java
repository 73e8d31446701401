/*
 * Works as a one-argument function in one of two modes fixed by the constructor. Mode 0 turns a
 * silo regex match into an HDMI TvSource. Mode 1 calls a scope with consecutive ids starting at
 * baseId.
 */
package app.cec;

import java.util.Map;

public final class SiloSwitchTask implements p3.Function1 {
    public final int mode;
    public final int baseId;

    public SiloSwitchTask(int baseId) {
        this.mode = 0;
        this.baseId = baseId;
    }

    /**
     * The owner argument is not stored; only the mode and base id are kept.
     */
    public SiloSwitchTask(u.v_2 owner, int baseId) {
        this.mode = 1;
        this.baseId = baseId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                y3.MatchResult match = (y3.MatchResult) obj;
                q3.Intrinsics.checkNotNullParameter(match, "m");
                // Group 2 is the silo body. The result is null when its type is not HDMI, when it
                // has no parseable input number, or when the port has no mapped source id.
                String siloBody = (String) ((b3.F_2) match.a()).get(2);
                y3.MatchResult typeMatch = y3.Regex.a(SiloSwitchEvents.inputTypePattern, siloBody);
                if (!q3.Intrinsics.areEqual(typeMatch != null ? (String) ((b3.F_2) typeMatch.a()).get(1) : null, "HDMI")) {
                    return null;
                }
                y3.MatchResult inputMatch = y3.Regex.a(SiloSwitchEvents.hdmiInputPattern, siloBody);
                if (inputMatch == null) {
                    return null;
                }
                String portText = (String) ((b3.F_2) inputMatch.a()).get(1);
                Integer port = portText != null ? y3.StringsKt.toIntOrNull(portText) : null;
                if (port == null) {
                    return null;
                }
                int portNumber = port.intValue();
                Integer sourceId = (Integer) ((Map) SiloSwitchEvents.hdmiPortMap).get(port);
                if (sourceId == null) {
                    return null;
                }
                // Example: a body with type HDMI and "<input>HDMI 2</input>" maps port 2 to source
                // 1282, labelled "HDMI 2" with key "vidaa:1282", current when baseId is 1282.
                return SiloSwitchEvents.buildSwitchEvent(sourceId, A.ComposeHelper.concatWithInt("HDMI ", portNumber), BootEventHandler.Hdmi, this.baseId);
            default:
                w.C_2 scope = (w.C_2) obj;
                M.f_2 snapshot = M.s_2.e();
                p3.Function1 observer = snapshot != null ? snapshot.e() : null;
                M.s_2.l(snapshot, M.s_2.h(snapshot), observer);
                // A count of -1 is treated as 2, so the scope is then called with baseId and
                // baseId + 1.
                int count = scope.a;
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    scope.a(this.baseId + i);
                }
                return a3.Unit.INSTANCE;
        }
    }
}
