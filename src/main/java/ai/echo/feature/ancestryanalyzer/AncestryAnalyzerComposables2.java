/*
 * Holds two static a_2 wrappers, created once at class load, around
 * AncestryAnalyzerComposables.snackbarLambda and unknownErrorLambda, each with its own fixed
 * integer key and a false flag.
 */
package ai.echo.feature.ancestryanalyzer;

public abstract class AncestryAnalyzerComposables2 {
    public static final androidx.compose.runtime.internal.a_2 primaryContent;
    public static final androidx.compose.runtime.internal.a_2 secondaryContent;

    static {
        primaryContent = new androidx.compose.runtime.internal.a_2(1909625010, AncestryAnalyzerComposables.snackbarLambda, false);
        secondaryContent = new androidx.compose.runtime.internal.a_2(1407433072, AncestryAnalyzerComposables.unknownErrorLambda, false);
    }
}
