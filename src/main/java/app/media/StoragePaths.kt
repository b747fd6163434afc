/*
 * On first access, builds a path to an appName folder inside the first external files directory.
 * The path ends in a slash so file names can be appended.
 */
package app.media

import org.jalrovan.presentation.ui.appmain.App

/**
 * Storage paths under the app's external files directory.
 */
object StoragePaths : NameGenerator() {
    object ExternalFilesDir {
        val path: String = run {
            val builder = StringBuilder()
            builder.append(App.getAppContext().getExternalFilesDirs(null).first().path)
            builder.append('/')
            builder.append(appName)
            builder.append('/')
            builder.toString()
        }
    }
}
