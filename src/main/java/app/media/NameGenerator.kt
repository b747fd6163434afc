/*
 * Supplies the app name and timestamped file names to the path objects that extend it. appName is
 * read from resources once per instance.
 */
package app.media

import app.utils.getStringRes
import org.jalrovan.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class NameGenerator() {

    val appName: String = getStringRes(R.string.app_name)

    fun createTimestampedName(): String {
        val format = SimpleDateFormat(
            "yyyy_MM_dd_HHmmssSSS",
            Locale.US
        )
        // Locale.US keeps the digits ASCII, and two calls within the same millisecond return the
        // same name.
        return "${appName}_${format.format(Date())}"
    }
}
