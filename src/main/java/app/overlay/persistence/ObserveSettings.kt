package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.realm.Realm
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm

/** Обновление ранее сохраненных данных */
class ObserveSettings(val entity: GalleryItemSettingsEntity) : ObservableOnSubscribe<Boolean> {

  override fun subscribe(emitter: ObservableEmitter<Boolean>) {
    with(Realm.getDefaultInstance()) {
      // The entity is converted first, but the write happens only after the listener is registered
      // below.
      val data = GalleryItemSettingsRealm(entity)
      // Выборка всех записей настроек
      val results = where(GalleryItemSettingsRealm::class.java).findAll()

      // Подписка на изменения результатов
      results.addChangeListener(ObserveSettingsListener(emitter))
      // Disposing the subscription stops listening and closes this Realm.
      emitter.setCancellable { results.removeAllChangeListeners(); close() }

      // This write runs after registration and replaces the row with the same id. Emissions come
      // only from the listener, and the emitter is never completed here.
      beginTransaction()
      try { insertOrUpdate(data) } catch (error: Throwable) { cancelTransaction(); throw error }
      commitTransaction()
    }

  }

}
