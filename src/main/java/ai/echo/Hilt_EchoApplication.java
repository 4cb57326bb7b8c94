/*
 * Base application class that holds the app's dependency graph manager and requests the graph
 * during onCreate, before the framework's own setup runs. Both accessors hand out the same
 * manager, so every caller shares one graph.
 */
package ai.echo;

import android.app.Application;

import ai.echo.core.imageutil.internal.DeviceController;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EchoApplication extends Application implements GeneratedComponentManagerHolder {
    // The supplier builds the app's graph on the application context the first time the graph is
    // asked for.
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new DeviceController(this, 0)));
    public boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag stops a repeated onCreate call from running this block a second time.
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) componentManager.generatedComponent();
            EchoApplication application = (EchoApplication) this;
            component.getClass();
        }
        // The superclass call comes after the graph is requested, so the graph already exists when
        // Application setup continues.
        super.onCreate();
    }
}
