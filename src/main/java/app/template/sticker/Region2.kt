/*
 * Open base holding an Area, extended by Fixed, Mask and Scaled.
 */
package app.template.sticker

open class Region2(val area: Area) {
}
