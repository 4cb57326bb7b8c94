/*
 * Provides three Compose content bodies from one class, chosen by the id each instance is built
 * with. invoke receives a composer and an integer flag word, then either calls the composer's N()
 * or emits its content, and always returns Unit. Id 1 nests AppComposables.rootContent, which
 * wraps id 0.
 */
package ai.echo.app;

import androidx.compose.runtime.j_2;

import ba.g;

import di.n;

import kotlin.Unit;

public final class AppComposableLambda implements n {
    public static final AppComposableLambda ROOT_INSTANCE = new AppComposableLambda(0);
    public static final AppComposableLambda INSTANCE = new AppComposableLambda(1);
    public static final AppComposableLambda PREVIEW_INSTANCE = new AppComposableLambda(2);
    public final int id;

    public AppComposableLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                j_2 composer = (j_2) obj;
                // Example: flags 6 give 6 & 3 = 2, so if A() returns true, N() is called and
                // nothing is emitted; flags 7 give 3, so the content is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.n) composer).A()) {
                    ((androidx.compose.runtime.n) composer).N();
                } else {
                    a.a_2.b(0, composer);
                }
                return Unit.INSTANCE;
            case 1:
                j_2 composer2 = (j_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.n) composer2).A()) {
                    ((androidx.compose.runtime.n) composer2).N();
                } else {
                    g.b(false, null, AppComposables.rootContent, composer2, 384, 3);
                }
                return Unit.INSTANCE;
            // Every id other than 0 and 1 lands here, including PREVIEW_INSTANCE with id 2.
            default:
                j_2 composer3 = (j_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.n) composer3).A()) {
                    ((androidx.compose.runtime.n) composer3).N();
                } else {
                    androidx.compose.runtime.internal.a_2 content = AppComposables.rootContent;
                    o0.a_2.a(6, composer3);
                }
                return Unit.INSTANCE;
        }
    }
}
