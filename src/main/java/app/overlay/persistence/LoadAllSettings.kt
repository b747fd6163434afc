/*
 * Loads every stored gallery item settings row and emits all of them together as a single list of
 * entities.
 */
package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.realm.Realm
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm

object LoadAllSettings : ObservableOnSubscribe<List<GalleryItemSettingsEntity>> {

  override fun subscribe(emitter: ObservableEmitter<List<GalleryItemSettingsEntity>>) {
    Realm.getDefaultInstance().use { realm -> with(realm) {
      // Выборка всех записей настроек
      val result = where(GalleryItemSettingsRealm::class.java).findAll()
      // An empty table still emits, as an empty list.
      val entities = ArrayList<GalleryItemSettingsEntity>()
      // Each row is converted with toEntity while the Realm opened by use is still open.
      result.forEach {
        entities.add(it.toEntity())
      }
      emitter.onNext(entities)
    } }

  }

}
