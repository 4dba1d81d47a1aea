/*
 * Holds one process-wide database name; the helper reads it in its constructor, so it must be set
 * before a helper opens.
 */
package unnamed;

public class DatabaseConfig {
    private static String databaseName;

    public static String getDatabaseName() {
        return databaseName;
    }

    public static void setDatabaseName(String databaseName) {
        DatabaseConfig.databaseName = databaseName;
    }
}
