// CacheDrawScope members whose JVM names Java cannot spell (they return value classes); each hands on to the real one.
@file:JvmName("CacheDrawScopeOps")

package S

import androidx.compose.ui.draw.CacheDrawScope

/** CacheDrawScope.size as its packed Size value. */
fun size(scope: CacheDrawScope): Long = scope.size.packedValue
