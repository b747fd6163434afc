package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.realm.RealmQuery
import io.realm.internal.OsResults
import io.realm.log.RealmLog
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm
import r.a.e
import r.a.f
import r.b.i0
import r.b.x_2

class DeleteSettingsById(private val entity: GalleryItemSettingsEntity) : f<Boolean> {

  override fun a(emitter: e<Boolean>) {
    with(x_2.m()) {
      g()
      val query = RealmQuery(this, GalleryItemSettingsRealm::class.java)
      query.a("id", entity.id)
      val result: i0<GalleryItemSettingsRealm> = query.a()
      a()
      // On any failure, the transaction is cancelled only when k() is true, otherwise a log line
      // is written. The error is rethrown either way, so true is never emitted.
      try {
        result.b.g()
        // The count is clamped to Int.MAX_VALUE, and an empty result skips the native clear.
        val size = if (result.f()) {
          val count = result.e.a()
          if (count > Int.MAX_VALUE.toLong()) Int.MAX_VALUE else count.toInt()
        } else {
          0
        }
        if (size > 0) {
          OsResults.nativeClear(result.e.b)
        }
        h()
      } catch (error: Throwable) {
        // Откат транзакции при ошибке
        if (k()) {
          g()
          this.e.cancelTransaction()
        } else {
          RealmLog.b("Could not cancel transaction, not currently in a transaction.")
        }
        throw error
      }
      emitter.a(true)
      emitter.a()
    }
  }

}
