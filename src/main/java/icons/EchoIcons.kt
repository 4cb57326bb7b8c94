package icons

/**
 * The app's own icons, built in code. Each icon is an extension property on this object (like
 * Material's Icons), declared beside its drawing code, e.g. EchoIcons.Help.
 */
object EchoIcons
