package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm
import r.a.e
import r.a.f
import r.b.x_2

class SaveSettingsOnSubscribe(private val entity: GalleryItemSettingsEntity) : f<Boolean> {

  override fun a(emitter: e<Boolean>) {
    with(x_2.m()) {
      val data = GalleryItemSettingsRealm(entity)
      a()
      b(data)
      h()
      // True is emitted only after h() returns, so an exception earlier skips both emits.
      emitter.a(true)
      emitter.a()
    }
  }

}
