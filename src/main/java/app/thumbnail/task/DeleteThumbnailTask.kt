/*
 * On subscription, asks DataFolderCleaner to remove the entity's file, emits the Boolean result of
 * that once and then completes.
 */
package app.thumbnail.task

import app.media.DataFolderCleaner
import app.thumbnail.entity.ThumbnailDeleteEntity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DeleteThumbnailTask(val entity: ThumbnailDeleteEntity) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        // The path is passed to deleteFile as given, including when it is null.
        val deleted = DataFolderCleaner.FileRemover.deleteFile(entity.path)
        emitter.onNext(deleted)
        emitter.onComplete()
    }
}
