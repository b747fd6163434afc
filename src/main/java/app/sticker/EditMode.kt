/*
 * Three states that the sticker listeners pass to StickerTextView.applyState.
 */
package app.sticker

enum class EditMode {
    INIT, MOVE, EDIT
}
