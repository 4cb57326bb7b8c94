/*
 * Holds two static a_2 instances, one built around HomeEmptyState.EMPTY_STATE and one around
 * HomeEmptyState.LIST, each with its own fixed integer key.
 */
package ai.echo.feature.home;

public abstract class HomeComposables {
    public static final androidx.compose.runtime.internal.a_2 EmptyStateContent = new androidx.compose.runtime.internal.a_2(-1566122042, HomeEmptyState.EMPTY_STATE, false);
    public static final androidx.compose.runtime.internal.a_2 ListContent = new androidx.compose.runtime.internal.a_2(448530709, HomeEmptyState.LIST, false);
}
