/*
 * Tweak carrying a dust effect, which no Tweak query recognises.
 */
package app.edit.main

import app.effect.model.DustEffect

class ToneTweak(name: String, var adjustments: DustEffect) : Tweak(name)
