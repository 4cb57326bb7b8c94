// Not a library: the minifier's name a_2 for small code sequences that R8 outlined from the app and
// its libraries into one class; each member does what the outlined sequence did. (A Kotlin object with
// static members, so that Kotlin and Java call it alike.)
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.compose.runtime.Composer

object a_2 {
    /**
     * The composite key hash update of a layout node (ComposeUiNode.SetCompositeKeyHash): remembers
     * [hash] and applies [value] to the node through [setter]. Callers test inserting / changed
     * first, as the inlined Layout code does.
     */
    @JvmStatic
    fun <T> r(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /**
     * String.format(format, *args) of the first [count] arguments, with Kotlin's not-null check of the
     * result ([message] names it).
     */
    @JvmStatic
    fun n(args: Array<Any?>, count: Int, format: String, message: String): String {
        val result = String.format(format, *args.copyOf(count))
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }

    /** StringBuilder.append(value).append(end).toString() */
    @JvmStatic
    fun k(builder: StringBuilder, value: Int, end: Char): String {
        builder.append(value)
        builder.append(end)
        return builder.toString()
    }

    /**
     * Reads element [index] of [list] and gives the exception that the caller throws: the tail of an
     * inlined loop over a list whose element type has no instance left after shrinking, so reaching
     * it means a null element.
     */
    @JvmStatic
    fun d(index: Int, list: List<*>): NullPointerException {
        list[index]
        return NullPointerException()
    }
}
