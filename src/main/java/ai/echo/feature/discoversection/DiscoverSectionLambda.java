/*
 * Holds the captured arguments for one of three composable calls and runs that call when invoked
 * with a composer. The kind value picks the target: 0 renders DiscoverSectionScreen, 1 renders
 * FavoritesScreen, and any other value renders w.v_2.b. The first constructor takes kind from the
 * caller. The second constructor always sets kind 2 and stores chip colors and padding values in
 * the onItemLongClick and onItemMore fields. Fields are cast back to the types the chosen call
 * needs, so a caller must pair each kind with matching argument types.
 */
package ai.echo.feature.discoversection;

import ai.echo.feature.favorites.FavoritesKt;

import androidx.compose.foundation.layout.y0_2;
import androidx.compose.runtime.v_2;

import di.n;

import java.util.List;

import app.chat.model.p_2;

import kotlin.Unit;

import app.discover.u_2;

public final class DiscoverSectionLambda
implements n {
    /**
     * Caller-supplied flags; invoke sets the lowest bit on this value before passing it through
     * v_2.d0.
     */
    public final int changed;
    public final Object content;
    public final androidx.compose.ui.l_2 modifier;
    public final qh.e_2 onItemClick;
    /**
     * Typed Object because it holds a click callback for kinds 0 and 1 but a u_2 chip-color value
     * for kind 2.
     */
    public final Object onItemLongClick;
    /**
     * Holds a callback for kinds 0 and 1, and a y0_2 padding value for kind 2.
     */
    public final Object onItemMore;
    public final di.a_2 onRetry;
    public final Object interactionSource;
    public final int kind;
    public final boolean enabled;

    public DiscoverSectionLambda(Object content, boolean enabled, di.a_2 onRetry, di.k_2 onItemClick, di.k_2 onItemLongClick, di.k_2 onItemMore, androidx.compose.ui.l_2 modifier, f.a_2 interactionSource, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemMore = onItemMore;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2, so invoke always takes the default branch for objects built here.
     */
    public DiscoverSectionLambda(androidx.compose.runtime.internal.a_2 content, di.a_2 onRetry, androidx.compose.runtime.internal.a_2 onItemClick, boolean enabled, u_2 chipColors, y0_2 paddingValues, androidx.compose.foundation.interaction.j_2 interactionSource, androidx.compose.ui.l_2 modifier, int changed) {
        this.kind = 2;
        this.content = content;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
        this.onItemLongClick = chipColors;
        this.onItemMore = paddingValues;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument of invoke is never read; only the composer in the first argument is
        // used.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) object;
                // For example, a stored changed of 6 becomes 7 before v_2.d0 sees it, and a stored
                // 7 stays 7.
                int changedFlags = v_2.d0(this.changed | 1);
                DiscoverSectionRouteKt.DiscoverSectionScreen((p_2) this.content, this.enabled, this.onRetry, (di.k_2) this.onItemClick, (di.k_2) this.onItemLongClick, (di.k_2) this.onItemMore, this.modifier, (f.a_2) this.interactionSource, composer, changedFlags);
                break;
            }
            case 1: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) object;
                int changedFlags = v_2.d0(this.changed | 1);
                // Same argument layout as case 0, except that content is cast to a List instead of
                // a p_2.
                FavoritesKt.FavoritesScreen((List) this.content, this.enabled, this.onRetry, (di.k_2) this.onItemClick, (di.k_2) this.onItemLongClick, (di.k_2) this.onItemMore, this.modifier, (f.a_2) this.interactionSource, composer, changedFlags);
                break;
            }
            // Reached for kind 2 and for any other value besides 0 and 1, so an unexpected kind
            // still casts fields to the kind-2 types.
            default: {
                androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) object;
                int changedFlags = v_2.d0(this.changed | 1);
                w.v_2.b((androidx.compose.runtime.internal.a_2) this.content, this.onRetry, (androidx.compose.runtime.internal.a_2) this.onItemClick, this.enabled, (u_2) this.onItemLongClick, (y0_2) this.onItemMore, (androidx.compose.foundation.interaction.j_2) this.interactionSource, this.modifier, composer, changedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
