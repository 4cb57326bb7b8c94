// Not a library: the minifier's name a_2 for Compose's BaselineShift (built as a_2(multiplier)).
package androidx.compose.ui.text.style

typealias a_2 = BaselineShift
