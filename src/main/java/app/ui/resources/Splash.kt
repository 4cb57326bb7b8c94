package app.ui.resources

/**
 * What the splash screen shows: an [Animation] (a Lottie raw resource) or an [Image].
 */
interface Splash
