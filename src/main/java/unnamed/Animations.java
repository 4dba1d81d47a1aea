/*
 * Holds fixed animation defaults in one shared Values instance, reached through VALUES: full alpha
 * 1.0, minimum alpha 0.0 and a duration of 200, each read through a getter.
 */
package unnamed;

public interface Animations {

  public interface Defaults {

    Values VALUES = Values.INSTANCE;

    final class Values {
      static final Values INSTANCE;
      private static float alpha = 1.0f;
      private static long duration = 200;

      private Values() {
      }

      public final float getAlpha() {
        return alpha;
      }

      public final float getMinAlpha() {
        return 0.0f;
      }

      public final long getDuration() {
        return duration;
      }

      static {
        INSTANCE = new Values();
        alpha = 1.0F;
        duration = 200L;
      }
    }
  }

}
