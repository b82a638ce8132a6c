package app.db;

import androidx.annotation.Nullable;

/**
 * DAO interface for the launch_count table; the implementation holds the statements.
 */
public interface LaunchCountDao {
  @Nullable
  LaunchCount findLaunchCount();

  void insert(LaunchCount launchCount);
}
