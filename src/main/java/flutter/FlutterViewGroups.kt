// The Flutter views found under a window root (flutterfinder) under the package that
// LegacyScreenshotConfig imports.
package flutter

/**
 * An alias only: both names denote one class, so values pass freely between them.
 */
typealias FlutterViewGroups = flutterfinder.FlutterViewGroups
