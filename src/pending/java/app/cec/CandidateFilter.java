package app.cec;

import java.util.Set;

import kotlin.jvm.functions.Function1;

// Accepts a candidate unless it is excluded by name or uid, is a system package,
// or is neither generally allowed nor explicitly listed.
public final class CandidateFilter implements Function1 {
    public final String excludedName;
    public final int excludedUid;
    public final Set excludedNames;
    public final Set blockedNames;
    public final boolean includeSystem;
    public final Set allowedNames;

    public CandidateFilter(String excludedName, int excludedUid, Set excludedNames, Set blockedNames, boolean includeSystem, Set allowedNames) {
        this.excludedName = excludedName;
        this.excludedUid = excludedUid;
        this.excludedNames = excludedNames;
        this.blockedNames = blockedNames;
        this.includeSystem = includeSystem;
        this.allowedNames = allowedNames;
    }

    @Override
    public final Object invoke(Object candidate) {
        Candidate it = (Candidate) candidate;
        String n = it.name;
        // Every exclusion must pass. The last clause admits any name when includeSystem is true,
        // and allowedNames is consulted only when it is false. Candidates flagged system are
        // rejected whatever includeSystem says.
        return !n.equals(excludedName) && it.uid != excludedUid && !it.system && !excludedNames.contains(n) && !blockedNames.contains(n) && (includeSystem || allowedNames.contains(n));
    }
}
