package app.db;

import androidx.annotation.Nullable;

/**
 * DAO interface for the fcm_token table; the implementation holds the statements.
 */
public interface FcmTokenDao {
  @Nullable
  FcmToken findToken();

  void insert(FcmToken token);
}
