/*
 * Describes one feature card; the fragment pairs isPhoto false with videoId.
 */
package app.subscription.payments

data class SubAdItem(
    val title: String,
    val isPhoto: Boolean = true,
    val photoId: Int = 0,
    val videoId: Int = 0
)
