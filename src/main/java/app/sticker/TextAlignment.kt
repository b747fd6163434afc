/*
 * Three horizontal text alignments; CENTER is the default for new sticker text.
 */
package app.sticker

enum class TextAlignment {
    LEFT, CENTER, RIGHT
}
