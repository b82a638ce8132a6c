package app.db;

import com.lornelin.kdramaost.data.Video;

import java.util.List;

/**
 * DAO interface for the video table; the implementation holds the statements.
 */
public interface VideoDao {
  void insertAll(List<Video> videos);

  void updateWatchlist(String videoId, int watchlist);
}
