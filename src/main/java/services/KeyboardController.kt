package services

/**
 * The app's clipboard service, as screens receive it: [app.platform.ClipboardHelper] is the one
 * that copies text.
 */
interface KeyboardController
