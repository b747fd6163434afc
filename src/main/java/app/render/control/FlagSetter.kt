/*
 * One-method callback through which one boolean render setting is passed.
 */
package app.render.control

/**
 * Receives one switch of the render settings.
 */
interface FlagSetter {
    fun setFlag(flag: Boolean)
}
