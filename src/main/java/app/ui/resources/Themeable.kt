package app.ui.resources

/** A drawable for each theme: the app's Themeable holding drawable resource ids. */
typealias Themeable = app.chat.model.Themeable<Int>

/** Pairs the [light] and [dark] theme's drawables (the model class takes dark first). */
fun Themeable(light: Int, dark: Int): Themeable = app.chat.model.Themeable(dark, light)
