/*
 * Lists the LUT presets a LutAdjustment can hold.
 */
package app.effect.model

enum class LutPreset {
    /**
     * Default preset of a new LutAdjustment in EditAdjustments.
     */
    EMPTY,
    FRESH,
    VINTAGE,
    MOOD,
    INSPR,

    FILM,
    YUM,
    GLOW,
    LELLOW,
    INDO,

    BLUSH,
    POP,
    TOASTY,
    DREAM,
    CRISP,

    ALMOND,
    MOCHA,
    TANGERINE,
    PINE,
    PISTACHIO,

    BW,

    VINTAGE2,
    VINTAGE3,
    MOOD2,
    FLOWER,
    LUSH,
    MOOD3,
    LUXE,
    FRIDAYS,
    NATURAL,
    BLUEBABY,
    RAYGAL,
    SOFTEE,
    COCOA,
    ROSE
}
