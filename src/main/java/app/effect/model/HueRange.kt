/*
 * Lists the hue ranges that a default HslTweak gives one HslItem each.
 */
package app.effect.model

enum class HueRange {
    ALL, RED, ORANGE, YELLOW, GREEN, BLUE, PURPLE
}
