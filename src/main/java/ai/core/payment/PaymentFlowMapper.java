/*
 * Builds Flow wrappers that route every value of an upstream flow through one of twenty-nine
 * collector adapters, picked by an integer kind set at construction. Calling collect creates a
 * fresh adapter around the downstream collector, hands it to the upstream flow, and then converts
 * the upstream's return value for the coroutine protocol: the suspension marker is passed through,
 * anything else becomes Unit. The adapters are drawn from many unrelated feature and library
 * packages, so one class serves many separate pipelines. Nothing is shared between collect calls
 * beyond the two final fields.
 */
package ai.core.payment;

import ai.echo.core.data.analytics.ConfigFilterFlow;
import ai.echo.core.data.specialoffer.SpecialOfferMapCollector;
import ai.echo.feature.ancestryanalyzer.FlagMappingCollector;
import ai.echo.feature.chat.BooleanFlowMapper;
import ai.echo.feature.chat.ChatStateCollector;
import ai.echo.feature.chat.PreferenceFlowMapper;
import ai.echo.feature.chat.PreferenceStateCollector;
import ai.echo.feature.discover.BooleanFieldCollector;
import ai.echo.feature.discover.FindChatbotCollector;
import ai.echo.feature.discoversection.ChatbotStateCollector;
import ai.echo.feature.favorites.FavoritesMapCollector;
import ai.echo.feature.history.HistoryPinCollector;
import ai.echo.feature.home.BooleanValueCollector;
import ai.echo.feature.onboarding.IsUserProCollector;
import ai.echo.feature.settings.BooleanMapCollector;
import com.elvalia.acquisitionlib.MappedAcquisitionCollector;
import com.elvalia.payboxlib.controller.purchase.inapp.VerifyRequestCollector;
import com.elvalia.payboxlib.controller.purchase.subs.VerifyResultCollector;
import com.elvalia.web2applib.NonEmptyIdFilterCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import net.elvalia.analyticslib.eventbox.internal.session.SessionCountCollector;
import net.elvalia.analyticslib.eventbox.internal.user.InitialUserIdCollector;
import net.elvalia.analyticslib.eventbox.internal.user.InitialUserIdSetupCollector;
import net.elvalia.analyticslib.eventbox.internal.user.UserIdMappingCollector;
import net.elvalia.analyticslib.eventbox.internal.user.UserIdMigratedCollector;
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesCollector;
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesDecodingCollector;

public final class PaymentFlowMapper<T> implements Flow<T> {
    /**
     * Selects the adapter; only 0 to 27 have their own case, and every other value, negative or
     * larger, uses the default branch.
     */
    public final int kind;
    /**
     * The source flow; it is collected anew on each collect call, and this class adds no buffering
     * or caching of its values.
     */
    public final Flow upstream;

    /**
     * Neither argument is checked: a null flow fails only when collect runs, and an unknown kind
     * is not rejected but maps to the default adapter.
     */
    public PaymentFlowMapper(Flow flowAdapter, int kind) {
        this.kind = kind;
        this.upstream = flowAdapter;
    }

