/*
 * Categories of TypedEffect; FrameEffect sets FRAME for its subclasses.
 */
package app.effect.model

enum class EffectKind {
    EMPTY,
    VINTAGE1,
    STOP_MOTION,
    SUBTITLES,
    FRAME,
    SHIMMY,
    PRISM,
}
