package app.db;

import androidx.annotation.Nullable;

import com.lornelin.kdramaost.data.DateModify;

/**
 * DAO interface for the date_modify table; the implementation holds the queries.
 */
public interface DateModifyDao {
  @Nullable
  DateModify findById(String id);

  void insert(DateModify dateModify);
}
