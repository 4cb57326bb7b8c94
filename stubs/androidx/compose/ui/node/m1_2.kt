// Not a library: the minifier's name m1_2 for ui's node.Ref, a mutable holder of one value; the
// decompiled code uses it untyped.
package androidx.compose.ui.node

typealias m1_2 = Ref<Any?>

/** Ref.value */
var <T> Ref<T>.a: T?
    get() = value
    set(v) {
        value = v
    }
