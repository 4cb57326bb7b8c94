package com.elvalia.appchecklib;

/**
 * Exposes the shared {@link AppCheck} instance.
 */
public interface AppCheckHolder {

    /**
     * Interface constant, so every implementer shares the single AppCheck.INSTANCE rather than
     * creating its own.
     */
    AppCheck appCheck = AppCheck.INSTANCE;

    kotlinx.coroutines.flow.Flow<AppCheckData> observeAppCheckData();

}
