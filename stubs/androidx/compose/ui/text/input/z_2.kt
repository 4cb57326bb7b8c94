// Not a library: the minifier's name z_2 for Compose's TextFieldValue, its member read under a minified
// name, and z_2Kt, its R8-shortened `$default` constructor for Java (the real one takes a value class).
@file:JvmName("z_2Members")

package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

typealias z_2 = TextFieldValue

/** TextFieldValue.annotatedString */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** The Java face of z_2 (TextFieldValue). */
object z_2Kt {
    /**
     * TextFieldValue(text, selection, composition) as its `$default` constructor: [mask] bit 0 leaves the
     * text at "", bit 1 the selection at TextRange.Zero; the composition (bit 2, whose argument R8
     * dropped) is always null. [selection] is a packed TextRange (start high, end low 32 bits).
     */
    @JvmStatic
    fun z_2(text: String, mask: Int, selection: Long): TextFieldValue {
        // A mask without bit 2, such as 0x3, throws IllegalArgumentException here, whereas
        // TextFieldValue itself takes a composition range.
        require(mask and 4 != 0) { "TextFieldValue: composition is not passed" }
        return TextFieldValue(
            text = if (mask and 1 != 0) "" else text,
            selection = if (mask and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
        )
    }
}
