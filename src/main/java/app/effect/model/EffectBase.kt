/*
 * Root of all effects: a mutable strength plus checks that return false or null for other
 * subclasses.
 */
package app.effect.model

abstract class EffectBase(
    var strength: Int
) {
    fun asStopMotion(): StopMotionEffect? {
        return (this as? StopMotionEffect)
    }

    /**
     * A non-ValueEffect casts to null, which never equals CROP, so the result is false.
     */
    fun isCropEffect(): Boolean = (this as? ValueEffect)?.effectType == EffectType.CROP
    fun isDustEmpty(): Boolean = (this as? DustEffect)?.dustType == DustType.EMPTY
    fun isClearEdit(): Boolean = (this as? ValueEffect)?.effectType == EffectType.CLEAR_EDIT
}
