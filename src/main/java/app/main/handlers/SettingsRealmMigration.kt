/*
 * Upgrades the settings Realm schema one version at a time, starting at the stored version and
 * running through the last step. Each step is guarded by a check on a local copy of the old
 * version and advances it when done, so the blocks run in order. For example, a database at
 * version 5 runs steps 5, 6, 7 and 8 in a single call. Most steps create a new adjustments class
 * and link it as an object field on GalleryItemSettingsRealm, while others add fields to existing
 * classes.
 */
package app.main.handlers

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class SettingsRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // This shadows the parameter so each step can advance it and let the next block run. That
        // is why the blocks are separate ifs and not else-ifs.
        var oldVersion: Long = oldVersion

        // Version 0 adds HSL adjustments, made up of a type string and a list of ints, and links
        // them as hsl.
        if (oldVersion == 0L) {
            // type is first added as required and then made nullable, so it ends up nullable, like
            // the hsl list.
            schema.create("HslAdjustmentsRealm")
                .addField("type", String::class.java, FieldAttribute.REQUIRED).setNullable("type", true)
                .addRealmListField("hsl", Int::class.java).setNullable("hsl", true)
                    .also {
                        // schema.get returns null if GalleryItemSettingsRealm is absent. The safe
                        // call then skips the link, but the new class is kept.
                        schema.get("GalleryItemSettingsRealm")
                            ?.addRealmObjectField("hsl", it)
                    }

            // Advancing here lets the version-1 block run next in this same call.
            oldVersion++
        }

        if (oldVersion == 1L) {
            // The contains guard skips both the creation and the link when the class already
            // exists, so a link is only ever added together with a newly created class.
            if (!schema.contains("VintageAdjustmentsRealm")) {
                schema.create("VintageAdjustmentsRealm")
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("intensity", Int::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("vintage", it)
                        }
            }

            oldVersion++
        }

        if (oldVersion == 2L) {
            if (!schema.contains("StopMotionAdjustmentsRealm")) {
                schema.create("StopMotionAdjustmentsRealm")
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("intensity", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("speed", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("step", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("framerate", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("stopMotion", it)
                        }
            }

            oldVersion++
        }

        if (oldVersion == 3L) {
            if (!schema.contains("SubtitlesAdjustmentsRealm")) {

                 // Subtitle settings hold text, font and layout values. canvasSize is an object
                 // link to the already defined SizeRealm class.
                 schema.create("SubtitlesAdjustmentsRealm")
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("text", String::class.java, FieldAttribute.REQUIRED)
                    .addField("blur", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("fontType", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fontSize", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("fontColor", String::class.java, FieldAttribute.REQUIRED)
                    .addField("outline", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("position", Float::class.java, FieldAttribute.REQUIRED)
                    .addRealmObjectField("canvasSize", schema.get("SizeRealm"))
                    .addField("previewWidth", Int::class.java, FieldAttribute.REQUIRED)
                     .also {
                         schema.get("GalleryItemSettingsRealm")
                             ?.addRealmObjectField("subtitles", it)
                     }
            }
            oldVersion++
        }

        if (oldVersion == 4L) {
            // Version 4 extends crop adjustments instead of creating a class, adding four nullable
            // point coordinates and a src link to SizeRealm. If CropAdjustmentsRealm is missing,
            // the safe-call chain turns this step into a no-op, but the version still advances.
            val cropAdjustmentsRealmObjectSchema = schema.get("CropAdjustmentsRealm")
            cropAdjustmentsRealmObjectSchema
                ?.addField("startPointX", Float::class.java)
                ?.setNullable("startPointX", true)?.addField("startPointY", Float::class.java)
                ?.setNullable("startPointY", true)
                ?.addField("endPointX", Float::class.java)?.setNullable("endPointX", true)
                ?.addField("endPointY", Float::class.java)?.setNullable("endPointY", true)
                ?.addRealmObjectField("src", schema.get("SizeRealm"))

            oldVersion++
        }

        // Version 5 adds five adjustment classes. Each one is created and linked only if its own
        // name is not yet in the schema, independently of the other four.
        if (oldVersion == 5L) {
            if (!schema.contains("ClassicAdjustmentsRealm")) {
                schema.create("ClassicAdjustmentsRealm")
                    .addField("size", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("classic", it)

                        }
            }

            if (!schema.contains("Super8AdjustmentsRealm")) {
                schema.create("Super8AdjustmentsRealm")
                    .addField("overlapRatio", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("edgeThickness", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("super8", it)
                        }
            }

            if (!schema.contains("SoftyAdjustmentsRealm")) {
                schema.create("SoftyAdjustmentsRealm")
                    .addField("size", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("softy", it)
                        }
            }

            if (!schema.contains("BorderlineAdjustmentsRealm")) {
                schema.create("BorderlineAdjustmentsRealm")
                    .addField("horizontalInset", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("verticalInset", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("borderline", it)
                        }
            }

            if (!schema.contains("EightMmAdjustmentsRealm")) {
                schema.create("EightMmAdjustmentsRealm")
                    .addField("frameOffset", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("eightMm", it)
                        }
            }

            oldVersion++
        }

        if (oldVersion == 6L) {
            // Shimmy settings keep rotation as an int while the other numeric values are floats.
            if (!schema.contains("ShimmyAdjustmentsRealm")) {
                schema.create("ShimmyAdjustmentsRealm")
                    .addField("type", String::class.java, FieldAttribute.REQUIRED)
                    .addField("speed", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("distance", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("slipFreq", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("rotation", Int::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("shimmy", it)
                        }
            }
            oldVersion++
        }

        if (oldVersion == 7L) {
            // Version 7 adds a nullable long timestamp directly to GalleryItemSettingsRealm rather
            // than through a linked class.
            schema.get("GalleryItemSettingsRealm")
                ?.addField("timestamp", Long::class.java)?.setNullable("timestamp", true)

            oldVersion++
        }

        // Version 8 is the last step and adds prism settings. A stored version above 8 matches no
        // block, so migrate then changes nothing.
        if (oldVersion == 8L) {
            if (!schema.contains("PrismAdjustmentsRealm")) {
                schema.create("PrismAdjustmentsRealm")
                    .addField("shift", Float::class.java, FieldAttribute.REQUIRED)
                    .addField("blur", Float::class.java, FieldAttribute.REQUIRED)
                        .also {
                            schema.get("GalleryItemSettingsRealm")
                                ?.addRealmObjectField("prism", it)
                        }
            }
        }
    }
}
