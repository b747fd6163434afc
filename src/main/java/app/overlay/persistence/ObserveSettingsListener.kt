package app.overlay.persistence

import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm
import r.a.e
import r.b.a0
import r.b.i0

class ObserveSettingsListener(private val emitter: e<Boolean>)
  : a0<i0<GalleryItemSettingsRealm>> {

  /**
   * Emits true on every callback, and the result contents are ignored.
   */
  override fun a(t: i0<GalleryItemSettingsRealm>) {
    emitter.run {
      a(true)
    }
  }

}
