/*
 * Tweak carrying a value effect, which Tweak's crop and HSL queries inspect.
 */
package app.edit.main

import app.effect.model.ValueEffect

class CropTweak(name: String, var adjustments: ValueEffect) : Tweak(name)
