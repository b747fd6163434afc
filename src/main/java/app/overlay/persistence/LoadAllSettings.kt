package app.overlay.persistence

import app.adjustments.GalleryItemSettingsEntity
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
import r.b.x_2

object LoadAllSettings : f<List<GalleryItemSettingsEntity>> {

  override fun a(emitter: e<List<GalleryItemSettingsEntity>>) {
    with(x_2.m()) {
      g()
      // Выборка всех записей настроек
      val ordering = DescriptorOrdering()
      // The query stays null when GalleryItemSettingsRealm is not assignable to e0.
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
      val result = i0(this, osResults, GalleryItemSettingsRealm::class.java)
      result.b.g()
      val loaded = result.e
      // When f is false, the query is evaluated and listeners are notified before the results are
      // read below.
      if (!loaded.f) {
        OsResults.nativeEvaluateQueryIfNeeded(loaded.b, false)
        loaded.notifyChangeListeners(0L)
      }
      val entities = ArrayList<GalleryItemSettingsEntity>()
      result.forEach {
        entities.add(it.toEntity())
      }
      // All records go out as one list, which is empty when none exist, and the emitter is not
      // completed.
      emitter.a(entities)
    }

  }

}
