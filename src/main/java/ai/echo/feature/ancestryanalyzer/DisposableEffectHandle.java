/*
 * Runs one cleanup action per classId in a(), applied to the single object stored at construction.
 * Cases 0 to 2 stop work on the ancestry, chat and image view models, and 3 to 5 act on
 * androidx.activity.compose objects. Cases 6 and 7 and the default clear a field to null, 8 calls
 * b() repeatedly, 9 calls l(), and 10 and 11 tear down a dialog or a popup. Every case casts
 * $disposableEffect without checking, so the creator must pair each classId with the matching
 * object type.
 */
package ai.echo.feature.ancestryanalyzer;

import ai.echo.feature.chat.ChatViewModel;
import ai.echo.feature.imagegenerator.ImageGeneratorViewModel;

import androidx.compose.foundation.lazy.layout.h0_2;
import androidx.compose.foundation.lazy.layout.l0_2;
import androidx.compose.foundation.lazy.layout.x_2;
import androidx.compose.foundation.text.selection.a0;
import androidx.compose.runtime.i0;
import androidx.compose.ui.platform.y2_2;
import androidx.compose.ui.window.PopupLayout;

import kotlinx.coroutines.j1_2;

public final class DisposableEffectHandle implements i0 {
    /**
     * Selects the case in a(). Any value other than 0 to 11 falls to the default branch.
     */
    public final int classId;
    public final Object $disposableEffect;

    public DisposableEffectHandle(int i, Object disposableEffect) {
        this.classId = i;
        this.$disposableEffect = disposableEffect;
    }

    @Override
    public final void a() {
        switch (this.classId) {
            case 0:
                // Calls a(null) on responseJob only when it is set, then clears the field, so a
                // second cleanup finds null and skips the call.
                AncestryAnalyzerViewModel ancestryAnalyzerViewModel = (AncestryAnalyzerViewModel) this.$disposableEffect;
                j1_2 job = ancestryAnalyzerViewModel.responseJob;
                if (job != null) {
                    job.a(null);
                }
                ancestryAnalyzerViewModel.responseJob = null;
                break;
            case 1:
                ((ChatViewModel) this.$disposableEffect).cancelJobs();
                break;
            case 2:
                ((ImageGeneratorViewModel) this.$disposableEffect).cancelGeneration();
                break;
            case 3:
                // A null launcher leaves result null, which leads to the IllegalStateException
                // below. A non-null launcher has c() called and the case ends normally.
                q1.f_2 launcher = ((androidx.activity.compose.a_2) this.$disposableEffect).a;
                kotlin.Unit result;
                if (launcher != null) {
                    launcher.c();
                    result = kotlin.Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            case 4:
                ((androidx.activity.compose.c_2) this.$disposableEffect).e();
                break;
            case 5:
                ((androidx.activity.compose.i_2) this.$disposableEffect).e();
                break;
            case 6:
                ((x_2) this.$disposableEffect).d = null;
                break;
            case 7:
                ((l0_2) this.$disposableEffect).c = null;
                break;
            case 8:
                h0_2 this_DisposableItemProvider = (h0_2) this.$disposableEffect;
                // The count is read once before the loop, so b() runs exactly that many times. A
                // count of zero means no calls.
                int size = this_DisposableItemProvider.d.g();
                for (int i = 0; i < size; i++) {
                    this_DisposableItemProvider.b();
                }
                break;
            case 9:
                ((a0) this.$disposableEffect).l();
                break;
            case 10:
                androidx.compose.ui.window.l_2 dialog = (androidx.compose.ui.window.l_2) this.$disposableEffect;
                // dismiss() runs first. Then the composition held in c, if any, has a() called, c
                // is set to null, and requestLayout is issued.
                dialog.dismiss();
                androidx.compose.ui.window.i_2 dialogLayout = dialog.s_2;
                y2_2 composition = dialogLayout.c;
                if (composition != null) {
                    composition.a();
                }
                dialogLayout.c = null;
                dialogLayout.requestLayout();
                break;
            case 11:
                PopupLayout popup = (PopupLayout) this.$disposableEffect;
                y2_2 popupComposition = popup.c;
                if (popupComposition != null) {
                    popupComposition.a();
                }
                popup.c = null;
                popup.requestLayout();
                // After the composition is released and cleared, u_2.l receives null for the
                // popup, and removeViewImmediate detaches the popup view through z.
                androidx.lifecycle.u_2.l(popup, null);
                popup.z.removeViewImmediate(popup);
                break;
            default:
                ((o8.a_2) this.$disposableEffect).e = null;
                break;
        }
    }
}
