// Not a library: the minifier's name d_2 for the app's context holder that the permission dialogs'
// open-settings action reads (ai.echo.core.imageutil.internal.DeviceController, its context the
// dialog's Activity context; see OpenAppSettingsAction).
package p0

typealias d_2 = ai.echo.core.imageutil.internal.DeviceController
