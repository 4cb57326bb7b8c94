/*
 * Describes a font request by family name, provider key, weight and style, and gives it value
 * semantics. The init block groups variation settings by axis and rejects any axis that appears
 * more than once. It then fixes the family name and copies the provider key from FontProviders.
 * equals and hashCode read the same five fields, and toString prints them in a readable form.
 */
package fonts

import androidx.compose.ui.text.font.i_2
import androidx.compose.ui.text.font.s
import androidx.compose.ui.text.font.t_2
import theme.FontProviders
import androidx.compose.ui.text.font.*

class GoogleFont(
    val weight: t_2,
    val style: Int
) : i_2 {
    val familyName: String
    val providerKey: GoogleFontKey

    init {
        val provider = FontProviders.provider
        // Variation settings are grouped by axis name; every axis may appear only once.
        val settings = arrayOf<s>()
        // LinkedHashMap keeps axes in first-seen order, so when several axes are repeated the
        // error names the first one declared.
        val byAxis = LinkedHashMap<String, List<s>>()
        if (settings.isNotEmpty()) {
            settings[0]
            throw NullPointerException()
        }
        val flattened = ArrayList<s>()
        for ((key, value) in byAxis) {
            // Each axis must map to exactly one setting. Two settings for one axis stop
            // construction with an IllegalArgumentException that names the axis and lists its
            // values.
            if (value.size != 1) {
                throw IllegalArgumentException("'$key' must be unique. Actual [ [${value.joinToString()}]")
            }
            flattened.addAll(value)
        }
        val checked = ArrayList(flattened)
        // Any setting left after grouping leads to a throw, so construction completes only when
        // the flattened list is empty.
        if (checked.size > 0) {
            throw androidx.privacysandbox.ads.adservices.java.internal.a_2.d(0, checked)
        }
        familyName = "Work Sans"
        providerKey = provider
    }

    val bestEffort: Boolean = true

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Font(GoogleFont(\"")
        builder.append(this.familyName)
        builder.append("\", bestEffort=")
        builder.append(this.bestEffort)
        builder.append("), weight=")
        builder.append(this.weight)
        builder.append(", style=")
        val styleName: String
        // Style code 0 prints as Normal and 1 as Italic. Any other value prints Invalid instead of
        // failing; for example style 1 ends the string with ", style=Italic)".
        if (this.style == 0) {
            styleName = "Normal"
        } else if (this.style == 1) {
            styleName = "Italic"
        } else {
            styleName = "Invalid"
        }
        builder.append(styleName)
        builder.append(')')
        return builder.toString()
    }

    // Mixes the fields that equals compares, in a fixed order with multiplier 31, so reordering
    // these lines changes every hash value.
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + this.familyName.hashCode()
        result = result * 31 + providerKey.hashCode()
        result = result * 31 + this.weight.a
        result = result * 31 + this.style
        result = result * 31 + this.bestEffort.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleFont) return false
        return this.familyName == other.familyName &&
                this.providerKey == other.providerKey &&
                this.weight == other.weight &&
                this.style == other.style &&
                this.bestEffort == other.bestEffort
    }

}