    // Wraps the collector in the adapter selected by kind
    @Override
    public Object collect(FlowCollector collector, Continuation cont) {
        // One variable reused by every branch to hold the suspension marker; each case assigns it
        // before comparing, so no branch reads a value left by another.
        CoroutineSingletons coroutineSingletons;
        // The type parameter T is not enforced here because the collector and flow are raw, so
        // agreement between upstream items, adapter and downstream collector depends on how the
        // creator pairs kind with flow.
        switch (this.kind) {
            case 0:
                // Kind 0's adapter is resolved from this same package, as it has no import.
                Object obj1 = this.upstream.collect(new ProKeyCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Identity comparison works because the suspension marker is a singleton enum
                // constant; returning it tells the caller collection paused and will resume
                // through cont.
                if (obj1 == coroutineSingletons) {
                    return obj1;
                }
                // Reached once upstream collection has finished without suspending; Unit is the
                // normal result of a suspending function that returns nothing.
                return Unit.INSTANCE;
            case 1:
                // Despite its flow-style name, kind 1's analytics data adapter is used here as a
                // collector wrapping the downstream one.
                Object obj2 = this.upstream.collect(new ConfigFilterFlow(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj2 == coroutineSingletons) {
                    return obj2;
                }
                return Unit.INSTANCE;
            case 2:
                Object obj3 = this.upstream.collect(new SpecialOfferMapCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj3 == coroutineSingletons) {
                    return obj3;
                }
                return Unit.INSTANCE;
            case 3:
                // Kinds 3 through 17 all use adapters from application feature packages, grouped
                // by feature in ascending kind order.
                Object obj4 = this.upstream.collect(new FlagMappingCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj4 == coroutineSingletons) {
                    return obj4;
                }
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 to 7 share the chat feature package; kind 7's PreferenceFlowMapper is
                // the chat one and is distinct from kind 14's.
                Object obj5 = this.upstream.collect(new ChatStateCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj5 == coroutineSingletons) {
                    return obj5;
                }
                return Unit.INSTANCE;
            case 5:
                Object obj6 = this.upstream.collect(new PreferenceStateCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj6 == coroutineSingletons) {
                    return obj6;
                }
                return Unit.INSTANCE;
            case 6:
                Object obj7 = this.upstream.collect(new BooleanFlowMapper(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj7 == coroutineSingletons) {
                    return obj7;
                }
                return Unit.INSTANCE;
            case 7:
                Object obj8 = this.upstream.collect(new PreferenceFlowMapper(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj8 == coroutineSingletons) {
                    return obj8;
                }
                return Unit.INSTANCE;
            case 8:
                Object obj9 = this.upstream.collect(new FindChatbotCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj9 == coroutineSingletons) {
                    return obj9;
                }
                return Unit.INSTANCE;
            case 9:
                // Kinds 8 and 9 both come from the discover feature, while kind 10 comes from the
                // separate discoversection package.
                Object obj10 = this.upstream.collect(new BooleanFieldCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj10 == coroutineSingletons) {
                    return obj10;
                }
                return Unit.INSTANCE;
            case 10:
                Object obj11 = this.upstream.collect(new ChatbotStateCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj11 == coroutineSingletons) {
                    return obj11;
                }
                return Unit.INSTANCE;
            case 11:
                Object obj12 = this.upstream.collect(new FavoritesMapCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj12 == coroutineSingletons) {
                    return obj12;
                }
                return Unit.INSTANCE;
            case 12:
                Object obj13 = this.upstream.collect(new HistoryPinCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj13 == coroutineSingletons) {
                    return obj13;
                }
                return Unit.INSTANCE;
            case 13:
                Object obj14 = this.upstream.collect(new BooleanValueCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj14 == coroutineSingletons) {
                    return obj14;
                }
                return Unit.INSTANCE;
            case 14:
                // Fully qualified because a class with the same simple name is already imported
                // from the chat package for kind 7; dropping the qualifier would quietly select
                // the chat adapter.
                Object obj15 = this.upstream.collect(new ai.echo.feature.home.PreferenceFlowMapper(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj15 == coroutineSingletons) {
                    return obj15;
                }
                return Unit.INSTANCE;
            case 15:
                // Fully qualified for the same reason: the imported BooleanFieldCollector is the
                // discover feature's adapter used by kind 9.
                Object obj16 = this.upstream.collect(new ai.echo.feature.imagegenerator.BooleanFieldCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj16 == coroutineSingletons) {
                    return obj16;
                }
                return Unit.INSTANCE;
            case 16:
                // Kind 16 uses the onboarding feature's adapter and kind 17 the settings
                // feature's.
                Object obj17 = this.upstream.collect(new IsUserProCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj17 == coroutineSingletons) {
                    return obj17;
                }
                return Unit.INSTANCE;
            case 17:
                Object obj18 = this.upstream.collect(new BooleanMapCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj18 == coroutineSingletons) {
                    return obj18;
                }
                return Unit.INSTANCE;
            case 18:
                // Kinds 18 to 21 switch to adapters from library packages: acquisitionlib, the
                // payboxlib purchase controller and web2applib.
                Object obj19 = this.upstream.collect(new MappedAcquisitionCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj19 == coroutineSingletons) {
                    return obj19;
                }
                return Unit.INSTANCE;
            case 19:
                // Kinds 19 and 20 come from different purchase subpackages, inapp and subs.
                Object obj20 = this.upstream.collect(new VerifyRequestCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj20 == coroutineSingletons) {
                    return obj20;
                }
                return Unit.INSTANCE;
            case 20:
                Object obj21 = this.upstream.collect(new VerifyResultCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj21 == coroutineSingletons) {
                    return obj21;
                }
                return Unit.INSTANCE;
            case 21:
                Object obj22 = this.upstream.collect(new NonEmptyIdFilterCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj22 == coroutineSingletons) {
                    return obj22;
                }
                return Unit.INSTANCE;
            case 22:
                // Kinds 22 to 27 and the default branch all use the analytics library's internal
                // session and user adapters.
                Object obj23 = this.upstream.collect(new SessionCountCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj23 == coroutineSingletons) {
                    return obj23;
                }
                return Unit.INSTANCE;
            case 23:
                Object obj24 = this.upstream.collect(new UserIdMappingCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj24 == coroutineSingletons) {
                    return obj24;
                }
                return Unit.INSTANCE;
            case 24:
                Object obj25 = this.upstream.collect(new UserPropertiesDecodingCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj25 == coroutineSingletons) {
                    return obj25;
                }
                return Unit.INSTANCE;
            case 25:
                Object obj26 = this.upstream.collect(new UserIdMigratedCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj26 == coroutineSingletons) {
                    return obj26;
                }
                return Unit.INSTANCE;
            case 26:
                Object obj27 = this.upstream.collect(new UserPropertiesCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj27 == coroutineSingletons) {
                    return obj27;
                }
                return Unit.INSTANCE;
            case 27:
                Object obj28 = this.upstream.collect(new InitialUserIdCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj28 == coroutineSingletons) {
                    return obj28;
                }
                return Unit.INSTANCE;
            // Any kind not matched above, including 28, negative values and larger numbers, lands
            // here, so an unexpected kind yields this adapter rather than an error.
            default:
                Object obj29 = this.upstream.collect(new InitialUserIdSetupCollector(collector), cont);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (obj29 == coroutineSingletons) {
                    return obj29;
                }
                // Same completion contract as every other branch: Unit after a finish without
                // suspension.
                return Unit.INSTANCE;
        }
    }
}
