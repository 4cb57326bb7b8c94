// Not a library: the minifier's name a_2 for the app's text provider (text.TextProvider), the value
// of LocalTextProvider: the splash screen takes it, the paywall router hands it on to
// DiscoverLambdas case 4, and the attachment screen's share footer formats it in; a() is its text().
package p0

typealias a_2 = text.TextProvider

/** TextProvider.text() */
fun a_2.a(): String = text()
