package app.filter.vintage

import android.opengl.GLES20
import app.render.model.Filter
import kotlin.math.roundToInt

/**
 * Implements Shimmer effect
 *
 * @param type Shimmer type, selects the fragment shader layout
 * @param forceUpdate Indicate effect should advance on every frame regardless of time
 */
class ShimmerFilter(
    type: String,
    val forceUpdate: Boolean,
) : Filter(VERTEX_SHADER, fragmentShaderFor(type)) {
    /** Internal fields for the shimmer effect */
    var mShimmerOffset = 0
    var mShimmerFrame = 0
    var inTransition = false
    var lastTransitionFrame = 0
    var mLastTransitionFrom = 0

    var intensity: Float = 0.5f
    var zoomAmount = 0.5f

    /**
     * Mode 1 and any value outside 2..6 take the horizontal default.
     */
    var mode = 1

    /**
     * Variant 1 transitions once per 240 frames, at frame 110. Variant 2 transitions twice, at 50
     * and 180. Other values never transition.
     */
    var variant = 1

    val mCycleLength = 15 // length of one quarter of the offset loop
    val steps = 2 // in how many "steps" the progress of each quarter is quantized

    // Time of the last frame that advanced the effect, -1 before the first frame.
    var mLastTimeMillis = -1f

    // Origin of the frame clock, so frame times stay small enough for float precision.
    private val mStartNanos = System.nanoTime()

    val transitionLength = 8

    override fun onDraw() {
        // Compute offsets
        if (!inTransition) {
            val (x, y) = mShimmerToOffsets(mShimmerOffset)
            GLES20.glUniform1f(getUniformLocation("offsetX"), x)
            GLES20.glUniform1f(getUniformLocation("offsetY"), y)
        } else {
            // In transition: shift the offsets of the stored position further left over the transition length.
            val ratio = (mShimmerFrame - lastTransitionFrame).toUInt().toFloat() /
                    transitionLength.toUInt().toFloat()
            // ratio runs 0, 1/8 … 7/8, since the transition ends when the frame count reaches
            // lastTransitionFrame + 8. getUV wraps the x shift with fract.
            val old = mShimmerToOffsets(mLastTransitionFrom)
            val x = old.x - ratio
            val y = old.y
            GLES20.glUniform1f(getUniformLocation("offsetX"), x)
            GLES20.glUniform1f(getUniformLocation("offsetY"), y)
        }

        // Apply zoom
        val zoom = 0.4f + (0.48f * (1.toFloat() - zoomAmount))
        // zoomAmount 0 gives 0.88, 0.5 gives 0.64 and 1 gives 0.4. A smaller zoom samples less of
        // the texture, so it looks more magnified.
        GLES20.glUniform1f(getUniformLocation("zoom"), zoom)

        val frameTime = ((System.nanoTime() - mStartNanos) / 1000000.0).toFloat()
        val diffTime = frameTime - mLastTimeMillis
        val mustProcess =
            mLastTimeMillis == -1f || diffTime > 32f || forceUpdate
        // The timestamp moves only when the frame counts. Calls under 32 ms apart leave it alone,
        // so their gaps add up until one exceeds 32 ms.
        if (mustProcess) {
            mLastTimeMillis = frameTime
        }
        // On the very first frame diffTime is roughly the time since the filter was created; unless
        // that lies between 32 ms and 1 s, the effect starts moving one qualifying frame later. A
        // gap over 1 s still resets mLastTimeMillis above, so the next frame can advance normally.
        if (!forceUpdate && !(diffTime < 1000f && diffTime > 32f)) {
            return  // Only advance when the previous frame is between 32 ms and 1 s old.
        }

        // Compute further frames, wrapping the offset around the full loop.
        mShimmerFrame++
        val previousOffset = mShimmerOffset
        // Step per frame is round(intensity * 3) + 1, so 1 to 4 for intensity 0 to 1. At 0.5 it is
        // round(1.5) + 1 = 3. The loop is 4 * mCycleLength = 60 long, so 58 + 3 wraps to 1.
        var total = previousOffset + ((intensity * 3).roundToInt() + 1) * 1
        while (total.toUInt() >= (mCycleLength * 4).toUInt()) {
            total -= mCycleLength * 4
        }
        mShimmerOffset = total
        // Frames run 0..239, so the transition frames 50, 110 and 180 all occur once per lap.
        if (mShimmerFrame.toUInt() >= 240.toUInt()) {
            mShimmerFrame = 0
        }

        // Transition! toggle inTransition to ON, and store lastTransitionFrame and mLastTransitionFrom.
        if (mShimmerFrame == 50 && variant == 2 || mShimmerFrame == 110 && variant == 1 || mShimmerFrame == 180 && variant == 2) {
            // The stored position is the offset before this frame's step. The offset keeps
            // advancing during the transition, but the output holds this position and slides it.
            inTransition = true
            lastTransitionFrame = mShimmerFrame
            mLastTransitionFrom = previousOffset
        }

        // Transition! toggle inTransition to OFF.
        if (inTransition && mShimmerFrame == lastTransitionFrame + transitionLength) {
            inTransition = false
        }
    }

    /**
     * Returns shimmer offsets, given an offset index.
     */
    fun mShimmerToOffsets(counter: Int): Offsets {
        // Each mode sets only the axes it uses; the other stays 0.
        val offset = Offsets(0.0f, 0.0f)
        // Fraction through the current quarter: counter 20 gives 5/15 = 0.333.
        var progress = (counter.toUInt() % mCycleLength.toUInt()).toFloat() / mCycleLength.toUInt().toFloat()

        // Mirror and negate the ramp per quarter so the progress forms a triangle wave.
        if (counter.toUInt() >= mCycleLength.toUInt() && counter.toUInt() < (2 * mCycleLength).toUInt()) {
            // The second quarter runs back down: counter 20 gives 0.667.
            progress = 1f - progress
        } else if (counter.toUInt() > (2 * mCycleLength).toUInt() && counter.toUInt() < (3 * mCycleLength).toUInt()) {
            progress *= -1.0f
        } else if (counter.toUInt() >= (3 * mCycleLength).toUInt()) {
            // The fourth quarter climbs from -1 toward 0: counter 50 gives -(1 - 0.333) = -0.667.
            progress = -(1f - progress)
        }

        // We divide the 0-1 scale in N steps and round the absolute progress
        // to the nearest step, keeping its sign.
        val roundness = 1.0f / steps.toUInt().toFloat()
        // With steps = 2 the magnitude snaps to 0, 0.5 or 1. |progress| 0.667 gives index 1 with
        // remainder 0.167, below 0.25, so 0.5. For 0.8 the remainder is 0.3, so it becomes 1.0.
        // After the 5% scale the shift is 0, ±0.025 or ±0.05.
        val stepIndex = Math.floor((Math.abs(progress) / roundness).toDouble()).toFloat()
        val stepped = (if (Math.abs(progress) % roundness >= (0.5f * roundness)) stepIndex + 1.0f else stepIndex) * roundness

        // Scale the shift down to 5%.
        val shift = Math.signum(progress) * stepped * 0.05f

        // Compute direction.
        val whichLength = ((2 * counter).toUInt() % (4 * mCycleLength).toUInt()).toInt()

        // Apply direction.
        var side = 0
        // whichLength is (2 * counter) mod 60, so side turns twice per offset loop and stays in
        // 0..3, one of the four direction entries. Counter 20 gives 40, which is side 2.
        if (whichLength.toUInt() >= mCycleLength.toUInt() && whichLength.toUInt() < (2 * mCycleLength).toUInt()) {
            side = 1
        } else if (whichLength.toUInt() >= (2 * mCycleLength).toUInt() && whichLength.toUInt() < (3 * mCycleLength).toUInt()) {
            side = 2
        } else if (whichLength.toUInt() >= (3 * mCycleLength).toUInt()) {
            side = 3
        }

        // Apply the mode
        when (mode) {
            2 -> {
                // in this mode we shift vertically
                offset.y = shift
            }

            3 -> {
                // in this mode we shift diagonally
                offset.x = -shift * 0.7f
                // 0.7 is close to 1/√2, keeping the diagonal shift about as long as the straight
                // one. Here x and y have opposite signs.
                offset.y = shift * 0.7f
            }

            4 -> {
                // in this mode we shift along the other diagonal
                offset.x = shift * 0.7f
                // Same sign on both axes, the opposite diagonal to mode 3.
                offset.y = offset.x
            }

            5 -> {
                // in the mode 5 we cycle through the four directions
                val directions: Array<Offsets> = arrayOf(
                    Offsets(-1.0f, 0.0f),
                    Offsets(0.0f, 1.0f),
                    Offsets(1.0f, 0.0f),
                    Offsets(0.0f, -1.0f)
                )
                // Modes 5 and 6 ignore the triangle shift and always move a fixed 5% in the
                // direction picked by side.
                offset.x = directions[side].x * 0.05f
                offset.y = directions[side].y * 0.05f
            }

            6 -> {
                // in the mode 6 we cycle through the four directions in reverse order
                val directions: Array<Offsets> = arrayOf(
                    Offsets(-1.0f, 0.0f),
                    Offsets(0.0f, 1.0f),
                    Offsets(1.0f, 0.0f),
                    Offsets(0.0f, -1.0f)
                )
                // Reversed index 3 - side: side 1 reads entry 2.
                val dirX = 4 - side - 1
                offset.x = directions[dirX].x * 0.05f
                offset.y = directions[dirX].y * 0.05f
            }

            else -> {
                // by default we shift horizontally
                offset.x = shift
            }
        }

        // Go!
        return offset
    }

    /**
     * Data class to keep x and y offsets.
     */
    data class Offsets(
        var x: Float,
        var y: Float
    )

    companion object {
        private const val VERTEX_SHADER =
            "attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n"

        /**
         * getUV scales each tile about its centre, so zoom 0.64 maps 0..1 to 0.18..0.82. It then
         * adds the offsets and wraps with fract. The uniform names must match the strings passed
         * to getUniformLocation. The header leaves main() open, so every body must close it.
         */
        private const val FRAGMENT_SHADER_HEADER =
            "precision highp float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nuniform highp float offsetX; \nuniform highp float offsetY; \nuniform highp float zoom; \nvec2 fixAspect(vec2 uv, vec2 scale) {\n  highp vec2 oneOver = vec2(1.0) / scale; \n  highp vec2 newUv = uv * oneOver; \n  newUv += 0.5 - oneOver * 0.5; \n  return newUv; \n}\nvec2 getUV(vec2 inputUv) {\nhighp vec2 uv = fract(inputUv);\nuv *= zoom;\nuv += 0.5 * (1.0 - zoom);\nuv.x += offsetX;\nuv.y += offsetY;\n uv.x = fract (uv.x);\n  uv.y = fract (uv.y);\n    return uv; \n}\nvoid main() {\n"

        // Appends the body of main() to the shared fragment shader header.
        private fun shaderTemplate(body: String): String = FRAGMENT_SHADER_HEADER + body

        /**
         * Any unknown type falls back to a single full-frame tile.
         */
        private fun fragmentShaderFor(type: String): String {
            return when (type) {
                "SHIMMY_10" -> shaderTemplate(
                    "highp vec2 uv = vTextureCoord;\nif (vTextureCoord.x > 0.5) { \n  uv = getUV(uv * 2.0); \n} else { \n  uv = getUV(uv + vec2(0.25, 0.0)); \n} \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_11" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * 3.0);\ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_12" -> shaderTemplate(
                    "highp vec2 uv = vTextureCoord;\nif ( (vTextureCoord.y > 0.55 && vTextureCoord.y < 0.95 && vTextureCoord.x > 0.05 && vTextureCoord.x < 0.45) || \n (vTextureCoord.y > 0.05 && vTextureCoord.y < 0.45 && vTextureCoord.x > 0.55 && vTextureCoord.x < 0.95) )  { \n  uv = getUV(vTextureCoord * 2.0);\n} \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_13" -> shaderTemplate(
                    "highp vec2 uv = vTextureCoord;\nif ( (vTextureCoord.y > 0.55 && vTextureCoord.y < 0.95 || vTextureCoord.y > 0.05 && vTextureCoord.y < 0.45) && \n (vTextureCoord.x > 0.55 && vTextureCoord.x < 0.95 || vTextureCoord.x > 0.05 && vTextureCoord.x < 0.45) ) { \n  uv = getUV(vTextureCoord * 2.0);\n} \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_14" -> shaderTemplate(
                    "highp vec2 uv = vTextureCoord;\nif (vTextureCoord.y > 0.5) { \n  uv = getUV(uv * vec2(2.0, 2.0)); \n  uv = fixAspect(uv, vec2(2.0, 2.0)); \n} else { \n  uv = getUV(uv * vec2(3.0, 2.0)); \n  uv = fixAspect(uv, vec2(3.0, 2.0)); \n} \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_2" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * 2.0);\ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_3" -> shaderTemplate(
                    "highp vec2 uv = vTextureCoord;\nif (vTextureCoord.y > 0.3) { \n  uv = getUV(uv); \n  uv.y -= 0.15; \n} else { \n  uv = getUV(uv / vec2(0.5, 0.3)); \n  uv = fixAspect(uv, vec2(2.0, 10.0 / 3.0)); \n} \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_4" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * vec2(3.0, 2.0));\nuv = fixAspect(uv, vec2(3.0, 2.0)); \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_5" -> shaderTemplate(
                    "highp vec2 uv = vTextureCoord;\nif (vTextureCoord.y > 0.1 && vTextureCoord.y < 0.9 && vTextureCoord.x > 0.1 && vTextureCoord.x < 0.9) { \n  uv = getUV(vTextureCoord * 0.8 + vec2(0.1));\n} \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_6" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * vec2(1.0, 2.0));\nuv = fixAspect(uv, vec2(1.0, 2.0)); \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_7" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * vec2(1.0, 3.0));\nuv = fixAspect(uv, vec2(1.0, 3.0)); \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_8" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * vec2(2.0, 1.0));\nuv = fixAspect(uv, vec2(2.0, 1.0)); \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                "SHIMMY_9" -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord * vec2(3.0, 1.0));\nuv = fixAspect(uv, vec2(3.0, 1.0)); \ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )

                else -> shaderTemplate(
                    "highp vec2 uv = getUV(vTextureCoord);\ngl_FragColor = texture2D(sTexture, uv);\n}\n"
                )
            }
        }
    }
}
