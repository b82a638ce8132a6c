package app.db;

/**
 * Marker interface for the app update table; the implementation holds the statements.
 */
public interface AppUpdateDao {
}
