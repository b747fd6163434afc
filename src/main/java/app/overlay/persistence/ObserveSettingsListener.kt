/*
 * Turns each change notification on the watched settings results into an emission of true.
 */
package app.overlay.persistence

import io.reactivex.ObservableEmitter
import io.realm.RealmChangeListener
import io.realm.RealmResults
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm

class ObserveSettingsListener(private val emitter: ObservableEmitter<Boolean>)
  : RealmChangeListener<RealmResults<GalleryItemSettingsRealm>> {

  /**
   * The changed results are not read, so subscribers learn only that the table changed.
   */
  override fun onChange(t: RealmResults<GalleryItemSettingsRealm>) {
    emitter.run {
      onNext(true)
    }
  }

}
