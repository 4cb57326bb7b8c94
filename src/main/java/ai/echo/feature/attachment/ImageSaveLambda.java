/*
 * Restart lambda for ImageSaveMessageEffect: it keeps the save state and message callback, and
 * each call with a composer and an Integer runs the effect again with them.
 */
package ai.echo.feature.attachment;

import androidx.compose.runtime.v_2;

import qh.Unit;

import di.Function1;
import di.Function2;

public final class ImageSaveLambda implements Function2 {
    public final ImageSaveState state;
    public final Function1 callback;

    public ImageSaveLambda(ImageSaveState imageSaveState, Function1 function1, int changed) {
        this.state = imageSaveState;
        this.callback = function1;
    }

    @Override // di.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1 = this.callback;
        ImageSaveState imageSaveState = this.state;
        // The first argument must be the composer and the second an Integer, otherwise these casts
        // throw.
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        AttachmentRouteKt.ImageSaveMessageEffect(imageSaveState, function1, composer, v_2.d0(1));
        return Unit.INSTANCE;
    }
}
