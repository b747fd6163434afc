/*
 * Lists the four adjustment kinds the editor works with as enum constants.
 */
package app.edit.main

enum class AdjustmentType {
    LUTS,
    TWEAKS,
    DUST,
    EFFECTS
}
