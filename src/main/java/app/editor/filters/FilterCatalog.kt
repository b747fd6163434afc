/*
 * Builds fixed catalogs of LUT presets, dust overlays and effect kinds as lists of filter items.
 * Each item pairs an enum constant with a display name, an enabled flag and resource ids. Every
 * builder makes a new array of new items on each call and resolves strings and colors again
 * through getStringRes and getColorRes, so nothing is cached. The two lookup helpers rebuild their
 * list and take the first entry whose type matches, so the array contents decide what a lookup can
 * find. Because items are fresh on each call, changes to a returned item's settings or bitmap stay
 * on that one instance.
 */
package app.editor.filters

import app.effect.model.DustType
import app.effect.model.EffectKind
import app.effect.model.LutPreset
import app.utils.getColorRes
import app.utils.getStringRes
import org.jalrovan.R

/**
 * Holds no fields, so its functions are stateless builders. Their only inputs are the R ids and
 * whatever getStringRes and getColorRes return at call time. A caller that needs one stable set of
 * items across several steps has to keep the returned list, because calling a builder again yields
 * distinct objects.
 */
object FilterCatalog {

    /**
     * Returns 35 LUT entries in array order, starting with LutPreset.EMPTY, whose largeLutIcon and
     * smallLutIcon are null, so code that reads those icons must handle the empty preset. Eight
     * entries pass enabled = true: EMPTY, FRESH, VINTAGE, MOOD, MOOD3, COCOA, INSPR and LUSH. In
     * LutFilterItem that flag goes to FilterItem's third constructor argument, while visible keeps
     * its false default. iconRes holds what getColorRes returns for a color resource, not a
     * drawable id. Drawable names do not always follow the preset name: VINTAGE2 uses the
     * vintageorange pair, VINTAGE3 vintage2, MOOD2 mood1 and ALMOND almond2.
     */
    fun getLutFilters(): List<LutFilterItem> = arrayOf<LutFilterItem>(
        LutFilterItem(
            type = LutPreset.EMPTY,
            name = getStringRes(R.string.lut_filter_empty),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_empty),
            largeLutIcon = null,
            smallLutIcon = null,
        ),

