/*
 * Lets Java read theme colours as packed Long values and reach the theme's composition locals.
 * Each reader casts its untyped scheme argument to EchoColorScheme, so passing anything else
 * throws ClassCastException. It then returns Color.value, the packed unsigned value, as a Long
 * with the same bits.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The theme as Java code reads it. A Kotlin Color property's getter has a mangled name that Java
 * cannot call, so each colour of an [EchoColorScheme] is read here as its packed value; [scheme]
 * is the value a Java caller consumed from [LocalDefaultColorScheme].
 */
object EchoColorsJava {
    /** The colour scheme's composition local (EchoColorSchemeDefaults.LocalDefaultColorScheme). */
    @JvmField
    val LocalDefaultColorScheme: ProvidableCompositionLocal<EchoColorScheme> = EchoColorSchemeDefaults.LocalDefaultColorScheme

    /** The typography's composition local (EchoFonts.LocalEchoFontFamily). */
    @JvmField
    val LocalEchoFontFamily: ProvidableCompositionLocal<EchoTypography> = EchoFonts.LocalEchoFontFamily

    /**
     * The Long is the colour's packed form, not an ARGB int, so it has to be read back as a packed
     * Color.
     */
    @JvmStatic
    fun background(scheme: Any?): Long = (scheme as EchoColorScheme).background.value.toLong()

    @JvmStatic
    fun surface(scheme: Any?): Long = (scheme as EchoColorScheme).surface.value.toLong()

    @JvmStatic
    fun primary(scheme: Any?): Long = (scheme as EchoColorScheme).primary.value.toLong()

    @JvmStatic
    fun onPrimary(scheme: Any?): Long = (scheme as EchoColorScheme).onPrimary.value.toLong()

    /** [EchoColorScheme.primaryAt] */
    @JvmStatic
    fun primaryAt(scheme: Any?, alpha: Double): Long = (scheme as EchoColorScheme).primaryAt(alpha).value.toLong()

    /** [EchoColorScheme.onPrimaryAt] */
    @JvmStatic
    fun onPrimaryAt(scheme: Any?, alpha: Double): Long = (scheme as EchoColorScheme).onPrimaryAt(alpha).value.toLong()
}
