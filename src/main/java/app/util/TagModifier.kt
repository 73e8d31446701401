// Tag draw modifier of the SystemUtilsKt facade.
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass

package app.util

import app.ui.SelectionLambda as TagDrawBlock

/**
 * Chains this modifier with a TagDrawBlock built from the tag and the constant 1, and returns the
 * combined modifier.
 */
fun androidx.compose.ui.Modifier.withTag(tag: String): androidx.compose.ui.Modifier = androidx.compose.ui.draw.a_2.c(this, TagDrawBlock(tag, 1))
