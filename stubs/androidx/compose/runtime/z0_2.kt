// Not a library: the minifier's name z0_2 for Compose's MutableFloatState (what mutableFloatStateOf
// builds, a ParcelableSnapshotMutableFloatState), and its members that the decompiled Kotlin calls
// under their minified names.
package androidx.compose.runtime

typealias z0_2 = MutableFloatState

/** MutableFloatState.floatValue */
fun MutableFloatState.g(): Float = floatValue

/** MutableFloatState.floatValue = [value] */
fun MutableFloatState.i(value: Float) {
    floatValue = value
}
