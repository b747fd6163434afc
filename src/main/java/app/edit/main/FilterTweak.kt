/*
 * Tweak carrying a LUT adjustment, which no Tweak query recognises.
 */
package app.edit.main

import app.effect.model.LutAdjustment

class FilterTweak(name: String, var adjustments: LutAdjustment) : Tweak(name)
