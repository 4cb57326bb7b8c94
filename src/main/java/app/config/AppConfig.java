/*
 * Immutable value pairing a version code with a debug flag; equality, hashing and the string form
 * all use both fields.
 */
package app.config;

public final class AppConfig {
    public final boolean isDebug;
    public final int versionCode;

    public AppConfig(int versionCode, boolean isDebug) {
        this.isDebug = isDebug;
        this.versionCode = versionCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        AppConfig appConfig = (AppConfig) obj;
        return this.isDebug == appConfig.isDebug && this.versionCode == appConfig.versionCode;
    }

    public final int hashCode() {
        // For versionCode 5 and isDebug true this is 5 + 31 * 1231 = 38166, since
        // Boolean.hashCode(true) is 1231.
        return Integer.hashCode(this.versionCode) + (Boolean.hashCode(this.isDebug) * 31);
    }

    public final String toString() {
        return "AppConfig(isDebug=" + this.isDebug + ", versionCode=" + this.versionCode + ")";
    }
}
