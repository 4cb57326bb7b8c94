/*
 * Acts as one of two mappers chosen by kind. Kind 0 casts the argument to ScreenFactory and
 * returns the screen it creates for text with "onboarding" and null. Every other kind parses text
 * as HTML, turns the resulting Android spans into styles, paragraph styles and ranged entries on a
 * fresh builder, and appends the finished result to the builder passed in, returning Unit. Spans
 * are converted one at a time in the order getSpans returns them.
 */
package ai.echo.core.ui.component

import android.graphics.Typeface
import android.text.Html
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import app.di.ScreenFactory
import androidx.compose.ui.text.*
import androidx.compose.ui.text.font.*

class HtmlTextMapper(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val str = this.text

        // Any kind other than 0 takes the HTML branch, and p1 must be of the type that branch
        // casts to, or the cast throws.
        return when (kind) {
            0 -> {
                val screenFactory = p1 as ScreenFactory
                val screen = screenFactory.createScreen(str, "onboarding", null)
                screen
            }

            else -> {
                val builder = p1 as androidx.compose.ui.text.c_2
                // A fixed tag is placed before the caller's text and the tag handler l_2.a_4 is
                // supplied, so every parse meets that tag first.
                val newSpanned: Spanned = Html.fromHtml(
                    "<ContentHandlerReplacementTag />$str",
                    63,
                    null,
                    androidx.compose.ui.text.l_2.a_4
                )
                val newAnnotatedString = androidx.compose.ui.text.c_2(newSpanned.length)
                val spannedAsAny: Any = newSpanned
                // When the parsed Spanned is already an f_2 it goes in through c; otherwise its
                // text is appended to builder2 directly. In both cases the loop below reads spans
                // from newSpanned, not from the builder.
                val literal = spannedAsAny is androidx.compose.ui.text.f_2

                val builder2 = newAnnotatedString.a
                if (literal) {
                    newAnnotatedString.c(spannedAsAny as androidx.compose.ui.text.f_2)
                } else {
                    builder2.append(newSpanned)
                }

                // Spans of every type are requested over the builder's current length; a span
                // whose type has no branch below is dropped without effect.
                val annotations = newSpanned.getSpans(0, builder2.length, Any::class.java)

                for (annotation in annotations) {
                    val textRange = androidx.compose.ui.text.l_2.b(
                        newSpanned.getSpanStart(annotation),
                        newSpanned.getSpanEnd(annotation)
                    )
                    // The packed range keeps start in the high 32 bits and end in the low 32, so
                    // 0x000000030000000A unpacks to start 3, end 10.
                    val start = (textRange shr 32).toInt()
                    val end = (textRange and 0xffffffffL).toInt()

                    // Absolute size spans are skipped and add nothing to the result.
                    if (annotation is AbsoluteSizeSpan) {
                        continue
                    }

                    if (annotation is AlignmentSpan) {
                        val alignment: Layout.Alignment? = annotation.alignment
                        // A null alignment maps to -1, which falls to the else case and yields
                        // Int.MIN_VALUE.
                        val idx = if (alignment == null) {
                            -1
                        } else {
                            androidx.compose.ui.text.k_2.`$SwitchMap$android$text$Layout$Alignment`[alignment.ordinal]
                        }
                        // TextAlign values: Start, Center, End, otherwise Unspecified
                        val textAlign = when (idx) {
                            1 -> 5
                            2 -> 3
                            3 -> 6
                            else -> Int.MIN_VALUE
                        }
                        // Alignment is added through a, apart from the b calls used for character
                        // styles, and the continue keeps it out of the chain below.
                        newAnnotatedString.a(
                            androidx.compose.ui.text.u_2(textAlign, 0, 0L, null, 510), start, end
                        )

                        continue
                    }

                    // Spans of type i_2 and URLSpan are added straight to the list d as ranged
                    // entries rather than through b.
                    val annotationList = newAnnotatedString.d
                    if (annotation is androidx.compose.ui.text.i_2) {
                        // The span's a becomes the entry's key and its b the entry's item, over
                        // the same start and end.
                        val key = annotation.a
                        annotationList.add(androidx.compose.ui.text.b_2(annotation.b, start, end, key))
                    } else if (annotation is BackgroundColorSpan) {
                        // Each style branch builds a b0 with one non-default argument, here the
                        // converted background colour, and applies it over the span's range; the
                        // foreground branch differs only in which argument carries the colour.
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                androidx.compose.ui.graphics.h0_2.c(annotation.backgroundColor),
                                null, null, 63487
                            ), start, end
                        )
                    } else if (annotation is ForegroundColorSpan) {
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                androidx.compose.ui.graphics.h0_2.c(annotation.foregroundColor),
                                0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                            ), start, end
                        )
                    } else if (annotation is RelativeSizeSpan) {
                        // The span's sizeChange factor goes through c0.a_2.R with a fixed
                        // constant, and the result is the second b0 argument.
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L,
                                c0.a_2.R(annotation.sizeChange, 8589934592L),
                                null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533
                            ), start, end
                        )
                    } else if (annotation is StrikethroughSpan) {
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                androidx.compose.ui.text.style.g.d, null, 61439
                            ), start, end
                        )
                    } else if (annotation is StyleSpan) {
                        // Only BOLD, ITALIC and BOLD_ITALIC produce a style; any other value, such
                        // as NORMAL, gives null and adds nothing.
                        val spanStyle = when (annotation.style) {
                            Typeface.BOLD -> androidx.compose.ui.text.b0(
                                0L, 0L, androidx.compose.ui.text.font.t_2.A, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65531
                            )
                            Typeface.ITALIC -> androidx.compose.ui.text.b0(
                                0L, 0L, null, androidx.compose.ui.text.font.q_2(1), null, null, null, 0L,
                                null, null, null, 0L, null, null, 65527
                            )
                            // Bold-italic combines the weight from the bold case with the q_2(1)
                            // value from the italic case.
                            Typeface.BOLD_ITALIC -> androidx.compose.ui.text.b0(
                                0L, 0L, androidx.compose.ui.text.font.t_2.A,
                                androidx.compose.ui.text.font.q_2(1), null, null, null, 0L,
                                null, null, null, 0L, null, null, 65523
                            )
                            else -> null
                        }
                        if (spanStyle != null) {
                            newAnnotatedString.b(spanStyle, start, end)
                        }
                    } else if (annotation is SubscriptSpan) {
                        // Subscript and superscript build the same style except for the sign of
                        // the value given to a_2: -0.5f here and 0.5f below.
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L, 0L, null, null, null, null, null, 0L,
                                androidx.compose.ui.text.style.a_2(-0.5f), null, null, 0L, null, null, 65279
                            ), start, end
                        )
                    } else if (annotation is SuperscriptSpan) {
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L, 0L, null, null, null, null, null, 0L,
                                androidx.compose.ui.text.style.a_2(0.5f), null, null, 0L, null, null, 65279
                            ), start, end
                        )
                    } else if (annotation is TypefaceSpan) {
                        val family = annotation.family
                        // The four generic names cursive, monospace, sans-serif and serif map to
                        // fixed k_2 members without creating a Typeface; any other name goes
                        // through Typeface.create.
                        val fontFamily: androidx.compose.ui.text.font.k_2? = when (family) {
                            "cursive" -> androidx.compose.ui.text.font.k_2.f
                            "monospace" -> androidx.compose.ui.text.font.k_2.e
                            "sans-serif" -> androidx.compose.ui.text.font.k_2.c
                            "serif" -> androidx.compose.ui.text.font.k_2.d
                            else -> {
                                val customFamily = annotation.family
                                // A null or empty family yields a null fontFamily without calling
                                // Typeface.create.
                                if (customFamily != null && customFamily.length != 0) {
                                    var typeface: Typeface? = Typeface.create(customFamily, 0)
                                    val defaultTypeface = Typeface.DEFAULT
                                    // An unknown family falls back to the default typeface; treat that as no family
                                    if (typeface == defaultTypeface ||
                                        typeface == Typeface.create(defaultTypeface, 0)
                                    ) {
                                        typeface = null
                                    }
                                    if (typeface != null) {
                                        // A resolved typeface is wrapped through md.c_2 and w_2
                                        // into the family used below.
                                        androidx.compose.ui.text.font.w_2(md.c_2(17, typeface))
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                        // The style is added even when fontFamily came out null, so an unresolved
                        // family still produces an entry over the range.
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L,
                                null, null, 65503
                            ), start, end
                        )
                    } else if (annotation is UnderlineSpan) {
                        // Underline and strikethrough have the same shape and differ only in the g
                        // member passed: c here, d above.
                        newAnnotatedString.b(
                            androidx.compose.ui.text.b0(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                androidx.compose.ui.text.style.g.c, null, 61439
                            ), start, end
                        )
                    } else if (annotation is URLSpan) {
                        val url = annotation.url
                        // A URLSpan without a url is skipped; otherwise the url is wrapped in n
                        // and added to d over the span's range.
                        if (url != null) {
                            val link = androidx.compose.ui.text.n(url, null)
                            annotationList.add(androidx.compose.ui.text.b_2(link, start, end, null, 8))
                        }
                    }
                }
                // The caller's builder receives the result from h only after every span has been
                // processed, so an exception partway through the loop appends nothing.
                builder.c(newAnnotatedString.h())
                Unit
            }
        }
    }
}
