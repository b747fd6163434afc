/*
 * Reacts to the result of a license check run for the main activity. On failure it shows a license
 * dialog and logs an analytics event carrying the error name. On success it logs an event with no
 * parameters.
 */
package app.main.handlers

import android.os.Bundle
import android.util.Log

import com.github.javiersantos.piracychecker.PiracyCheckerDialog
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.google.firebase.analytics.FirebaseAnalytics

import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.ui.appmain.MainActivity

class PiracyCallback(private val activity: MainActivity) : PiracyCheckerCallback() {

    override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {
        val pDialog = PiracyCheckerDialog.newInstance("Invalid license", error.toString())
        // newInstance can return null. In that case only an error is logged and no dialog appears.
        if (pDialog != null) {
            pDialog.show(activity)
        } else {
            Log.e(
                "PiracyChecker",
                "Unlicensed dialog was not built properly. Make sure your context is an instance of Activity"
            )
        }

        // Any analytics failure is caught and printed, so it never escapes the callback.
        try {
             FirebaseAnalytics.getInstance(App.getAppContext())
                .logEvent("open_cracked", Bundle().apply {
                    putString("error", error.name)
                })
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    override fun allow() {
        try {
            // A null bundle sends the event without parameters.
            FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("open_normal", null)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

}
