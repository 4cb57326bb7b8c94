// Not a library: the minifier's name l_2 for the pointer-interop file of Compose UI; g hands on to
// pointerInteropFilter with the touch callback that the decompiled code passes.
package androidx.compose.ui.input.pointer;

import android.view.MotionEvent;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    /** pointerInteropFilter(onTouchEvent) with no request-disallow-intercept handle */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier g(Modifier modifier, Function1<Object, Object> onTouchEvent) {
        return PointerInteropFilter_androidKt.pointerInteropFilter(modifier, null, (Function1<? super MotionEvent, Boolean>) (Function1) onTouchEvent);
    }
}
