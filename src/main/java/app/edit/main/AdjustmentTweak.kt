/*
 * Tweak that carries a typed effect, read through Tweak's AdjustmentTweak-based queries.
 */
package app.edit.main

import app.effect.model.TypedEffect

class AdjustmentTweak(name: String, var adjustments: TypedEffect) : Tweak(name)
