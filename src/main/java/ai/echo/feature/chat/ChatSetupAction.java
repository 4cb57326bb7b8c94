/*
 * Deferred action that calls ChatBottomSheetContent.runOrRequestRecordAudioPermission with
 * onComplete. It also passes the repository, the scope, the lifecycle owner, the AnalyticsClient
 * stored as launcher and the permission state.
 */
package ai.echo.feature.chat;

import androidx.compose.runtime.c1_2;

import base.Unit;

import functions.Function0;

import permissions.PermissionRepository;

import tracking.AnalyticsClient;

public final class ChatSetupAction implements Function0 {
    public final int actionType;
    public final Function0 onComplete;
    public final PermissionRepository repository;
    public final kotlinx.coroutines.c0_2 scope;
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final AnalyticsClient launcher;
    public final c1_2 permissionState;

    public ChatSetupAction(Function0 onComplete, PermissionRepository repository, kotlinx.coroutines.c0_2 scope, androidx.lifecycle.t_2 lifecycleOwner, AnalyticsClient launcher, c1_2 permissionState, int actionType) {
        this.actionType = actionType;
        this.onComplete = onComplete;
        this.repository = repository;
        this.scope = scope;
        this.lifecycleOwner = lifecycleOwner;
        this.launcher = launcher;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so actionType does not change the behaviour; any
        // value, including ones other than 0, gives the same result.
        switch (actionType) {
            case 0:
                // The argument order differs from the constructor: onComplete comes first there
                // but last here, and actionType, last there, is not passed.
                ChatBottomSheetContent.runOrRequestRecordAudioPermission(repository, scope, lifecycleOwner, launcher, permissionState, onComplete);
                return Unit.INSTANCE;
            default:
                ChatBottomSheetContent.runOrRequestRecordAudioPermission(repository, scope, lifecycleOwner, launcher, permissionState, onComplete);
                return Unit.INSTANCE;
        }
    }
}
