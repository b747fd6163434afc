/*
 * Sets up process-wide services when the application starts and keeps the application context in a
 * static field for code that has no Context of its own. onCreate stores that context first, then
 * initializes Firebase, Realm with a versioned schema and migration, the billing client and
 * Adjust. The activity lifecycle callbacks registered at the end forward every activity pause and
 * resume to Adjust.
 */
package org.jalrovan.presentation.ui.appmain

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import app.billing.SubscriptionManager
import app.main.handlers.SettingsRealmMigration
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.FirebaseApp
import io.realm.Realm
import io.realm.RealmConfiguration

class App : Application() {

    companion object {

        /**
         * Being lateinit, ctx is set only in onCreate, so reading it through getAppContext or
         * appContext before then throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var ctx: Context

        @JvmStatic
        fun getAppContext(): Context {
            return ctx
        }

        val appContext: Context
            /**
             * The JvmName gives Java callers an appContext() getter, so it does not clash with the
             * getAppContext() method above.
             */
            @JvmName("appContext") get() = ctx
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // by the time onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The context is assigned first so that everything initialized after it can read App.ctx.
        ctx = applicationContext
        FirebaseApp.initializeApp(this)
        Realm.init(ctx)

        // Opening a Realm stored with an older schema version runs SettingsRealmMigration, so any
        // change to the Realm models needs this number raised.
        val config = RealmConfiguration.Builder().schemaVersion(9).migration(
            SettingsRealmMigration()
        ).build()
        Realm.setDefaultConfiguration((config))
        SubscriptionManager.initBillingClient()

        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        Adjust.onCreate(adjustConfig)
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    /**
     * Only pause and resume do work here; each forwards to Adjust so that session tracking follows
     * whichever activity is in the foreground.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }
}
