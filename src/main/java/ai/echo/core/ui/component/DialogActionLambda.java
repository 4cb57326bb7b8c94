/*
 * A no-argument action whose three untyped slots are cast differently by variant. Variant 0 runs
 * an optional dismiss callback, hides a dialog state and launches an activity-result request.
 * Variant 1 starts a purchase for the selected value, and variant 2 reports a rating and logs an
 * event. Variants 3 and 4 send a support email: 3 first runs a callback, and 4 first logs an
 * event. Any other variant returns a size Modifier for a loaded image. The typed constructor fixes
 * variant 1, while the generic one lets the caller pair any variant with matching slot contents.
 */
package ai.echo.core.ui.component;

import ai.echo.core.logger.LogLevel;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;

public final class DialogActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 4 falls through to the image-size
     * branch.
     */
    public final int variant;
    /**
     * The three slots hold different types per variant; for variant 1 they are a PaywallViewModel,
     * a Context and a c1_2 state. A wrong type throws ClassCastException only when invoke runs.
     */
    public final Object $onDismiss;
    public final Object $context;
    public final Object $argument;

    public DialogActionLambda(PaywallViewModel paywallViewModel, Context context, androidx.compose.runtime.c1_2 state) {
        this.variant = 1;
        this.$onDismiss = paywallViewModel;
        this.$context = context;
        this.$argument = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    androidx.activity.compose.ManagedActivityResultLauncher launcher = (androidx.activity.compose.ManagedActivityResultLauncher) this.$context;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.$onDismiss;
                    // The callback is optional in this branch, and null simply skips it.
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    ((androidx.compose.runtime.c1_2) this.$argument).setValue(Boolean.FALSE);
                    // Any failure other than cancellation is logged at WARNING and handed to
                    // kotlin.b_2.a instead of escaping. CancellationException is rethrown so that
                    // coroutine cancellation still propagates.
                    try {
                        launcher.launch(com.elvalia.acquisitionlib.e_2.b());
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                        logging.Logger.log(LogLevel.WARNING, e, null);
                        kotlin.b_2.a(e);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // The activity is obtained by passing the stored Context to e_2.j. The
                    // selected value is read from the state when the action runs, not when the
                    // lambda is built.
                    Activity activity = io.ktor.http.cio.e_2.j((Context) this.$context);
                    String value = (String) ((androidx.compose.runtime.c1_2) this.$argument).getValue();
                    ((PaywallViewModel) this.$onDismiss).startPurchase(activity, value);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // The int state is read when the action runs, so the callback receives the
                    // latest rating. The callback runs before the event is logged.
                    Integer rating = ((ParcelableSnapshotMutableIntState) (androidx.compose.runtime.a1_2) this.$context).g();
                    ((kotlin.jvm.functions.Function1) this.$onDismiss).invoke(rating);
                    events.ChatbotUtilsKt.logEvent((analytics.AnalyticsTracker) this.$argument, "ratingComplete", new Pair[0]);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    ((kotlin.jvm.functions.Function0) this.$onDismiss).invoke();
                    // Subject and body come from the config's support message, and the recipient
                    // list holds one fixed entry.
                    support.SupportMessage message = ((ai.echo.config.EchoAppConfig) this.$argument).getSupportMessage();
                    List recipients = kotlin.collections.t_2.c("support@vendor.example");
                    ((platform.MailLauncher) this.$context).send(message.subject, message.body, recipients);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // Unlike variant 3, the first slot here is the tracker rather than a callback,
                    // so nothing is dismissed before sending.
                    events.ChatbotUtilsKt.logEvent((analytics.AnalyticsTracker) this.$onDismiss, "setContact", new Pair[0]);
                    support.SupportMessage message = ((ai.echo.config.EchoAppConfig) this.$argument).getSupportMessage();
                    List recipients = kotlin.collections.t_2.c("support@vendor.example");
                    ((platform.MailLauncher) this.$context).send(message.subject, message.body, recipients);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // The painter is taken from the async image painter's current state. When it
                    // is null, no size exists and the fallback size below is used.
                    androidx.compose.ui.graphics.painter.Painter painter = ((coil.compose.AsyncImagePainter.State) ((coil.compose.AsyncImagePainter) this.$onDismiss).getState()
                            ).getPainter();
                    geometry.PackedSize size;
                    if (painter != null) {
                        long intrinsicSize = androidx.compose.ui.graphics.painter.b_2Kt.i(painter);
                        size = new geometry.PackedSize(intrinsicSize);
                    } else {
                        size = null;
                    }
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    if (size != null) {
                        long packed = size.packedValue;
                        // skip unspecified or infinite sizes
                        if (packed != 9205357640488583168L && geometry.PackedSize.width(packed) != Float.POSITIVE_INFINITY
                                && geometry.PackedSize.height(packed) != Float.POSITIVE_INFINITY) {
                            float width = geometry.PackedSize.width(packed);
                            float height = geometry.PackedSize.height(packed);
                            androidx.compose.foundation.layout.BoxWithConstraintsScope scope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) this.$argument;
                            float scale;
                            // Scaling only shrinks the image and never enlarges it. If the width
                            // exceeds the maximum constraint width, scale is maxWidth / width;
                            // otherwise it is 1. For example, 2000 by 1000 px with a maximum of
                            // 1000 gives scale 0.5, so 1000 by 500 px.
                            if (width > units.ConstraintsUtil.maxWidth(androidx.compose.foundation.layout.r_2Members.b(scope))) {
                                scale = units.ConstraintsUtil.maxWidth(androidx.compose.foundation.layout.r_2Members.b(scope)) / width;
                            } else {
                                scale = 1.0F;
                            }
                            float scaledWidth = width * scale;
                            units.PixelDensity density = (units.PixelDensity) this.$context;
                            // Both sides use the same scale, which preserves the aspect ratio.
                            // Each side is converted from pixels to dp with the stored density
                            // before being passed to j1_2.m.
                            return androidx.compose.foundation.layout.j1_2.m(modifier, density.toDp(scaledWidth), density.toDp(height * scale));
                        }
                    }
                    // Reached when there is no painter or the size check above rejects its size.
                    return androidx.compose.foundation.layout.j1_2.l(modifier, dimens.Dimensions.FALLBACK_SIZE);
                }
        }
    }

    /**
     * The parameter order is onDismiss, argument, context, which differs from the field order.
     * Callers must pass what each variant casts from each slot.
     */
    public DialogActionLambda(Object onDismiss, Object argument, Object context, int variant) {
        this.variant = variant;
        this.$onDismiss = onDismiss;
        this.$argument = argument;
        this.$context = context;
    }
}
