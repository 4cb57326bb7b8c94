/*
 * Rating choices and image-save taps share one callable type. Each public constructor fixes `kind`
 * and puts its arguments into the seven untyped slots in its own order. `invoke` picks a branch by
 * `kind` and casts the slots back to the types that constructor put there. A slot read under the
 * wrong kind, or a `value` of the wrong type, ends in a `ClassCastException`.
 */
package ai.echo.feature.imagegenerator

import ai.echo.config.EchoAppConfig as AppConfig
import android.os.Build
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import app.chat.model.Attachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted

/**
 * Shared click callback: kind 0 saves a tapped image (asking for the storage
 * permission first on older Android versions), kind 1 handles a chosen rating.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class ImageGeneratorClickHandler private constructor(
    private val kind: Int,
    private val subject: Any,
    private val scope: CoroutineScope,
    private val target: Any,
    private val state: Any,
    private val holder: Any,
    private val extra: Any,
) : (Any?) -> Unit {

    /**
     * Rating form, kind 1. `subject` is the dismiss callback, `target` the `UriHandler`, `state`
     * the app config, `holder` the snackbar host and `extra` the message.
     */
    constructor(
        onDismiss: () -> Unit,
        scope: CoroutineScope,
        uriHandler: UriHandler,
        appConfig: AppConfig,
        snackbarHostState: SnackbarHostState,
        message: String,
    ) : this(1, onDismiss, scope, uriHandler, appConfig, snackbarHostState, message)

    /**
     * Save form, kind 0. `holder` receives `awaitingPermission` and `extra` the lifecycle owner,
     * the reverse of their parameter order, and `invoke`'s casts rely on exactly this placement.
     */
    constructor(
        permission: PermissionState,
        scope: CoroutineScope,
        viewModel: ImageGeneratorViewModel,
        selectedImage: MutableState<Attachment?>,
        lifecycleOwner: LifecycleOwner,
        awaitingPermission: MutableState<Boolean>,
    ) : this(0, permission, scope, viewModel, selectedImage, awaitingPermission, lifecycleOwner)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val image = value as Attachment
                val permission = subject as PermissionState

                // Only below API level 29 without a granted permission is the request shown; every
                // other case saves at once through the view model.
                if (Build.VERSION.SDK_INT < 29 &&
                    !permission.status.isGranted
                ) {
                    @Suppress("UNCHECKED_CAST")
                    val selectedImage = state as MutableState<Attachment?>
                    // The tapped image is kept in shared state, since the permission request is
                    // launched and returns before the user has answered.
                    selectedImage.value = image

                    permission.launchPermissionRequest()

                    val lifecycleOwner = extra as LifecycleOwner
                    @Suppress("UNCHECKED_CAST")
                    val awaitingPermission = holder as MutableState<Boolean>
                    // `withResumed` suspends until the lifecycle is at least RESUMED, so the flag
                    // is raised only once the screen is back in front after the request.
                    scope.launch {
                        lifecycleOwner.lifecycle.withResumed { awaitingPermission.value = true }
                    }
                } else {
                    (target as ImageGeneratorViewModel).onSaveImage(image)
                }
            }

            else -> {
                // In this branch `value` must be an `Int` rating.
                val rating = value as Int

                @Suppress("UNCHECKED_CAST")
                (subject as () -> Unit).invoke()

                val snackbarHostState = holder as SnackbarHostState
                val message = extra as String
                // `showSnackbar` suspends until the snackbar goes away, so it runs in its own
                // coroutine and the store link below is not held up.
                scope.launch {
                    snackbarHostState.showSnackbar(message)
                }

                // Only a rating of exactly 5 opens the store URL; a 4, for example, only dismisses
                // and shows the message.
                if (rating == 5) {
                    val storeUrl = (state as AppConfig).storeUrl
                    (target as UriHandler).openUri(storeUrl)
                }
            }
        }
    }
}
