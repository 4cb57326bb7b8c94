// Not a library: the minifier's names for Compose's composer, n (ComposerImpl) and j_2 (Composer), and
// for the composer members that the decompiled Kotlin calls. Each is the real Composer member under
// its minified name, so the group calls run exactly as written.
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

typealias n = Composer
typealias j_2 = Composer

fun Composer.A(): Boolean = skipping

fun Composer.N() = skipToGroupEnd()

fun Composer.T(key: Int) = startReplaceGroup(key)

/** The composer's end of a group: a node's end when [isNode], else a replace group's. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.V(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

fun Composer.P() = startDefaults()

fun Composer.q() = endDefaults()

fun Composer.y(): Boolean = defaultsInvalid

/** The restart lambda of a scope, written where the decompiled code sets the scope's block. */
var ScopeUpdateScope.d: Function2<Composer, Int, Unit>
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

fun Composer.J(): Any? = rememberedValue()

fun Composer.d0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Int): Boolean = changed(value)

/** Composer.changed(Long) */
fun Composer.e(value: Long): Boolean = changed(value)

fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

val Composer.P: Int get() = compoundKeyHash

val Composer.O: Boolean get() = inserting

fun Composer.X() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.g0() = useNode()

/** ProvidableCompositionLocal.provides */
infix fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
