/*
 * Saves one gallery item settings entity inside a Realm write transaction and emits true once the
 * transaction commits.
 */
package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.realm.Realm
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm

class SaveSettingsOnSubscribe(private val entity: GalleryItemSettingsEntity) : ObservableOnSubscribe<Boolean> {

  override fun subscribe(emitter: ObservableEmitter<Boolean>) {
    Realm.getDefaultInstance().use { realm -> with(realm) {
      // insertOrUpdate replaces any row with the same primary key rather than adding a duplicate.
      val data = GalleryItemSettingsRealm(entity)
      beginTransaction()
      // On failure, the transaction is cancelled and the error is rethrown.
      try { insertOrUpdate(data) } catch (error: Throwable) { cancelTransaction(); throw error }
      commitTransaction()
      // True is emitted only after the commit returns, so an exception earlier skips both emits.
      emitter.onNext(true)
      emitter.onComplete()
    } }
  }

}
