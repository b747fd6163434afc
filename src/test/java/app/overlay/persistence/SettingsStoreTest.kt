package app.overlay.persistence

import android.os.Looper
import app.adjustments.GalleryItemSettingsEntity
import app.effect.model.BorderlineFrame
import app.effect.model.ClassicFrame
import app.effect.model.CropEffect
import app.effect.model.DustEffect
import app.effect.model.DustType
import app.effect.model.EditAdjustments
import app.effect.model.EffectType
import app.effect.model.EightMmFrame
import app.effect.model.GalleryItem
import app.effect.model.HslTweak
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset
import app.effect.model.PrismEffect
import app.effect.model.RotationTweak
import app.effect.model.SharpenEffect
import app.effect.model.ShimmyEffect
import app.effect.model.ShimmyType
import app.effect.model.SoftyFrame
import app.effect.model.StopMotionEffect
import app.effect.model.StraightenEffect
import app.effect.model.Super8Frame
import app.effect.model.TextOverlayEffect
import app.effect.model.ValueEffect
import app.effect.model.VintageEffect
import app.exif.Orientation
import app.exif.Size
import app.filter.vintage.FontType
import app.filter.vintage.SubtitleColor
import app.ui.crop.PointN
import app.utils.toDomainPreset
import app.utils.toEntityPreset
import io.reactivex.Observable
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Before
    fun emptyStore() {
        // Deleting the default configuration's file gives each test an empty store, so loadAll and
        // id lookups see only what that test saved.
        Realm.deleteRealm(Realm.getDefaultConfiguration())
    }

    private fun item(id: String, adjustments: EditAdjustments = EditAdjustments()) =
        GalleryItem(id, 42L, false, true, "file:///pictures/$id.jpg", null, adjustments)

    /**
     * single() fails unless LoadAllSettings emits exactly one list during subscription, so the
     * whole table must come back in one emission.
     */
    private fun loadAll(): List<GalleryItemSettingsEntity> =
        Observable.create(LoadAllSettings).test().values().single()

    @Test
    fun savedItemIsLoadedUpdatedInPlaceAndDeleted() {
        val entity = item("a").toEntityPreset()
        Observable.create(SaveSettingsOnSubscribe(entity)).test().assertValue(true).assertComplete()
        assertEquals(listOf("a"), loadAll().map { it.id })
        Observable.create(LoadSettingsById("a")).test().assertValue { it.galleryUriPath == "file:///pictures/a.jpg" }

        entity.thumbnailPath = "a-thumb.jpg"
        // The update's result comes from a change listener, not from subscribe, so nothing is
        // emitted until the main looper runs below.
        val update = Observable.create(ObserveSettings(entity)).test()
        update.assertNoValues()
        // The change listener reports the commit on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        update.assertValue(true)
        // The update replaced the stored row in place: there is still one row, now with the new
        // thumbnail path.
        assertEquals(listOf("a-thumb.jpg"), loadAll().map { it.thumbnailPath })

        // Deleting by the entity empties the store, which is checked with a full load rather than
        // an id lookup.
        Observable.create(DeleteSettingsById(entity)).test().assertValue(true).assertComplete()
        assertEquals(emptyList<GalleryItemSettingsEntity>(), loadAll())
    }

    @Test
    fun everyAdjustmentAndEffectSurvivesTheStore() {
        // Non-default values at two HSL positions make a lost or reordered hslItems entry show up
        // as a mismatch.
        val hsl = HslTweak().apply { hslItems[4].hueIntensity = 12; hslItems[6].luminanceIntensity = 90 }
        // One instance of every adjustment and effect kind, each with non-default arguments, so
        // any field the entity mapping drops or swaps fails the comparison.
        val adjustments = EditAdjustments(
            LutAdjustment(LutPreset.FRESH, 70),
            mutableListOf(
                CropEffect(Size(400, 300), PointN(0.1f, 0.2f), PointN(0.8f, 0.9f)),
                SharpenEffect(0.4f, 60),
                hsl,
                StraightenEffect(35, Size(640, 480), Size(320, 240)),
                RotationTweak(Orientation.ROTATED_90),
                ValueEffect(EffectType.EXPOSURE, 30),
            ),
            DustEffect(DustType.DUST2, 80, 3, true, true, true, Size(1000, 800), Size(500, 400)),
            mutableListOf(
                VintageEffect(65),
                StopMotionEffect(0.3f, 7f, 2f),
                TextOverlayEffect("Hello", 15f, FontType.FONT_3, 40f, SubtitleColor.COLOR_4, 3f, 0.5f, Size(720, 1280), 9),
                ClassicFrame(0.25f),
                Super8Frame(0.5f, 0.6f),
                SoftyFrame(0.7f),
                BorderlineFrame(0.2f, 0.3f),
                EightMmFrame(0.4f),
                ShimmyEffect(ShimmyType.values().last(), 0.2f, 0.3f, 0.4f, 2),
                PrismEffect(0.7f, 0.1f),
            )
        )
        val original = item("b", adjustments)
        Observable.create(SaveSettingsOnSubscribe(original.toEntityPreset())).test().assertComplete()

        // The entity loaded by id is mapped back to the domain model before comparing.
        val loaded = Observable.create(LoadSettingsById("b")).test().values().single().toDomainPreset()

        // Compares reflectively instead of with equals, so classes without equals still have their
        // fields checked; a failure names the path, such as item.x[2].y.
        assertSameFields("item", original, loaded)
    }

    /** Compares two object graphs field by field, descending into the app's own classes and lists. */
    private fun assertSameFields(path: String, expected: Any?, actual: Any?) {
        // The leaves of the walk are nulls, enums and classes outside the app. packages (strings,
        // numbers, Kotlin lists), and they are compared with equals. Lists are the exception: they
        // are walked element by element so app objects inside them are still compared field by
        // field.
        if (expected == null || actual == null || expected is Enum<*> || !expected.javaClass.name.startsWith("app.")) {
            if (expected is List<*> && actual is List<*>) {
                assertEquals("$path size", expected.size, actual.size)
                expected.indices.forEach { assertSameFields("$path[$it]", expected[it], actual[it]) }
            } else {
                assertEquals(path, expected, actual)
            }
            return
        }
        // Both sides must have the same concrete class, so the fields read next also exist on
        // actual.
        assertEquals(path, expected.javaClass, actual.javaClass)
        var type: Class<*>? = expected.javaClass
        // Climbs the superclass chain so inherited fields are compared too; static fields are
        // skipped because they are not part of one object's state.
        while (type != null && type != Any::class.java) {
            type.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach {
                // Private fields must be made accessible before get can read them.
                it.isAccessible = true
                assertSameFields("$path.${it.name}", it.get(expected), it.get(actual))
            }
            type = type.superclass
        }
    }
}
