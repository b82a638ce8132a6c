package app.db;

/**
 * Marker interface for the video table; the implementation holds the statements.
 */
public interface VideoDao {
}
