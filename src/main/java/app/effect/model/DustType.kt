/*
 * Dust variants; EMPTY is the value that isDustEmpty in EffectBase checks for.
 */
package app.effect.model

enum class DustType {
    EMPTY,
    DUST1,
    DUST2,
    DUST3,
    DUST4,
    DUST5,
    DUST6,
}
