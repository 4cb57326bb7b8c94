/*
 * Holds one Boolean composition local in an object, so Java reaches it as a static field.
 */
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The Boolean composition local that the child host reads (ui.ChildHost.isPreviewLocal): false
 * until a host provides true around its themed content, so a nested host does not theme twice.
 */
object BooleanLocal {
    /**
     * Static, so a new provided value recomposes the whole subtree under the provider.
     */
    @JvmField
    val local: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
