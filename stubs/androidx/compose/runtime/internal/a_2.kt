// Not a library: the minifier's name a_2 for Compose's ComposableLambdaImpl, built by the decompiled
// code as a_2(key, block, tracked). It is a real ComposableLambda: the runtime's own instance for
// that key and block does the work.
package androidx.compose.runtime.internal

class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
