/*
 * Builds, once in a static initializer, an int array sized to the ImageSaveState constants, for
 * use in switch statements.
 */
package ai.echo.feature.chat;

import ai.echo.feature.chat.data.ImageSaveState;

// Ordinal lookup table for switches over ImageSaveState
public abstract class ImageSaveStateMap {
    public static final int[] $SwitchMap$ai$echo$feature$chat$data$ImageSaveState;

    static {
        // Writing index 2 needs at least three enum constants; with fewer, the store throws
        // outside the NoSuchFieldError catches.
        int[] ordinals = new int[ImageSaveState.values().length];
        try {
            ImageSaveState state = ImageSaveState.IN_PROGRESS;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ImageSaveState state = ImageSaveState.IN_PROGRESS;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$echo$feature$chat$data$ImageSaveState = ordinals;
    }
}
