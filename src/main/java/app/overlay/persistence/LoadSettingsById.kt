/*
 * Emits the stored settings entity for each row whose id equals itemId.
 */
package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.realm.Realm
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm

class LoadSettingsById(private val itemId: String) : ObservableOnSubscribe<GalleryItemSettingsEntity> {

  override fun subscribe(emitter: ObservableEmitter<GalleryItemSettingsEntity>) {
    Realm.getDefaultInstance().use { realm -> with(realm) {
      // An unknown id emits nothing. Each match is converted with toEntity before use closes the
      // Realm.
      val result = where(GalleryItemSettingsRealm::class.java).equalTo("id", itemId).findAll()
      result.forEach {
        emitter.onNext(it.toEntity())
      }
    } }

  }

}
