/*
 * Builds a version-0 Realm holding only three bare classes, then opens it at schema version 9
 * through SettingsRealmMigration. The migrated schema is then checked against the model classes by
 * reflection. Each class the migration adds must have exactly the instance fields its model
 * declares, with the nullability checked below. GalleryItemSettingsRealm must gain a field for
 * each added class and a nullable timestamp.
 */
package app.main.handlers

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import org.jalrovan.data.gallery.source.persistence.GalleryItemSettingsRealm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class SettingsRealmMigrationTest {

    @Test
    fun migrationFromVersionZeroBuildsTheClassesAndFieldsTheModelsDeclare() {
        val old = RealmConfiguration.Builder().name("version0").build()
        // Deleting first removes any file left from an earlier run, so the schema starts from
        // nothing.
        Realm.deleteRealm(old)
        // A DynamicRealm writes these classes without a model check, giving the old schema to
        // migrate from.
        DynamicRealm.getInstance(old).schema.apply {
            create("SizeRealm").addField("width", Int::class.java).addField("height", Int::class.java)
            create("CropAdjustmentsRealm").addField("normalizedLeftX", Float::class.java)
            create("GalleryItemSettingsRealm").addField("id", String::class.java)
        }

        val current = RealmConfiguration.Builder().name("version0").schemaVersion(9)
            .migration(SettingsRealmMigration()).build()
        // Opening a typed Realm at the higher schema version is what runs the migration; it is
        // closed at once.
        Realm.getInstance(current).close()

        val schema = DynamicRealm.getInstance(current).schema
        val added = listOf(
            "HslAdjustmentsRealm", "VintageAdjustmentsRealm", "StopMotionAdjustmentsRealm",
            "SubtitlesAdjustmentsRealm", "ClassicAdjustmentsRealm", "Super8AdjustmentsRealm",
            "SoftyAdjustmentsRealm", "BorderlineAdjustmentsRealm", "EightMmAdjustmentsRealm",
            "ShimmyAdjustmentsRealm", "PrismAdjustmentsRealm"
        )
        added.forEach { name ->
            val model = Class.forName("org.jalrovan.data.gallery.source.persistence.$name")
            // Only instance fields count; static members of a model class are not schema fields.
            val fields = model.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.map { it.name }.toSet()
            // The class name is the message, so a failure shows which class differs.
            assertEquals(name, fields, schema.get(name)!!.fieldNames)
        }
        // The model's nullable fields are nullable, the others required.
        assertTrue(schema.get("HslAdjustmentsRealm")!!.isNullable("type"))
        assertFalse(schema.get("VintageAdjustmentsRealm")!!.isNullable("type"))
        assertFalse(schema.get("SubtitlesAdjustmentsRealm")!!.isNullable("text"))
        // The four crop points are added as nullable, and src is added next to the normalizedLeftX
        // field the old class had.
        listOf("startPointX", "startPointY", "endPointX", "endPointY").forEach {
            assertTrue(it, schema.get("CropAdjustmentsRealm")!!.isNullable(it))
        }
        assertTrue(schema.get("CropAdjustmentsRealm")!!.hasField("src"))

        val item = schema.get("GalleryItemSettingsRealm")!!
        listOf("hsl", "vintage", "stopMotion", "subtitles", "classic", "super8", "softy", "borderline",
            "eightMm", "shimmy", "prism", "timestamp").forEach {
            assertTrue(it, item.hasField(it))
            // getDeclaredField throws if the model lacks the field, so every field checked in the
            // schema also exists on GalleryItemSettingsRealm.
            GalleryItemSettingsRealm::class.java.getDeclaredField(it)
        }
        assertTrue(item.isNullable("timestamp"))
    }
}
