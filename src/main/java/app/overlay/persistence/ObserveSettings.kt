package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
import io.realm.internal.ObservableCollection
import io.realm.internal.OsResults
import io.realm.internal.Table
import io.realm.internal.TableQuery
import io.realm.internal.core.DescriptorOrdering
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm
import r.a.e
import r.a.f
import r.b.e0
import r.b.i0
import r.b.o0.p_2
import r.b.v_2
import r.b.x_2

/** Обновление ранее сохраненных данных */
class ObserveSettings(val entity: GalleryItemSettingsEntity) : f<Boolean> {

  override fun a(emitter: e<Boolean>) {
    with(x_2.m()) {
      // The entity is converted first, but the write happens only after the listener is registered
      // below.
      val data = GalleryItemSettingsRealm(entity)
      g()
      // Выборка всех записей настроек
      val ordering = DescriptorOrdering()
      val query: TableQuery? = if (!e0::class.java.isAssignableFrom(GalleryItemSettingsRealm::class.java)) {
        null
      } else {
        val table: Table = this.j.a(GalleryItemSettingsRealm::class.java).c
        val nativeWhere = table.nativeWhere(table.b)
        TableQuery(table.c, table, nativeWhere)
      }
      g()
      val action = r.b.o0.u.a.d
      val osResults: OsResults = if (action.a != null) p_2.a(this.e, query, ordering, action)
      else OsResults.a(this.e, query, ordering)
      val results: v_2<GalleryItemSettingsRealm> = i0(this, osResults, GalleryItemSettingsRealm::class.java)
      results.b.g()
      val loaded = results.e
      // The results are evaluated before subscribing, so the listener attaches to a loaded
      // collection.
      if (!loaded.f) {
        OsResults.nativeEvaluateQueryIfNeeded(loaded.b, false)
        loaded.notifyChangeListeners(0L)
      }

      // Подписка на изменения результатов
      val listener = ObserveSettingsListener(emitter)
      results.b.g()
      (results.b.e.capabilities as r.b.o0.q.a).a("Listeners cannot be used on current thread.")
      val observed = results.e
      val wrapper = ObservableCollection.RealmChangeListenerWrapper(listener)
      // Native listening starts only when h.a() is true, which is checked before the pair is
      // added.
      if (observed.h.a()) {
        observed.nativeStartListening(observed.b)
      }
      val pair = ObservableCollection.CollectionObserverPair(results, wrapper)
      observed.h.a(pair)

      // This write runs after registration. Emissions come only from the listener, and the emitter
      // is never completed here.
      a()
      b(data)
      h()
    }

  }

}
