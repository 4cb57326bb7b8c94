package ai.echo;

import android.app.Application;

import app.di.DiscoverSectionViewModel;

import wg.f_2;

import yg.b_2;

public abstract class Hilt_EchoApplication extends Application implements b_2 {
    public final f_2 componentManager = new f_2(new com.google.android.material.button.f_2(this));
    public boolean injected = false;

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag makes the injection step run only once, even if onCreate is called again, and
        // it runs before super.onCreate().
        if (!injected) {
            injected = true;
            DiscoverSectionViewModel component = (DiscoverSectionViewModel) componentManager.a();
            EchoApplication application = (EchoApplication) this;
            component.getClass();
        }
        super.onCreate();
    }
}
