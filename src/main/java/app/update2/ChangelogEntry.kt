package app.update2

/** The release notes of one offered [version], one entry per line. */
data class ChangelogEntry(val version: String, val lines: List<String>)
