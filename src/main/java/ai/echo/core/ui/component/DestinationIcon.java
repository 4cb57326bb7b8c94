/*
 * Draws the navigation icon for one MainDestination, taking the image from a single Resources2
 * instance. Each of the two branches first checks whether the composition can be skipped. It then
 * maps the destination's ordinal to a home, discover or history image and hands that image to
 * r_2.b with the composer.
 */
package ai.echo.core.ui.component;

import kotlin.NoWhenBranchMatchedException;

public final class DestinationIcon implements kotlin.jvm.functions.Function2 {
    // 0 draws the selected icon, any other mode the unselected one
    public final int mode;

    public final MainDestination destination;
    public final app.ui.resources.Resources2 resources;

    public DestinationIcon(MainDestination destination, app.ui.resources.Resources2 resources, int mode) {
        this.mode = mode;
        this.destination = destination;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composerArg;
                // When the low two changed bits equal 2 and the composer is skipping, the branch
                // jumps to the group end without drawing.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composerScope;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Ordinal 0 maps to home, 1 to discover and 2 to history; for example, a
                // destination with ordinal 1 draws discoverSelectedIcon.
                int ordinal = this.destination.ordinal();
                app.ui.resources.Resources2 resources2 = this.resources;
                androidx.compose.ui.graphics.vector.ImageVector icon;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // An ordinal above 2 throws here, so any new MainDestination constant
                            // needs a branch in both modes.
                            throw new NoWhenBranchMatchedException();
                        }
                        icon = resources2.historySelectedIcon;
                    } else {
                        icon = resources2.discoverSelectedIcon;
                    }
                } else {
                    icon = resources2.homeSelectedIcon;
                }
                // Both modes pass the same trailing arguments, so the two results differ only by
                // the image chosen.
                androidx.compose.material3.r_2.b(icon, null, null, 0L, composerScope, 48, 12);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composerScope = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composerScope;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Uses the same ordinal mapping as mode 0 but reads the unselected fields.
                int ordinal = this.destination.ordinal();
                app.ui.resources.Resources2 resources2 = this.resources;
                androidx.compose.ui.graphics.vector.ImageVector icon;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // An ordinal above 2 throws here as well.
                            throw new NoWhenBranchMatchedException();
                        }
                        icon = resources2.historyUnselectedIcon;
                    } else {
                        icon = resources2.discoverUnselectedIcon;
                    }
                } else {
                    icon = resources2.homeUnselectedIcon;
                }
                androidx.compose.material3.r_2.b(icon, null, null, 0L, composerScope, 48, 12);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
