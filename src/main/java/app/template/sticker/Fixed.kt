/*
 * A Region2 kind built from an area, which it passes to the base class.
 */
package app.template.sticker

class Fixed(area: Area, size: Double) : Region2(area)
