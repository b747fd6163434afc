/*
 * A Region2 kind that also keeps a mutable scale factor.
 */
package app.template.sticker

class Scaled(area: Area, var factor: Double) : Region2(area)
