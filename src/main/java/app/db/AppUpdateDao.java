package app.db;

import androidx.annotation.Nullable;

import com.lornelin.kdramaost.data.AppUpdate;

/**
 * DAO interface for the app update table; the implementation holds the statements.
 */
public interface AppUpdateDao {
  void resetAppUpdate();

  void insert(AppUpdate appUpdate);

  /** The stored row, or null when none is stored. */
  @Nullable
  AppUpdate getAppUpdate();
}
