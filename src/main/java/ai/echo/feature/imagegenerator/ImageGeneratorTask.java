/*
 * Deferred no-argument callback that, when invoked, calls
 * ImageGeneratorSheet.runOrRequestRecordAudioPermission with the model, scope, lifecycle owner,
 * navigator, state and callback captured at construction.
 */
package ai.echo.feature.imagegenerator;

import androidx.compose.runtime.c1_2;

public final class ImageGeneratorTask implements di.a_2 {
    public final int kind;
    public final di.a_2 callback;
    public final o8.b_2 model;
    public final kotlinx.coroutines.c0_2 scope;
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final f.a_2 navigator;
    public final c1_2 state;

    /**
     * Every collaborator is stored as given and none is checked for null here, so a null only
     * surfaces when the permission helper uses it.
     */
    public ImageGeneratorTask(di.a_2 callback, o8.b_2 model, kotlinx.coroutines.c0_2 scope, androidx.lifecycle.t_2 lifecycleOwner, f.a_2 navigator, c1_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.model = model;
        this.scope = scope;
        this.lifecycleOwner = lifecycleOwner;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call with identical arguments, so the value of kind
        // does not change what happens.
        switch (kind) {
            case 0:
                ImageGeneratorSheet.runOrRequestRecordAudioPermission(model, scope, lifecycleOwner, navigator, state, callback);
                return kotlin.Unit.INSTANCE;
            default:
                ImageGeneratorSheet.runOrRequestRecordAudioPermission(model, scope, lifecycleOwner, navigator, state, callback);
                return kotlin.Unit.INSTANCE;
        }
    }
}
