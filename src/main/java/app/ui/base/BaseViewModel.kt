/*
 * Base view model whose disposables getter swaps in a fresh CompositeDisposable after disposal,
 * and whose errorMessage, isLoading and backPressEvent LiveData are observed by the base activity
 * and fragment. handleError logs the throwable, records it to Crashlytics and posts a generic
 * error string wrapped in OneShot.
 */
package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.rx.OneShot
import app.utils.getStringRes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.jalrovan.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Recreated once the previous one has been disposed
    val disposables: CompositeDisposable
        get() {
            // A disposed CompositeDisposable disposes anything added to it, so a fresh one keeps
            // later subscriptions alive.
            if (compositeDisposable.isDisposed) {
                compositeDisposable = CompositeDisposable()
            }
            return compositeDisposable
        }

    val errorMessage = MutableLiveData<OneShot<String>>()
    val isLoading = MutableLiveData<Boolean>()//null = dismisses loading
    val backPressEvent = MutableLiveData<OneShot<Unit>>()

    fun handleError(it: Throwable) {
        it.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(it)
        val message = getStringRes(R.string.default_error)
        // Setting value directly means handleError must run on the main thread.
        errorMessage.value = OneShot(message)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

}
