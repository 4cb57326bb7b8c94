// Not a library: the minifier's name b_2 for AnnotatedString.Builder.MutableRange (private to the Builder),
// built by the decompiled code to add to the Builder's annotation list (see c_2.d). Its hand-on is the
// public AnnotatedString.Range with the same item, start, end and tag.
@file:JvmName("b_2Members")

package androidx.compose.ui.text

/** MutableRange(item, start, end, tag) */
fun <T> b_2(item: T, start: Int, end: Int, tag: String): AnnotatedString.Range<T> =
    AnnotatedString.Range(item, start, end, tag)

/** MutableRange(item, start, end, tag) as its `$default` constructor: [mask] bit 2 leaves end at Int.MIN_VALUE, bit 3 the tag at "". */
fun <T> b_2(item: T, start: Int, end: Int, tag: String?, mask: Int): AnnotatedString.Range<T> =
    AnnotatedString.Range(item, start, if (mask and 4 != 0) Int.MIN_VALUE else end, if (mask and 8 != 0) "" else tag!!)
