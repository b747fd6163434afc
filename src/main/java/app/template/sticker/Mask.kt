/*
 * A Region2 kind built from an area, which it passes to the base class.
 */
package app.template.sticker

class Mask(area: Area, radius: Double) : Region2(area)
