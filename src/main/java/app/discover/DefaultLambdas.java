package app.discover;

import androidx.compose.runtime.internal.a_2;

/**
 * Holder for one shared composable lambda; building it once in the static block keeps every caller
 * on the same instance.
 */
public abstract class DefaultLambdas {
    public static final a_2 lambda;

    static {
        // The first lambda is created but never stored.
        AppBarContent emptyA = AppBarContent.EmptyA;
        // This instance is built but not kept, so only the key and content given on the next line
        // are reachable through lambda.
        new a_2(1330641465, emptyA, false);
        AppBarContent emptyB = AppBarContent.EmptyB;
        lambda = new a_2(-1424372951, emptyB, false);
    }
}
