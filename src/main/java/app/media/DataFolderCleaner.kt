package app.media

import java.io.File

object DataFolderCleaner : NameGenerator()  {
    object FileRemover {
        /**
         * Returns false for a null path, a missing file or any exception, and never throws.
         */
        fun deleteFile(filePath: String?): Boolean {
            if (filePath == null) return false
            return try {
                File(filePath).delete()
            } catch (t: Throwable) {
                // File to delete from data folder is not available
                false
            }
        }
    }
}
