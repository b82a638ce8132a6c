/*
 * Declares no methods, so the implementation offers no operations through this type.
 */
package app.db;

public interface SettingDao {
}
