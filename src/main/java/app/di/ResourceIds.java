/*
 * Holds one Android resource id in a static, non-final int field.
 */
package app.di;

/// Resource ids.
public abstract class ResourceIds {
  public static int spark_lottie_5_rev2 = 2131755015;
}
