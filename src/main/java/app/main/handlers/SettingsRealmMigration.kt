package app.main.handlers

import io.realm.internal.Table

import r.b.d0
import r.b.i
import r.b.j

class SettingsRealmMigration : d0 {
    /**
     * Steps are plain ifs, not else-ifs. Each one bumps oldVersion, so a database at version 0
     * passes through every later block in one call, ending at 8.
     */
    override fun a(realm: i, oldVersion: Long, newVersion: Long) {
        val schema = realm.j

        var oldVersion: Long = oldVersion

        // This step, like steps 4 and 7, has no hasTable check before changing the schema.
        if (oldVersion == 0L) {
            schema.a("HslAdjustmentsRealm")
                .a("type", String::class.java, j.REQUIRED).a("type", true)
                .a("hsl", Int::class.java).a("hsl", true)
                    .also {
                        // The link is skipped when GalleryItemSettingsRealm is absent, but the new
                        // class is still created and the version still advances.
                        schema.b("GalleryItemSettingsRealm")
                            ?.a("hsl", it)
                    }

            oldVersion++
        }

        if (oldVersion == 1L) {
            // The hasTable check lets this step pass over a class that already exists while still
            // advancing oldVersion.
            if (!schema.e.e.hasTable(Table.c("VintageAdjustmentsRealm"))) {
                schema.a("VintageAdjustmentsRealm")
                    .a("type", String::class.java, j.REQUIRED).a("type", true)
                    .a("intensity", Int::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("vintage", it)
                        }
            }

            oldVersion++
        }

        if (oldVersion == 2L) {
            if (!schema.e.e.hasTable(Table.c("StopMotionAdjustmentsRealm"))) {
                schema.a("StopMotionAdjustmentsRealm")
                    .a("type", String::class.java, j.REQUIRED).a("type", true)
                    .a("intensity", Int::class.java, j.REQUIRED)
                    .a("speed", Float::class.java, j.REQUIRED)
                    .a("step", Float::class.java, j.REQUIRED)
                    .a("framerate", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("stopMotion", it)
                        }
            }

            oldVersion++
        }

        if (oldVersion == 3L) {
            if (!schema.e.e.hasTable(Table.c("SubtitlesAdjustmentsRealm"))) {

                 // canvasSize links to SizeRealm, so SizeRealm must already be in the schema when
                 // this step runs.
                 schema.a("SubtitlesAdjustmentsRealm")
                    .a("type", String::class.java, j.REQUIRED).a("type", true)
                    .a("text", String::class.java, j.REQUIRED).a("text", true)
                    .a("blur", Float::class.java, j.REQUIRED)
                    .a("fontType", String::class.java, j.REQUIRED).a("fontType", true)
                    .a("fontSize", Float::class.java, j.REQUIRED)
                    .a("fontColor", String::class.java, j.REQUIRED).a("fontColor", true)
                    .a("outline", Float::class.java, j.REQUIRED)
                    .a("position", Float::class.java, j.REQUIRED)
                    .a("canvasSize", schema.b("SizeRealm"))
                    .a("previewWidth", Int::class.java, j.REQUIRED)
                     .also {
                         schema.b("GalleryItemSettingsRealm")
                             ?.a("subtitles", it)
                     }
            }
            oldVersion++
        }

        if (oldVersion == 4L) {
            val cropAdjustmentsRealmObjectSchema = schema.b("CropAdjustmentsRealm")
            // The whole chain is null-safe. A missing CropAdjustmentsRealm skips every field, but
            // oldVersion still advances.
            cropAdjustmentsRealmObjectSchema
                ?.a("startPointX", Float::class.java)
                ?.a("startPointX", true)?.a("startPointY", Float::class.java)
                ?.a("startPointY", true)
                ?.a("endPointX", Float::class.java)?.a("endPointX", true)
                ?.a("endPointY", Float::class.java)?.a("endPointY", true)
                ?.a("src", schema.b("SizeRealm"))

            oldVersion++
        }

        // Five classes are added in one step. Each has its own hasTable check, so any already
        // present are skipped individually.
        if (oldVersion == 5L) {
            if (!schema.e.e.hasTable(Table.c("ClassicAdjustmentsRealm"))) {
                schema.a("ClassicAdjustmentsRealm")
                    .a("size", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("classic", it)

                        }
            }

            if (!schema.e.e.hasTable(Table.c("Super8AdjustmentsRealm"))) {
                schema.a("Super8AdjustmentsRealm")
                    .a("overlapRatio", Float::class.java, j.REQUIRED)
                    .a("edgeThickness", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("super8", it)
                        }
            }

            if (!schema.e.e.hasTable(Table.c("SoftyAdjustmentsRealm"))) {
                schema.a("SoftyAdjustmentsRealm")
                    .a("size", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("softy", it)
                        }
            }

            if (!schema.e.e.hasTable(Table.c("BorderlineAdjustmentsRealm"))) {
                schema.a("BorderlineAdjustmentsRealm")
                    .a("horizontalInset", Float::class.java, j.REQUIRED)
                    .a("verticalInset", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("borderline", it)
                        }
            }

            if (!schema.e.e.hasTable(Table.c("EightMmAdjustmentsRealm"))) {
                schema.a("EightMmAdjustmentsRealm")
                    .a("frameOffset", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("eightMm", it)
                        }
            }

            oldVersion++
        }

        if (oldVersion == 6L) {
            if (!schema.e.e.hasTable(Table.c("ShimmyAdjustmentsRealm"))) {
                schema.a("ShimmyAdjustmentsRealm")
                    .a("type", String::class.java, j.REQUIRED).a("type", true)
                    .a("speed", Float::class.java, j.REQUIRED)
                    .a("distance", Float::class.java, j.REQUIRED)
                    .a("slipFreq", Float::class.java, j.REQUIRED)
                    .a("rotation", Int::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("shimmy", it)
                        }
            }
            oldVersion++
        }

        if (oldVersion == 7L) {
            // Only adds timestamp when GalleryItemSettingsRealm exists; otherwise the step just
            // advances.
            schema.b("GalleryItemSettingsRealm")
                ?.a("timestamp", Long::class.java)?.a("timestamp", true)

            oldVersion++
        }

        // This is the last step and has no increment. A new step after it needs an oldVersion++
        // here first, or it will never run.
        if (oldVersion == 8L) {
            if (!schema.e.e.hasTable(Table.c("PrismAdjustmentsRealm"))) {
                schema.a("PrismAdjustmentsRealm")
                    .a("shift", Float::class.java, j.REQUIRED)
                    .a("blur", Float::class.java, j.REQUIRED)
                        .also {
                            schema.b("GalleryItemSettingsRealm")
                                ?.a("prism", it)
                        }
            }
        }
    }
}
