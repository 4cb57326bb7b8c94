// A window root of a capture screenshot (viewdata/HideConfig.kt) under the package that
// LegacyScreenshotConfig imports.
package masking

/**
 * Same type as viewdata.HideConfig, so values pass between the two names without conversion.
 */
typealias HideConfig = viewdata.HideConfig