        LutFilterItem(
            type = LutPreset.FRESH,
            name = getStringRes(R.string.lut_filter_fresh),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_fresh),
            largeLutIcon = R.drawable.lut_line_64_fresh,
            smallLutIcon = R.drawable.lut_line_16_fresh
        ),

        LutFilterItem(
            type = LutPreset.VINTAGE,
            name = getStringRes(R.string.lut_filter_vintage),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_vintage),
            largeLutIcon = R.drawable.lut_line_64_vintage,
            smallLutIcon = R.drawable.lut_line_16_vintage
        ),

        LutFilterItem(
            type = LutPreset.VINTAGE2,
            name = getStringRes(R.string.lut_filter_vintage_2),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_vintage_2),
            largeLutIcon = R.drawable.lut_line_64_vintageorange,
            smallLutIcon = R.drawable.lut_line_16_vintageorange
        ),
        LutFilterItem(
            type = LutPreset.VINTAGE3,
            name = getStringRes(R.string.lut_filter_vintage_3),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_vintage_3),
            largeLutIcon = R.drawable.lut_line_64_vintage2,
            smallLutIcon = R.drawable.lut_line_16_vintage2
        ),
        LutFilterItem(
            type = LutPreset.MOOD,
            name = getStringRes(R.string.lut_filter_mood),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_mood),
            largeLutIcon = R.drawable.lut_line_64_mood,
            smallLutIcon = R.drawable.lut_line_16_mood
        ),
        LutFilterItem(
            type = LutPreset.MOOD2,
            name = getStringRes(R.string.lut_filter_mood_2),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_mood_2),
            largeLutIcon = R.drawable.lut_line_64_mood1,
            smallLutIcon = R.drawable.lut_line_16_mood1
        ),
        LutFilterItem(
            type = LutPreset.MOOD3,
            name = getStringRes(R.string.lut_filter_mood_3),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_mood_3),
            largeLutIcon = R.drawable.lut_line_64_mood_3,
            smallLutIcon = R.drawable.lut_line_16_mood_3
        ),
        LutFilterItem(
            type = LutPreset.COCOA,
            name = getStringRes(R.string.lut_filter_cocoa),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_cocoa),
            largeLutIcon = R.drawable.lut_line_64_cocoa,
            smallLutIcon = R.drawable.lut_line_16_cocoa
        ),
        LutFilterItem(
            type = LutPreset.INSPR,
            name = getStringRes(R.string.lut_filter_inspr),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_inspr),
            largeLutIcon = R.drawable.lut_line_64_inspr,
            smallLutIcon = R.drawable.lut_line_16_inspr
        ),

        LutFilterItem(
            type = LutPreset.NATURAL,
            name = getStringRes(R.string.lut_filter_natural),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_natural),
            largeLutIcon = R.drawable.lut_line_64_natural,
            smallLutIcon = R.drawable.lut_line_16_natural
        ),

        LutFilterItem(
            type = LutPreset.LUSH,
            name = getStringRes(R.string.lut_filter_lush),
            enabled = true,
            iconRes = getColorRes(R.color.lut_filter_lush),
            largeLutIcon = R.drawable.lut_line_64_lush,
            smallLutIcon = R.drawable.lut_line_16_lush
        ),

        LutFilterItem(
            type = LutPreset.FILM,
            name = getStringRes(R.string.lut_filter_film),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_film),
            largeLutIcon = R.drawable.lut_line_64_film,
            smallLutIcon = R.drawable.lut_line_16_film
        ),
        LutFilterItem(
            type = LutPreset.BLUEBABY,
            name = getStringRes(R.string.lut_filter_bluebaby),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_bluebaby),
            largeLutIcon = R.drawable.lut_line_64_bluebaby,
            smallLutIcon = R.drawable.lut_line_16_bluebaby
        ),
        LutFilterItem(
            type = LutPreset.FRIDAYS,
            name = getStringRes(R.string.lut_filter_fridays),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_fridays),
            largeLutIcon = R.drawable.lut_line_64_fridays,
            smallLutIcon = R.drawable.lut_line_16_fridays
        ),


        LutFilterItem(
            type = LutPreset.SOFTEE,
            name = getStringRes(R.string.lut_filter_softee),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_softee),
            largeLutIcon = R.drawable.lut_line_64_softee,
            smallLutIcon = R.drawable.lut_line_16_softee
        ),
        LutFilterItem(
            type = LutPreset.ROSE,
            name = getStringRes(R.string.lut_filter_rose),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_rose),
            largeLutIcon = R.drawable.lut_line_64_rose,
            smallLutIcon = R.drawable.lut_line_16_rose
        ),
        LutFilterItem(
            type = LutPreset.RAYGAL,
            name = getStringRes(R.string.lut_filter_raygal),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_raygal),
            largeLutIcon = R.drawable.lut_line_64_raygal,
            smallLutIcon = R.drawable.lut_line_16_raygal
        ),
        LutFilterItem(
            type = LutPreset.LUXE,
            name = getStringRes(R.string.lut_filter_luxe),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_luxe),
            largeLutIcon = R.drawable.lut_line_64_luxe,
            smallLutIcon = R.drawable.lut_line_16_luxe
        ),

        LutFilterItem(
            type = LutPreset.FLOWER,
            name = getStringRes(R.string.lut_filter_flower),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_flower),
            largeLutIcon = R.drawable.lut_line_64_flower,
            smallLutIcon = R.drawable.lut_line_16_flower
        ),
        LutFilterItem(
            type = LutPreset.YUM,
            name = getStringRes(R.string.lut_filter_yum),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_yum),
            largeLutIcon = R.drawable.lut_line_64_yum,
            smallLutIcon = R.drawable.lut_line_16_yum
        ),
        LutFilterItem(
            type = LutPreset.GLOW,
            name = getStringRes(R.string.lut_filter_glow),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_glow),
            largeLutIcon = R.drawable.lut_line_64_glow,
            smallLutIcon = R.drawable.lut_line_16_glow
        ),
        LutFilterItem(
            type = LutPreset.LELLOW,
            name = getStringRes(R.string.lut_filter_lellow),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_lellow),
            largeLutIcon = R.drawable.lut_line_64_lellow,
            smallLutIcon = R.drawable.lut_line_16_lellow
        ),
        LutFilterItem(
            type = LutPreset.INDO,
            name = getStringRes(R.string.lut_filter_indo),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_indo),
            largeLutIcon = R.drawable.lut_line_64_indo,
            smallLutIcon = R.drawable.lut_line_16_indo
        ),

        LutFilterItem(
            type = LutPreset.BLUSH,
            name = getStringRes(R.string.lut_filter_blush),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_blush),
            largeLutIcon = R.drawable.lut_line_64_blush,
            smallLutIcon = R.drawable.lut_line_16_blush
        ),
        LutFilterItem(
            type = LutPreset.POP,
            name = getStringRes(R.string.lut_filter_pop),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_pop),
            largeLutIcon = R.drawable.lut_line_64_pop,
            smallLutIcon = R.drawable.lut_line_16_pop
        ),
        LutFilterItem(
            type = LutPreset.TOASTY,
            name = getStringRes(R.string.lut_filter_toasty),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_toasty),
            largeLutIcon = R.drawable.lut_line_64_toasty,
            smallLutIcon = R.drawable.lut_line_16_toasty
        ),
        LutFilterItem(
            type = LutPreset.DREAM,
            name = getStringRes(R.string.lut_filter_dream),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_dream),
            largeLutIcon = R.drawable.lut_line_64_dream,
            smallLutIcon = R.drawable.lut_line_16_dream
        ),

        LutFilterItem(
            type = LutPreset.CRISP,
            name = getStringRes(R.string.lut_filter_crisp),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_crisp),
            largeLutIcon = R.drawable.lut_line_64_crisp,
            smallLutIcon = R.drawable.lut_line_16_crisp
        ),
        LutFilterItem(
            type = LutPreset.ALMOND,
            name = getStringRes(R.string.lut_filter_almond),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_almond),
            largeLutIcon = R.drawable.lut_line_64_almond2,
            smallLutIcon = R.drawable.lut_line_16_almond2
        ),
        LutFilterItem(
            type = LutPreset.MOCHA,
            name = getStringRes(R.string.lut_filter_mocha),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_mocha),
            largeLutIcon = R.drawable.lut_line_64_mocha,
            smallLutIcon = R.drawable.lut_line_16_mocha
        ),
        LutFilterItem(
            type = LutPreset.TANGERINE,
            name = getStringRes(R.string.lut_filter_tangerine),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_tangerine),
            largeLutIcon = R.drawable.lut_line_64_tangerine,
            smallLutIcon = R.drawable.lut_line_16_tangerine
        ),

        LutFilterItem(
            type = LutPreset.PINE,
            name = getStringRes(R.string.lut_filter_pine),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_pine),
            largeLutIcon = R.drawable.lut_line_64_pine,
            smallLutIcon = R.drawable.lut_line_16_pine
        ),
        LutFilterItem(
            type = LutPreset.PISTACHIO,
            name = getStringRes(R.string.lut_filter_pistachio),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_pistachio),
            largeLutIcon = R.drawable.lut_line_64_pistachio,
            smallLutIcon = R.drawable.lut_line_16_pistachio
        ),
        LutFilterItem(
            type = LutPreset.BW,
            name = getStringRes(R.string.lut_filter_bw),
            enabled = false,
            iconRes = getColorRes(R.color.lut_filter_bw),
            largeLutIcon = R.drawable.lut_line_64_bw,
            smallLutIcon = R.drawable.lut_line_16_bw
        ),
    ).asList()


    /**
     * Returns seven dust entries, with EMPTY first. EMPTY's index is null, and DUST1 to DUST6 each
     * carry their white dust drawable id in index. Only EMPTY and DUST1 pass enabled = true.
     * getDustIconRes depends on this list: a type whose entry has a null index, or that has no
     * entry here, resolves to the DUST1 drawable. asList wraps the newly built array as a
     * fixed-size List, so entries cannot be added or removed through it.
     */
    fun getDustFilters(): List<TypedFilterItem> = arrayOf<TypedFilterItem>(

        TypedFilterItem(
            type = DustType.EMPTY,
            name = getStringRes(R.string.dust_filter_dust_none),
            enabled = true,
            index = null
        ),
        TypedFilterItem(
            type = DustType.DUST1,
            name = getStringRes(R.string.dust_filter_dust_1),
            enabled = true,
            index = R.drawable.dust_1_white
        ),

        TypedFilterItem(
            type = DustType.DUST2,
            name = getStringRes(R.string.dust_filter_dust_2),
            enabled = false,
            index = R.drawable.dust_2_white
        ),
        TypedFilterItem(
            type = DustType.DUST3,
            name = getStringRes(R.string.dust_filter_dust_3),
            enabled = false,
            index = R.drawable.dust_3_white
        ),
        TypedFilterItem(
            type = DustType.DUST4,
            name = getStringRes(R.string.dust_filter_dust_4),
            enabled = false,
            index = R.drawable.dust_4_white
        ),
        TypedFilterItem(
            type = DustType.DUST5,
            name = getStringRes(R.string.dust_filter_dust_5),
            enabled = false,
            index = R.drawable.dust_5_white
        ),

        TypedFilterItem(
            type = DustType.DUST6,
            name = getStringRes(R.string.dust_filter_dust_6),
            enabled = false,
            index = R.drawable.dust_6_white
        ),
    ).asList()


    /**
     * Returns seven effect kinds whose display names are literal strings, not values looked up
     * through getStringRes. Six entries pass enabled = false and visible = false. Only
     * EffectKind.EMPTY, labelled CLEAR FX, passes true for both. Unlike the LUT and dust lists,
     * the empty entry comes last here, so code that treats the first element as the empty choice
     * does not hold for this list.
     */
    fun getEffectFilters(): List<EffectFilterItem> = arrayOf<EffectFilterItem>(
        EffectFilterItem(
            type = EffectKind.VINTAGE1,
            name = "Vintage",
            enabled = false,
            index = R.drawable.ic_effects_vintage,
            visible = false,
        ),

        EffectFilterItem(
            type = EffectKind.STOP_MOTION,
            name = "Stop Motion",
            enabled = false,
            index = R.drawable.ic_effects_stopmotion,
            visible = false,
        ),

        EffectFilterItem(
            type = EffectKind.FRAME,
            name = "Frames",
            enabled = false,
            index = R.drawable.ic_effects_frames,
            visible = false,
        ),

        EffectFilterItem(
            type = EffectKind.SHIMMY,
            name = "Shimmy",
            enabled = false,
            index = R.drawable.ic_effects_shimmy,
            visible = false,
        ),

        EffectFilterItem(
            type = EffectKind.PRISM,
            name = "Prism",
            enabled = false,
            index = R.drawable.ic_effects_prism,
            visible = false,
        ),

        EffectFilterItem(
            type = EffectKind.SUBTITLES,
            name = "Subtitles",
            enabled = false,
            index = R.drawable.ic_effects_subtitles,
            visible = false,
        ),

        EffectFilterItem(
            type = EffectKind.EMPTY,
            name = "CLEAR FX",
            enabled = true,
            index = R.drawable.ic_effects_clear,
            visible = true,
        ),
    ).asList()


    /**
     * Maps a dust type to a drawable id through the catalog. For example, DustType.DUST3 matches
     * the fourth entry and returns R.drawable.dust_3_white. DustType.EMPTY matches the first
     * entry, whose index is null, so the elvis branch returns R.drawable.dust_1_white, the same id
     * as DUST1. The result is never null, and EMPTY cannot be told apart from DUST1 by this icon
     * alone.
     */
    fun getDustIconRes(type: DustType): Int {
        // Builds the whole dust list on each call, string lookups included, just to read one
        // index. Because the builder holds no state and R ids are constants, repeated calls return
        // the same id for the same type.
        val items = getDustFilters()
        // Falls back to the first dust drawable when the type has no icon
        val iconRes: Int = items.firstOrNull { it.type == type }?.index
            ?: R.drawable.dust_1_white
        // Here the value is a drawable id, unlike LutFilterItem.iconRes, which holds what
        // getColorRes returns.
        return iconRes
    }


    /**
     * Finds the catalog entry for a LUT preset, or returns null when no entry has that type. No
     * two entries in the current array share a type, so firstOrNull finds at most one match. Each
     * call returns a new LutFilterItem with a fresh LutAdjustment(type) and a null bitmap. It
     * therefore reflects the preset's defaults, not the state of any item returned earlier.
     */
    fun getLutFilter(type: LutPreset): LutFilterItem? {
        // For example, getLutFilter(LutPreset.MOOD2) returns the seventh entry, with enabled =
        // false and the mood1 drawables. A preset that is not in the array yields null, which
        // callers must handle.
        return getLutFilters().firstOrNull { it.type == type }
    }
}
