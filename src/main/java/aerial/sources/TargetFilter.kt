package aerial.sources

/**
 * Chooses the packages a background cleanup stops: never this app, system apps, protected
 * packages or packages with a process above cached importance; without [visibleLaunchers] only
 * packages whose processes are cached.
 */
class TargetFilter(
    private val ownPackage: String,
    private val ownUid: Int,
    private val protectedPackages: Set<String>,
    private val foregroundPackages: Set<String>,
    private val visibleLaunchers: Boolean,
    private val userFacingPackages: Set<String>,
) : (PackageCandidate) -> Boolean {

    override fun invoke(candidate: PackageCandidate): Boolean =
        candidate.packageName != ownPackage && candidate.uid != ownUid && !candidate.system &&
            candidate.packageName !in protectedPackages && candidate.packageName !in foregroundPackages &&
            (visibleLaunchers || candidate.packageName in userFacingPackages)
}
