package app.db;

/**
 * Marker interface for the date_modify table; the implementation holds the queries.
 */
public interface DateModifyDao {
}
