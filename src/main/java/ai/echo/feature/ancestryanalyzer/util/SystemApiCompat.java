/*
 * Static helpers that each forward one call to a newer Android platform API: the SDK extension
 * version for Android R (API level 30), a percent unit set on an ICU number formatter, and the
 * process exit records kept by ActivityManager.
 */
package ai.echo.feature.ancestryanalyzer.util;

import android.app.ActivityManager;
import android.icu.number.LocalizedNumberFormatter;
import android.icu.number.NumberFormatterSettings;
import android.icu.util.MeasureUnit;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SystemApiCompat {

    public static int getAndroidRExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static NumberFormatterSettings<?> withPercentUnit(LocalizedNumberFormatter formatter) {
        return formatter.unit(MeasureUnit.PERCENT);
    }

    public static List<?> getProcessExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

}
