// Not a library: the minifier's name s for Compose's FontVariation.Setting.
package androidx.compose.ui.text.font

typealias s = FontVariation.Setting
