/*
 * Names the four editor tools: blur, style, font and position.
 */
package app.edit.main

enum class EditTool {
    BLUR, STYLE, FONT, POSITION
}
