package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.realm.RealmQuery
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm
import r.a.e
import r.a.f
import r.b.i0
import r.b.x_2

class LoadSettingsById(private val itemId: String) : f<GalleryItemSettingsEntity> {

  override fun a(emitter: e<GalleryItemSettingsEntity>) {
    with(x_2.m()) {
      g()
      val query = RealmQuery(this, GalleryItemSettingsRealm::class.java)
      query.a("id", itemId)
      val result: i0<GalleryItemSettingsRealm> = query.a()
      // Each matching record is emitted on its own. No match emits nothing, and the emitter is
      // never completed here.
      result.forEach {
        emitter.a(it.toEntity())
      }
    }

  }

}
