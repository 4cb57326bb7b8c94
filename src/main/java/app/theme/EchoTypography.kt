/*
 * Defines the app's fixed set of text styles, each pairing a size in sp with a weight, and serves
 * as the value LocalEchoFontFamily falls back to. Every style gets its own family from
 * EchoFonts.createFontFamily, so building one instance creates 26 families and makes 468
 * ProviderFonts.create calls. It is not a data class, so equals, hashCode and toString are written
 * out over the same 26 properties. Equality reaches into each TextStyle, including its font
 * family, so two instances compare equal only if their separately built families do.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Takes no constructor parameters, so every instance has the same sizes and weights; only the font
 * families are built anew.
 */
class EchoTypography {
    @JvmField
    val titleBold24 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val titleBold20 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val titleBold18 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    /**
     * SemiBold is weight 600, so this 16 sp style uses the W600 upright entry.
     */
    @JvmField
    val subtitleSemiBold16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())
    /**
     * Medium is weight 500, so the three subtitleMedium styles differ only in size: 16, 14 and 12
     * sp.
     */
    @JvmField
    val subtitleMedium16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val subtitleMedium14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val subtitleMedium12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = EchoFonts.createFontFamily())
    /**
     * Normal is weight 400, so the bodyRegular styles use the W400 upright entry and step down
     * through 16, 14, 12 and 10 sp.
     */
    @JvmField
    val bodyRegular16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = EchoFonts.createFontFamily())
    /**
     * Light is weight 300, so the light body styles use the W300 upright entry.
     */
    @JvmField
    val bodyLight16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Light, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val bodyRegular14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val bodyLight14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Light, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val bodyLight12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Light, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val bodyRegular12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val bodyRegular10 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = EchoFonts.createFontFamily())
    /**
     * Has the same size and weight as buttonBold14. The two are separate objects, so changing one
     * leaves the other as it is.
     */
    @JvmField
    val labelBold14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val labelBold12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    /**
     * At 9 sp, this style and labelSemiBold9 are the smallest in the set.
     */
    @JvmField
    val labelBold9 = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val labelSemiBold12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())
    /**
     * Set the same as subtitleMedium12, just as labelSemiBold12 matches buttonSemiBold12.
     */
    @JvmField
    val labelMedium12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val labelSemiBold10 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val labelSemiBold9 = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())
    /**
     * The largest button style: Bold at 16 sp, on the W700 upright entry.
     */
    @JvmField
    val buttonBold16 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val buttonBold14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val buttonSemiBold14 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())
    @JvmField
    val buttonSemiBold12 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())
    /**
     * Matches labelSemiBold10 in size and weight.
     */
    @JvmField
    val buttonSemiBold10 = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = EchoFonts.createFontFamily())

    /**
     * Combines the 26 style hashes with the multiply-by-31 step in declaration order, the same
     * fields that equals checks, and Int overflow wraps. TextStyle hashing covers its font family,
     * so the result also depends on how the ProviderFonts fonts hash.
     */
    override fun hashCode(): Int {
        var result = titleBold24.hashCode()
        result = (result * 31) + titleBold20.hashCode()
        result = (result * 31) + titleBold18.hashCode()
        result = (result * 31) + subtitleSemiBold16.hashCode()
        result = (result * 31) + subtitleMedium16.hashCode()
        result = (result * 31) + subtitleMedium14.hashCode()
        result = (result * 31) + subtitleMedium12.hashCode()
        result = (result * 31) + bodyRegular16.hashCode()
        result = (result * 31) + bodyLight16.hashCode()
        result = (result * 31) + bodyRegular14.hashCode()
        result = (result * 31) + bodyLight14.hashCode()
        result = (result * 31) + bodyLight12.hashCode()
        result = (result * 31) + bodyRegular12.hashCode()
        result = (result * 31) + bodyRegular10.hashCode()
        result = (result * 31) + labelBold14.hashCode()
        result = (result * 31) + labelBold12.hashCode()
        result = (result * 31) + labelBold9.hashCode()
        result = (result * 31) + labelSemiBold12.hashCode()
        result = (result * 31) + labelMedium12.hashCode()
        result = (result * 31) + labelSemiBold10.hashCode()
        result = (result * 31) + labelSemiBold9.hashCode()
        result = (result * 31) + buttonBold16.hashCode()
        result = (result * 31) + buttonBold14.hashCode()
        result = (result * 31) + buttonSemiBold14.hashCode()
        result = (result * 31) + buttonSemiBold12.hashCode()
        result = (result * 31) + buttonSemiBold10.hashCode()
        return result
    }

    /**
     * Prints every style by name using TextStyle's own text form, so each entry includes its font
     * family and the output runs long.
     */
    override fun toString(): String {
        return "EchoTypography(titleBold24=$titleBold24, titleBold20=$titleBold20, titleBold18=$titleBold18, subtitleSemiBold16=$subtitleSemiBold16, subtitleMedium16=$subtitleMedium16, subtitleMedium14=$subtitleMedium14, subtitleMedium12=$subtitleMedium12, bodyRegular16=$bodyRegular16, bodyLight16=$bodyLight16, bodyRegular14=$bodyRegular14, bodyLight14=$bodyLight14, bodyLight12=$bodyLight12, bodyRegular12=$bodyRegular12, bodyRegular10=$bodyRegular10, labelBold14=$labelBold14, labelBold12=$labelBold12, labelBold9=$labelBold9, labelSemiBold12=$labelSemiBold12, labelMedium12=$labelMedium12, labelSemiBold10=$labelSemiBold10, labelSemiBold9=$labelSemiBold9, buttonBold16=$buttonBold16, buttonBold14=$buttonBold14, buttonSemiBold14=$buttonSemiBold14, buttonSemiBold12=$buttonSemiBold12, buttonSemiBold10=$buttonSemiBold10)"
    }

    /**
     * Identity is checked first, so an instance always equals itself. Otherwise the method returns
     * false at the first differing style, checked in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EchoTypography) return false
        if (titleBold24 != other.titleBold24) return false
        if (titleBold20 != other.titleBold20) return false
        if (titleBold18 != other.titleBold18) return false
        if (subtitleSemiBold16 != other.subtitleSemiBold16) return false
        if (subtitleMedium16 != other.subtitleMedium16) return false
        if (subtitleMedium14 != other.subtitleMedium14) return false
        if (subtitleMedium12 != other.subtitleMedium12) return false
        if (bodyRegular16 != other.bodyRegular16) return false
        if (bodyLight16 != other.bodyLight16) return false
        if (bodyRegular14 != other.bodyRegular14) return false
        if (bodyLight14 != other.bodyLight14) return false
        if (bodyLight12 != other.bodyLight12) return false
        if (bodyRegular12 != other.bodyRegular12) return false
        if (bodyRegular10 != other.bodyRegular10) return false
        if (labelBold14 != other.labelBold14) return false
        if (labelBold12 != other.labelBold12) return false
        if (labelBold9 != other.labelBold9) return false
        if (labelSemiBold12 != other.labelSemiBold12) return false
        if (labelMedium12 != other.labelMedium12) return false
        if (labelSemiBold10 != other.labelSemiBold10) return false
        if (labelSemiBold9 != other.labelSemiBold9) return false
        if (buttonBold16 != other.buttonBold16) return false
        if (buttonBold14 != other.buttonBold14) return false
        if (buttonSemiBold14 != other.buttonSemiBold14) return false
        if (buttonSemiBold12 != other.buttonSemiBold12) return false
        if (buttonSemiBold10 != other.buttonSemiBold10) return false
        return true
    }
}
