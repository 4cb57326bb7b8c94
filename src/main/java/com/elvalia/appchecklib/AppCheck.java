package com.elvalia.appchecklib;

import ai.echo.core.data.repository.RepositoryFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Main access point for the appCheck status. <br/>
 *
 * See {@link AppCheckHolder} for the shared instance.
 */
public final class AppCheck {
    public static AppCheckImpl appCheckImpl;
    public static final AppCheck INSTANCE = new AppCheck();
    /**
     * Starts as false, so collectors see an uninitialized state until something sets it to true.
     */
    public static final MutableStateFlow initialized = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * @return the repository to observe appCheck data.
     */
    public static RepositoryFlow getRepository() {
        // Observing before initialization fails fast here, since appCheckImpl stays null until it
        // is assigned elsewhere.
        if(appCheckImpl == null){
            throw new IllegalStateException("Did you forget to add AppCheck.initialize() in your Application onCreate().");
        }

        return appCheckImpl.observeAppCheckData();
    }
}
