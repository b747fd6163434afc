/*
 * A float x and y point, used for the crop corners; toString prints the name PointNEntity.
 */
package app.adjustments

data class PointEntity(
    var x: Float,
    var y: Float
) {
    override fun toString(): String = "PointNEntity(x=$x, y=$y)"
}
