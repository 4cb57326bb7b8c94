package ai.core.payment;

import com.elvalia.payboxlib.PayBoxInstance;
import di.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.a0;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.l0_2;
import result.BooleanResult;

/**
 * Each invoke builds a new combined pipeline over the repository's flows and its application
 * scope.
 */
public final class SubscriptionFlowInitializer implements Function0 {
    public final PaymentRepositoryImpl repository;

    public SubscriptionFlowInitializer(PaymentRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        PayBoxInstance payBoxInstance = PayBoxInstance.INSTANCE;
        Flow subscriptionsFlow = PayBoxInstance.getSubscriptionsFlow();
        Flow subscriptionDataFlow = this.repository.proKeyDateStore.subscriptionData;
        // Arity 3 matches the bound signature: SubscriptionData, ProKey and the continuation. The
        // string names the repository method the reference stands for.
        PaymentRepositoryImpl$paymentData$2$1 paymentRepositoryImpl$paymentData$21 = new PaymentRepositoryImpl$paymentData$2$1(3, this.repository, PaymentRepositoryImpl.class, "createPaymentData", "createPaymentData(Lcom/elvalia/payboxlib/api/subs/datasource/local/SubscriptionData;Lai/core/payment/model/ProKey;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        // Pairs both flows through createPaymentData and keeps the result as state
        a0 co = new a0(subscriptionsFlow, subscriptionDataFlow, paymentRepositoryImpl$paymentData$21);
        // The last argument is the value produced before any combined result exists: false with an
        // empty message.
        return h_2.r(co, this.repository.applicationScope, l0_2.a, new BooleanResult(false, ""));
    }
}
