// Not a library: the minifier's name g2_2 for UriHandler.
package androidx.compose.ui.platform

typealias g2_2 = UriHandler
