/*
 * A fixed set of five aspect ratios, each named by its two sides.
 */
package app.edit.main

enum class AspectRatio {
    RATIO_1_1,
    RATIO_4_5,
    RATIO_5_4,
    RATIO_9_16,
    RATIO_16_9
}
