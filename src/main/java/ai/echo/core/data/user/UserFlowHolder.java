/*
 * Holds one Boolean flow over the app-check repository, built with variant 0.
 */
package ai.echo.core.data.user;

import com.elvalia.appchecklib.AppCheck;

public final class UserFlowHolder {
    public final UserFlowAdapter flow;

    public UserFlowHolder() {
        this.flow = new UserFlowAdapter(AppCheck.getRepository(), 0);
    }
}
