// Not a library: the SemanticsPropertyKey members that the decompiled code calls under their
// minified names.
package androidx.compose.ui.semantics

/**
 * setValue, the property delegate's setter (R8 dropped its unused KProperty): sets this key's
 * value in the receiver, as setValue does.
 */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)
