package app.db;

/**
 * Marker interface for the fcm_token table; the implementation holds the statements.
 */
public interface FcmTokenDao {
}
