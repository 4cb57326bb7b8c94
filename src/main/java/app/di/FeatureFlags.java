package app.di;

import activity.ActivityScope;
import ai.echo.app.ActivityEntryPoint;
import com.google.common.collect.ImmutableMap;
import components.FlagEntryPoint;
import components.ViewEntryPoint;
import markers.ComponentMarker;
import providers.ClassNameKeyMap;

/**
 * Holds the app-wide and retained components that the entry-point interfaces reach dependencies
 * through.
 */
public final class FeatureFlags
    implements InitialState,
        ActivityEntryPoint,
        ActivityScope,
        FlagEntryPoint,
        ViewEntryPoint,
        ComponentMarker {
  public final AppComponent coreComponent;
  public final ScopedComponent scopedComponent;

  public FeatureFlags(AppComponent coreComponent, ScopedComponent scopedComponent) {
    this.coreComponent = coreComponent;
    this.scopedComponent = scopedComponent;
  }

  /// Builds the map from view-model class names to whether they are enabled.
  public final ClassNameKeyMap featureFlags() {
    // Validates the expected size under the label "expectedSize" before the builder is sized with
    // the same 16.
    coil3.network.g.O(/* expectedSize= */ 16, "expectedSize");
    // Sized for the sixteen entries below; adding a view model means adding an entry here too.
    com.google.common.collect.c_2 builder = new com.google.common.collect.c_2(/* expectedSize= */ 16);
    // Keys are class names as strings, so a renamed or moved view-model class silently stops
    // matching its entry.
    builder.b("ai.echo.feature.ancestryanalyzer.u", Boolean.TRUE);
    builder.b("ai.echo.feature.attachment.j", Boolean.TRUE);
    builder.b("ai.echo.feature.chat.e0", Boolean.TRUE);
    builder.b("ai.echo.core.ui.component.f2", Boolean.TRUE);
    builder.b("ai.echo.feature.discoversection.i", Boolean.TRUE);
    builder.b("ai.echo.feature.discover.x", Boolean.TRUE);
    builder.b("ai.echo.feature.favorites.j", Boolean.TRUE);
    builder.b("ai.echo.feature.forceupdate.f", Boolean.TRUE);
    builder.b("ai.echo.feature.history.l", Boolean.TRUE);
    builder.b("ai.echo.feature.home.u", Boolean.TRUE);
    builder.b("ai.echo.feature.imagegenerator.c0", Boolean.TRUE);
    builder.b("ai.echo.feature.onboarding.p", Boolean.TRUE);
    builder.b("ai.echo.core.ui.component.k5", Boolean.TRUE);
    builder.b("ai.echo.feature.settings.m", Boolean.TRUE);
    builder.b("ai.echo.feature.splash.c", Boolean.TRUE);
    builder.b("ai.echo.core.ui.component.s6", Boolean.TRUE);
    // The built map is immutable, so flags cannot change after this call.
    ImmutableMap map = builder.a();
    return new ClassNameKeyMap(map);
  }
}
