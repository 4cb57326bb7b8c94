/*
 * Handles two onboarding pager buttons, chosen by which constructor was used: the one taking
 * analytics first sets kind 0, and the one taking pagerState first sets kind 1. Both read the
 * pager's current page and log analytics events through xj.d_2.t. Each then either starts a
 * coroutine block on scope with the pager state or calls onFinish.
 */
package ai.echo.feature.onboarding;

import androidx.compose.foundation.pager.s;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.d0_2;

import kotlin.Unit;

public final class OnboardingPagerAction implements di.a_2 {
    public final int kind;
    public final androidx.compose.foundation.pager.b_2 pagerState;
    public final List pages;
    public final f.a_2 analytics;
    public final oi.c_2 scope;
    public final di.a_2 onFinish;

    public OnboardingPagerAction(androidx.compose.foundation.pager.b_2 pagerState, List pages, f.a_2 analytics, oi.c_2 scope, di.a_2 onFinish) {
        kind = 1;
        this.pagerState = pagerState;
        this.pages = pages;
        this.analytics = analytics;
        this.scope = scope;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Pair[] pairs = new Pair[1];
                    s state = pagerState;
                    // Pages are logged one-based, so current page index 2 is sent as page 3.
                    Integer page = state.i() + 1;
                    pairs[0] = new Pair<>("page", page);
                    xj.d_2.t(analytics, "onbExit", pairs);
                    // The block runs only when c() is true and d0_2.P(pages) is a
                    // ChatRepositoryImpl; in every other case onFinish is called instead.
                    if (state.c() && d0_2.P(pages) instanceof ChatRepositoryImpl) {
                        OnboardingScreenKt$OnboardingPager$1$1$1 block = new OnboardingScreenKt$OnboardingPager$1$1$1(state,
                                null);
                        kotlinx.coroutines.d0_2.w(scope, null, block, 3);
                    } else {
                        onFinish.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    s state = pagerState;
                    // Nothing happens, not even logging, while j.b() is true.
                    if (!state.j.b()) {
                        // nextPage is both the logged page number and the index into pages; for
                        // example, from page index 1 it logs page 2 and checks pages.get(2).
                        int nextPage = state.i() + 1;
                        boolean canScrollForward = state.c();
                        f.a_2 analytics = this.analytics;
                        if (canScrollForward) {
                            // pages.get(nextPage) needs nextPage below the list size, or it throws
                            // IndexOutOfBoundsException.
                            if (pages.get(nextPage) instanceof ChatRepositoryImpl) {
                                Pair[] pairs = new Pair[1];
                                Integer page = nextPage;
                                pairs[0] = new Pair<>("page", page);
                                xj.d_2.t(analytics, "onbExit", pairs);
                                // Only a move onto a ChatRepositoryImpl page logs onbExit and
                                // onbComplete here; other forward moves log nothing before the
                                // block starts.
                                xj.d_2.t(analytics, "onbComplete", new Pair[0]);
                            }
                            OnboardingScreenKt$OnboardingPager$2$2$1$1 block = new OnboardingScreenKt$OnboardingPager$2$2$1$1(state,
                                    nextPage, null);
                            kotlinx.coroutines.d0_2.w(scope, null, block, 3);
                        } else {
                            Pair[] pairs = new Pair[1];
                            Integer page = nextPage;
                            pairs[0] = new Pair<>("page", page);
                            xj.d_2.t(analytics, "onbExit", pairs);
                            xj.d_2.t(analytics, "onbComplete", new Pair[0]);
                            // Both events are logged before onFinish runs.
                            onFinish.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public OnboardingPagerAction(f.a_2 analytics, androidx.compose.foundation.pager.b_2 pagerState, List pages, oi.c_2 scope, di.a_2 onFinish) {
        kind = 0;
        this.analytics = analytics;
        this.pagerState = pagerState;
        this.pages = pages;
        this.scope = scope;
        this.onFinish = onFinish;
    }
}
