/*
 * Shimmy variants: EMPTY, which is the ShimmyEffect default, and fourteen numbered ones.
 */
package app.effect.model

enum class ShimmyType {
    EMPTY,
    SHIMMY_1,
    SHIMMY_2,
    SHIMMY_3,
    SHIMMY_4,
    SHIMMY_5,
    SHIMMY_6,
    SHIMMY_7,
    SHIMMY_8,
    SHIMMY_9,
    SHIMMY_10,
    SHIMMY_11,
    SHIMMY_12,
    SHIMMY_13,
    SHIMMY_14

}
