/*
 * A single Function1 whose behaviour is picked by kind at construction. Kind 0 turns a silo regex
 * match into an HDMI SourceItem or null, using index as the current input. Kind 1 acts on its
 * argument only when index is 0. Any other kind, which the owner constructor always sets as 2,
 * makes one call per item using index as a base offset. Kinds 1 and 2 return Unit.
 */
package aerial.sources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class ActionHandler implements Function1 {
    public final int kind;
    public final int index;

    public ActionHandler(u.s_2 owner, int index) {
        this.kind = 2;
        this.index = index;
    }

    public ActionHandler(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Turns a <silo> match into an HDMI source, or null.
                MatchResult m = (MatchResult) obj;
                // Group 2 of SILO_PATTERN is the silo body, so type and input are looked up only
                // inside it.
                String str = m.getGroupValues().get(2);
                MatchResult typeMatch = TvSourceFactory.TYPE_PATTERN.find(str, 0);
                SourceItem item = null;
                // A missing type tag, or any type other than HDMI, leaves the result null.
                if (Intrinsics.areEqual(typeMatch != null ? typeMatch.getGroupValues().get(1) : null, "HDMI")) {
                    MatchResult inputMatch = TvSourceFactory.HDMI_INPUT_PATTERN.find(str, 0);
                    if (inputMatch != null) {
                        String number = inputMatch.getGroupValues().get(1);
                        if (number != null) {
                            Integer port = StringsKt.toIntOrNull(number);
                            if (port != null) {
                                int portNumber = port;
                                // Example: "<input>HDMI 2</input>" gives port 2, which INPUT_MAP
                                // maps to an id; port 3 has no entry and yields null.
                                Integer inputId = TvSourceFactory.INPUT_MAP.get(port);
                                if (inputId != null) {
                                    // index is passed as currentInput, so the item is connected
                                    // only when its mapped id equals index.
                                    item = TvSourceFactory.createTvSource(inputId, A.l_2.C("HDMI ", portNumber),
                                            SourceType.Hdmi, this.index);
                                }
                            }
                        }
                    }
                }
                return item;
            }
            case 1: {
                T.n_2 properties = (T.n_2) obj;
                if (this.index == 0) {
                    properties.b(T.t_2.c);
                }
                return Unit.INSTANCE;
            }
            default: {
                w.C_2 scope = (w.C_2) obj;
                M.f_2 snapshot = M.s_2.e();
                Function1 observer = snapshot != null ? snapshot.e() : null;
                M.s_2.l(snapshot, M.s_2.h(snapshot), observer);
                int count = scope.a;
                // A stored count of -1 falls back to 2; e.g. index 5 with -1 calls for 5 and 6.
                if (count == -1) {
                    count = 2;
                }
                // Calls a(index + n) for the next count items.
                for (int i = 0; i < count; i++) {
                    scope.a(this.index + i);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
