/*
 * Effect with no fields of its own beyond a fixed strength of 100.
 */
package app.effect.model

class PassThroughEffect : EffectBase(100)
