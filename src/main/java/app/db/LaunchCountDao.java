package app.db;

/**
 * Marker interface for the launch_count table; the implementation holds the statements.
 */
public interface LaunchCountDao {
}
