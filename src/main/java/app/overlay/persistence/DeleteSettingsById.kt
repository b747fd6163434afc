package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.realm.Realm
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm

class DeleteSettingsById(private val entity: GalleryItemSettingsEntity) : ObservableOnSubscribe<Boolean> {

  override fun subscribe(emitter: ObservableEmitter<Boolean>) {
    Realm.getDefaultInstance().use { realm -> with(realm) {
      val result = where(GalleryItemSettingsRealm::class.java).equalTo("id", entity.id).findAll()
      beginTransaction()
      // On any failure, the transaction is cancelled when one is open. The error is rethrown
      // either way, so true is never emitted.
      try {
        result.deleteAllFromRealm()
        commitTransaction()
      } catch (error: Throwable) {
        // Откат транзакции при ошибке
        if (isInTransaction) {
          cancelTransaction()
        }
        throw error
      }
      emitter.onNext(true)
      emitter.onComplete()
    } }
  }

}
