/*
 * Reports the answer to a permission request as an analytics event, sending the granted flag as
 * the text "true" or "false" under the key result, with an empty extra map. Id 0 sends
 * pushPermAnswer; id 1 and every other id send micPermAnswer.
 */
package ai.echo.app.util;

import ai.echo.core.data.analytics.Analytics;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements Function1<Boolean, Unit> {
    public final int id;
    public final Analytics analytics;

    public PermissionResultCallback(Analytics analytics, int id) {
        this.id = id;
        this.analytics = analytics;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Unboxing throws NullPointerException if the callback is invoked with a null Boolean.
        boolean booleanValue = (Boolean) obj;
        switch (this.id) {
            case 0:
                this.analytics.track("pushPermAnswer", new Pair[]{new Pair<>("result", String.valueOf(booleanValue))}, kotlin.collections.MapsKt.emptyMap());
                return Unit.INSTANCE;
            case 1:
                this.analytics.track("micPermAnswer", new Pair[]{new Pair<>("result", String.valueOf(booleanValue))}, kotlin.collections.MapsKt.emptyMap());
                return Unit.INSTANCE;
            default:
                this.analytics.track("micPermAnswer", new Pair[]{new Pair<>("result", String.valueOf(booleanValue))}, kotlin.collections.MapsKt.emptyMap());
                return Unit.INSTANCE;
        }
    }
}
