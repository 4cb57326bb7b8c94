// Not a library: the minifier's name f_2 for foundation's LazyListScope (R8 merged the interface
// into its only implementation, LazyListIntervalContent), and its members under their minified
// names (o item, q items). The content blocks come as the ComposableLambda objects the decompiled
// code builds.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

typealias f_2 = LazyListScope

/** LazyListScope.item(key, contentType, content) */
fun LazyListScope.o(key: Any?, contentType: Any?, content: Function3<LazyItemScope, *, Int, *>) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)

/** LazyListScope.items(count, key, contentType, itemContent) */
fun LazyListScope.q(
    count: Int,
    key: ((index: Int) -> Any)?,
    contentType: (index: Int) -> Any?,
    itemContent: Function4<LazyItemScope, Int, *, Int, *>,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(index: Int) -> Unit)
