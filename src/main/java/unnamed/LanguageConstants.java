/*
 * Shared string-array constants: an empty array and a one-entry default language list.
 */
package unnamed;

public final class LanguageConstants {

  public static final String[] emptyStrings = new String[0];

  public static final String[] defaultLanguages = new String[]{
      "en"
  };
}
