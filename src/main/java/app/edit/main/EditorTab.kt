/*
 * Names the two editor tabs, SETTINGS and CROP, as enum constants.
 */
package app.edit.main

enum class EditorTab {
    SETTINGS,
    CROP
}
