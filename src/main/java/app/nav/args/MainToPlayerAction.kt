/*
 * Builds the player's argument Bundle for rows on the main screen tabs and on the search screen.
 * It uses the same "video" and "filter" keys as FilterDetailToPlayerAction, so the player reads
 * both routes alike.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Video
import java.io.Serializable

data class MainToPlayerAction(val video: Video, val filter: Filter) {

  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
      result.putParcelable("video", this.video)
    } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
      result.putSerializable("video", this.video as Serializable)
    } else {
      throw UnsupportedOperationException(Video::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
      result.putParcelable("filter", this.filter)
    } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
      result.putSerializable("filter", this.filter as Serializable)
    } else {
      throw UnsupportedOperationException(Filter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Only the label differs from the data class default; equality still compares video and filter.
   */
  override fun toString(): String = "ActionMainFragmentToPlayerFragment(video=$video, filter=$filter)"
}
