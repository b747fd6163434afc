/*
 * The chain's filters are set up, sized and released together through it, and it builds no program
 * of its own. setFrameSize rebuilds the in-between framebuffers at the new size before sizing each
 * filter. draw then hands each filter's output texture to the next.
 */
package app.render.model

/**
 * Runs its filters one after another as one Filter: each draws the previous one's output, the last
 * draws into the chain's target. Passes in between go through two framebuffers of the chain's own,
 * used in turn, so a chain can be nested in another.
 */
open class FilterChain(filters: Collection<Filter>) : Filter() {

    /**
     * A copy, so later changes to the collection passed in do not reach the chain.
     */
    @JvmField
    val filters: List<Filter> = ArrayList(filters)

    private val buffers = arrayOfNulls<Framebuffer>(2)

    /**
     * Skips the base setup, so the chain's own program stays 0 and is never drawn.
     */
    override fun setup(type: GlFilterType) {
        this.type = type
        for (filter in filters) {
            filter.setup(type)
        }
    }

    override fun setFrameSize(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
        releaseBuffers()
        // n filters need n - 1 intermediate outputs, and two buffers taken in turn hold them all.
        for (i in 0 until minOf(2, filters.size - 1)) {
            buffers[i] = Framebuffer(width, height)
        }
        for (filter in filters) {
            filter.setFrameSize(width, height)
        }
    }

    override fun draw(textureId: Int, target: Framebuffer?) {
        var input = textureId
        for ((i, filter) in filters.withIndex()) {
            if (i == filters.size - 1) {
                filter.draw(input, target)
            } else {
                // With four filters, passes 0 to 2 write to buffers 0, 1, 0, each reading the one
                // written just before, and the last draws to target; an empty list draws nothing.
                val buffer = buffers[i % 2]!!
                filter.draw(input, buffer)
                input = buffer.textureId
            }
        }
    }

    override fun release() {
        for (filter in filters) {
            filter.release()
        }
        releaseBuffers()
    }

    private fun releaseBuffers() {
        for (i in buffers.indices) {
            buffers[i]?.release()
            buffers[i] = null
        }
    }
}
