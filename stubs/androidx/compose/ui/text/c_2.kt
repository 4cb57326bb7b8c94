// Not a library: the minifier's name c_2 for Compose's AnnotatedString.Builder, and the Builder members
// that the decompiled Kotlin calls under their minified names (R8 inlined Builder code into the app, so
// the app reads the Builder's private text buffer as a and annotation list as d: a hands on the Builder
// itself, which appends to and measures that buffer; d hands on an AnnotationRanges that adds through
// the Builder's public calls, which put the same ranges into that list).
@file:JvmName("c_2Members")

package androidx.compose.ui.text

typealias c_2 = AnnotatedString.Builder

/** The Builder's text buffer (private `text`): the Builder's own append(CharSequence) and length work on it. */
val AnnotatedString.Builder.a: AnnotatedString.Builder get() = this

/** append(AnnotatedString) */
fun AnnotatedString.Builder.c(text: AnnotatedString) = append(text)

/** addStyle(ParagraphStyle, start, end) */
fun AnnotatedString.Builder.a(style: ParagraphStyle, start: Int, end: Int) = addStyle(style, start, end)

/** addStyle(SpanStyle, start, end) */
fun AnnotatedString.Builder.b(style: SpanStyle, start: Int, end: Int) = addStyle(style, start, end)

/** toAnnotatedString() */
fun AnnotatedString.Builder.h(): AnnotatedString = toAnnotatedString()

/** The Builder's annotation list (private `annotations`), see [AnnotationRanges]. */
val AnnotatedString.Builder.d: AnnotationRanges get() = AnnotationRanges(this)

/**
 * The Builder's private annotation list, for adding ranges (made by b_2) to it: each range goes in
 * through the Builder call that adds that kind of annotation, which stores the same item, range and tag.
 */
class AnnotationRanges(private val builder: AnnotatedString.Builder) {
    // The Builder's own annotation list takes a range of any item. Here any other item, such as a
    // TtsAnnotation, throws IllegalArgumentException. A link range with a tag other than "" also
    // throws. This list can't be read, and each read of d makes a new one.
    fun add(range: AnnotatedString.Range<*>): Boolean {
        when (val item = range.item) {
            // addStringAnnotation(tag, annotation, start, end) stores (annotation, start, end, tag)
            is String -> builder.addStringAnnotation(range.tag, item, range.start, range.end)
            // addLink stores (link, start, end) with the default tag ""
            is LinkAnnotation.Url -> {
                require(range.tag == "") { "a link range has no tag" }
                builder.addLink(item, range.start, range.end)
            }
            is LinkAnnotation.Clickable -> {
                require(range.tag == "") { "a link range has no tag" }
                builder.addLink(item, range.start, range.end)
            }
            else -> throw IllegalArgumentException("annotation range of ${item?.javaClass}")
        }
        return true
    }
}
