/*
 * Receives values from a flow and records each one as a single analytics user property through the
 * repository's analytics object. The constructor's type chooses the property name. Types 0, 1 and
 * 2 expect a Number and store its int value. Any other type expects a String and stores it under
 * "configName".
 */
package ai.echo.core.data.analytics;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector<Object> {
    public final int type;
    public final AnalyticsRepositoryImpl repository;

    public EventCollector(AnalyticsRepositoryImpl analyticsRepositoryImpl, int i) {
        this.type = i;
        this.repository = analyticsRepositoryImpl;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        // For example, a collector built with type 2 that receives 5 calls setUserProperties with
        // the single pair ("totalMessageSent", 5). A value of the wrong class throws
        // ClassCastException at the cast.
        switch (this.type) {
            case 0: {
                Pair[] pairs = new Pair[1];
                // intValue truncates non-integer numbers, so 3.7 is stored as 3.
                int intValue = ((Number) obj).intValue();
                Analytics analytics = this.repository.analytics;
                Integer integer = new Integer(intValue);
                pairs[0] = new Pair<>("totalConversationStart", integer);
                analytics.setUserProperties(pairs);
                // Each case returns Unit at once, so emit never reports a suspension to the flow.
                return Unit.INSTANCE;
            }
            case 1: {
                Pair[] pairs = new Pair[1];
                int intValue = ((Number) obj).intValue();
                Analytics analytics = this.repository.analytics;
                Integer integer = new Integer(intValue);
                pairs[0] = new Pair<>("activeConversationCnt", integer);
                analytics.setUserProperties(pairs);
                return Unit.INSTANCE;
            }
            case 2: {
                Pair[] pairs = new Pair[1];
                int intValue = ((Number) obj).intValue();
                Analytics analytics = this.repository.analytics;
                Integer integer = new Integer(intValue);
                pairs[0] = new Pair<>("totalMessageSent", integer);
                analytics.setUserProperties(pairs);
                return Unit.INSTANCE;
            }
            default: {
                Pair[] pairs = new Pair[1];
                String str = (String) obj;
                Analytics analytics = this.repository.analytics;
                pairs[0] = new Pair<>("configName", str);
                analytics.setUserProperties(pairs);
                return Unit.INSTANCE;
            }
        }
    }
}
