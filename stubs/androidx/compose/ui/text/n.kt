// Not a library: the minifier's name n for Compose's LinkAnnotation.Url.
package androidx.compose.ui.text

typealias n = LinkAnnotation.Url
