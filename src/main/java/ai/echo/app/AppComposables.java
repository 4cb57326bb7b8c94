/*
 * Builds three static content holders at class load, each wrapping a shared AppComposableLambda
 * instance with a fixed integer key and false. The lambda's id 1 and default bodies read
 * rootContent back only when invoked, after this block has run.
 */
package ai.echo.app;

public abstract class AppComposables {
    public static final androidx.compose.runtime.internal.a_2 previewContent;
    public static final androidx.compose.runtime.internal.a_2 rootContent;
    public static final androidx.compose.runtime.internal.a_2 scaffoldContent;

    static {
        AppComposableLambda appComposableLambda = AppComposableLambda.ROOT_INSTANCE;
        rootContent = new androidx.compose.runtime.internal.a_2(-754530200, appComposableLambda, false);
        AppComposableLambda appComposableLambda2 = AppComposableLambda.INSTANCE;
        scaffoldContent = new androidx.compose.runtime.internal.a_2(1465932465, appComposableLambda2, false);
        AppComposableLambda appComposableLambda3 = AppComposableLambda.PREVIEW_INSTANCE;
        previewContent = new androidx.compose.runtime.internal.a_2(-1962327830, appComposableLambda3, false);
    }
}
