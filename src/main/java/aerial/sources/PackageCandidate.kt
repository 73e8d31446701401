package aerial.sources

/** An installed package that a background cleanup may stop; [system] covers updated system apps too. */
data class PackageCandidate(val uid: Int, val packageName: String, val system: Boolean)
