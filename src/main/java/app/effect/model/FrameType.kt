/*
 * Frame variants, each matched by one FrameEffect subclass, except EMPTY, which is the FrameEffect
 * default.
 */
package app.effect.model

enum class FrameType {
    EMPTY,
    CLASSIC,
    SUPER8,
    SOFTY,
    BORDERLINE,
    EIGHTMM,
    DEBUG,
}
