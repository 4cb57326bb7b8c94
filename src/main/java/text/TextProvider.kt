/*
 * A fun interface, so a lambda returning the name can implement it.
 */
package text

/**
 * The app's name as the screens show it: under the splash logo, and in the vision paywall's and the
 * share footer's texts. The app's content provides it (LocalTextProvider).
 */
fun interface TextProvider {
    fun text(): String
}
