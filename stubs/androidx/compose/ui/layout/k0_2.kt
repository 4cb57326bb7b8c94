// Not a library: the minifier's name k0_2 for MeasureScope. The decompiled code also calls
// MeasureScope.layout as a static, k0_2.O(scope, width, height, placement) (the $default form, with
// no alignment lines). Kotlin gives an interface no static members, and no value may share the
// type's name, so those calls name MeasureScopeStatics.O.
package androidx.compose.ui.layout

typealias k0_2 = MeasureScope

/** The static members of k0_2 (MeasureScope). */
object MeasureScopeStatics {
    /** MeasureScope.layout(width, height) { placement }, with no alignment lines */
    @JvmStatic
    fun O(scope: MeasureScope, width: Int, height: Int, placementBlock: (Placeable.PlacementScope) -> Unit): MeasureResult =
        scope.layout(width, height, emptyMap(), placementBlock)
}
