// Not a library: the minifier's name a_2 for the app's navigator, the object the screens read from
// LocalSupportNavigator (support.SupportNavigator): the paywall router hands it on to
// DiscoverLambdas case 4, and the attachment screen's share footer formats a() in with the
// one-link URL, so a() is the app's name.
package p0

typealias a_2 = support.SupportNavigator

/** The app's name */
fun a_2.a(): String = appName()
