/*
 * Packs a video and a filter into a Bundle under the keys "video" and "filter", as the arguments
 * for going from the filter detail screen to the player. It also gives a readable toString.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Video
import java.io.Serializable

data class FilterDetailToPlayerAction(val video: Video, val filter: Filter) {

  fun toBundle(): Bundle {
    val result = Bundle()
    // Each type is checked as Parcelable first, then as Serializable. A type that is neither
    // throws UnsupportedOperationException instead of building a partial Bundle.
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

  override fun toString(): String = "ActionFilterDetailFragmentToPlayerFragment(video=$video, filter=$filter)"
}
