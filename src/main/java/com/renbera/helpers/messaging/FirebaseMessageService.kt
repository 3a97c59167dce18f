/*
 * Registers and unregisters the device's Firebase push token with a remote server, and keeps the
 * token and a messaging status string in shared preferences. register reads the stored token. With
 * a token, it posts it from a RegisterTask and waits for the result. Without one, it starts
 * RetrieveTokenTask, whose fetch stores the new token and re-enters register(Context) by
 * reflection. onNewToken stores a pushed token and posts it at once, while unRegister posts a
 * delete request, removes the stored token and deletes the Firebase instance ID in the background.
 * Callbacks go through the single messageServiceCallback field, which each register or unRegister
 * call overwrites.
 */
package com.renbera.helpers.messaging

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.StrictMode
import android.util.Log
import com.renbera.general.Aware3Application
import com.renbera.general.BuildConfig
import com.renbera.general.LogUtils
import com.renbera.general.R
import com.renbera.helpers.EncryptionUtility
import com.renbera.helpers.SharedPreferences.SharedPrefsHelper
import com.renbera.helpers.SharedPreferences.SharedPrefsHelperImpl
import com.renbera.modules.appsearch.AppObject
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessagingService
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.util.concurrent.ExecutionException
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.mime.HttpMultipartMode
import org.apache.http.entity.mime.MultipartEntityBuilder
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * FirebaseMessageService is a service that handles the registration and un-registration with Firebase
 * (Google). It is a singleton.
 */
class FirebaseMessageService : FirebaseMessagingService(), MessageService {

    /**
     * Read by the tasks' onPostExecute and by the unregister background block, so a later register
     * or unRegister call replaces the callback an earlier, still-running operation will notify.
     */
    private var messageServiceCallback: MessageService.MessageServiceCallback? = null

    /**
     * Holds the number of attempts made to retrieve the token directly from Firebase.
     */
    private var directRetrievalAttempts = 0

    /**
     * Start Google registration.
     *
     * @param context Context
     */
    override fun register(context: Context?) {
        // Passing a null callback clears any callback set by an earlier call; the reflective
        // re-entry from retrieveExistingToken goes through here too.
        this.register(null, context)
    }

    /**
     * Start Google registration.
     *
     * @param callback MessageServiceCallback
     * @param context  Context
     */
    override fun register(callback: MessageService.MessageServiceCallback?, context: Context?) {
        Log.d(TAG, "Registering for messaging")
        // Stays RESULT_NULL (0) when no token is stored or the task fails, and is only logged, not
        // returned.
        var registrationResult: Int = RESULT_NULL
        // Set the callback
        this.messageServiceCallback = callback
        // A null context makes getToken return null, which is not equal to the empty string, so it
        // takes the registration branch below.
        val deviceToken = this.getToken(context)
        if (deviceToken != "") {
            Log.d(TAG, "FCM TOKEN: $deviceToken")
            val result = RegisterTask(context = context).execute(deviceToken)
            try {
                // get() blocks the calling thread until RegisterTask.doInBackground has returned
                // serverRegister's code, such as 10 for success or 11 for failure.
                registrationResult = result.get()
                LogUtils.logToInsightOps("Registered with FCM Token: $deviceToken")
            } catch (e: ExecutionException) {
                LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            } catch (e: InterruptedException) {
                LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            }
        } else {
            try {
                // The method handle for register(Context) is what retrieveExistingToken invokes
                // once a token arrives, so registration resumes with the freshly stored token.
                val method: Method =
                    FirebaseMessageService::class.java.getMethod("register", Context::class.java)
                val task = RetrieveTokenTask(context, method)
                LogUtils.logToInsightOps("Retrieved New FCM Token: $deviceToken")
                task.execute()
            } catch (e: NoSuchMethodException) {
                LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            }
        }
        Log.d(TAG, "Registration result: $registrationResult")
    }

    /**
     * Start Google de-registration.
     *
     * @param successStatusToSet String
     * @param context            Context
     */
    override fun unRegister(successStatusToSet: String?, context: Context?) {
        this.unRegister(null, successStatusToSet, context)
    }

    /**
     * Start Google de-registration.
     *
     * @param context Context
     */
    override fun unRegister(context: Context?) {
        this.unRegister(null, "opted_out", context)
    }

    /**
     * @param callback            MessageServiceCallback
     * @param successStatusToSet String
     * @param context             Context
     */
    override fun unRegister(
        callback: MessageService.MessageServiceCallback?,
        successStatusToSet: String?,
        context: Context?
    ) {
        val deRegistrationResult: Int
        val logStringBuilder: StringBuffer = StringBuffer()
        val deviceToken = this.getToken(context)
        // Set callback
        this.messageServiceCallback = callback
        logStringBuilder.append("Un-registering for messaging, success status: ")
            .append("\n").append(successStatusToSet).append("\n")
            .append("Current Token: ").append(this.getToken(context))
        // An empty stored token skips the server request, but the local token and the Firebase
        // instance ID are still removed below.
        if (deviceToken != "") {
            deRegistrationResult = this.serverUnRegister(deviceToken, successStatusToSet, context)
        } else {
            deRegistrationResult = RESULT_NULL
        }
        // The token is removed whatever the server answered, so a later register call always has
        // to fetch a new one.
        this.removeToken(context)
        // deleteInstanceId blocks, so it runs on a background thread, and the finally block makes
        // onUnregisterComplete fire whether the deletion succeeded or threw.
        AsyncTask.execute {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()
            } catch (fireBaseException: IOException) {
                logStringBuilder.append("ERROR: FIREBASE Un-registration failed: ")
                    .append(fireBaseException.localizedMessage)
                LogUtils.logToInsightOps(logStringBuilder.toString())
            } finally {
                // call callback if available
                messageServiceCallback?.onUnregisterComplete()
            }
        }
        // The background block appends to the same buffer, whose appends are synchronized. Which
        // entries appear in each log depends on timing.
        logStringBuilder.append(" Un-registration result: $deRegistrationResult")
        LogUtils.logToInsightOps(logStringBuilder.toString())
    }

    /**
     * Get shared preferences for storing information about push.
     *
     * @param context Context
     * @return An instance of SharedPreferences
     */
    private fun getPreferences(context: Context?): SharedPreferences? {
        // The file name comes from a string resource; a null context yields null, and every
        // caller's safe-call chain then turns the read or write into a no-op.
        return context?.getSharedPreferences(
            context.getString(R.string.shared_preferences_key),
            Context.MODE_PRIVATE
        )
    }

    /**
     * Get an editor of the shared preferences
     *
     * @param context Context
     * @return An instance of SharedPreferences.Editor
     */
    private fun getEditor(context: Context?): SharedPreferences.Editor? {
        return this.getPreferences(context)?.edit()
    }

    private fun storeToken(deviceToken: String?, context: Context?): FirebaseMessageService {
        Log.d(TAG, "Storing push token ($deviceToken)")
        // apply() writes asynchronously; returning this lets onNewToken chain the server
        // registration onto the same instance.
        this.getEditor(context)?.putString(PREFS_TOKEN, deviceToken)?.apply()
        return this
    }

    /**
     * removeToken
     *
     * @param context Context
     */
    private fun removeToken(context: Context?) {
        this.getEditor(context)?.remove(PREFS_TOKEN)?.apply()
    }

    /**
     * getToken
     *
     * @param context Context
     * @return String
     */
    private fun getToken(context: Context?): String? {
        // Falls back to an empty string when nothing is stored, which register and unRegister read
        // as no token; a null context gives null instead.
        val registrationToken = this.getPreferences(context)?.getString(PREFS_TOKEN, "")
        if (registrationToken == "") {
            Log.d(TAG, "No token existed in preferences")
        }
        return registrationToken
    }

    /**
     * Starts an asynchronous token fetch and returns immediately. Only the success listener stores
     * the token and re-enters register, so an empty token leads register to start another fetch.
     */
    private fun retrieveExistingToken(context: Context?, method: Method) {
        // Allows only one direct fetch at a time. The counter goes back to 0 when the fetch succeeds
        // or fails.
        if (this.directRetrievalAttempts <= 0) {
            Log.d(TAG, "Retrieving existing token")
            ++this.directRetrievalAttempts
            val instance = FirebaseInstanceId.getInstance()
            instance.instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                    val token = instanceIdResult.token
                    Log.d(TAG, "Retrieved existing token: $token")
                    // Resetting before the re-entry lets the nested register call start a fresh
                    // fetch if the token turned out empty.
                    this@FirebaseMessageService.directRetrievalAttempts = 0
                    if (token.isNotEmpty()) {
                        this@FirebaseMessageService.storeToken(token, context)
                    }
                    try {
                        method.invoke(this@FirebaseMessageService, context)
                    } catch (e: java.lang.IllegalAccessException) {
                        LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
                    } catch (e: InvocationTargetException) {
                        LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
                    }
                }
            }).addOnFailureListener { this.directRetrievalAttempts = 0 }
        } else {
            Log.d(TAG, "Skipping direct retrieval; already tried")
            return
        }
    }

    /**
     * Retrieve a token from Google and register with the server.
     */
    private inner class RetrieveTokenTask(
        var context: Context?,
        var method: Method
    ) : AsyncTask<Void, Void, Void>() {

        /**
         * retrieveExistingToken only attaches listeners, so this returns before the token arrives
         * and onPostExecute may report completion first.
         */
        override fun doInBackground(vararg voids: Void?): Void? {
            // Initiate the registration once we retrieve a token
            this@FirebaseMessageService.retrieveExistingToken(context, method)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            this@FirebaseMessageService.messageServiceCallback?.onComplete()
            super.onPostExecute(aVoid)
        }
    }

    private inner class RegisterTask(var context: Context?) :
        AsyncTask<String, Void, Int>() {
        override fun onPostExecute(result: Int?) {
            this@FirebaseMessageService.messageServiceCallback?.onRegisterComplete()
            super.onPostExecute(result)
        }

        override fun doInBackground(vararg tokens: String): Int {
            // register executes this task with exactly one token, so only the first element is
            // read.
            return this@FirebaseMessageService.serverRegister(tokens[0], context)
        }
    }

    /**
     * Holds the values used in this class: registered, not_set, or whatever status string
     * unRegister is given.
     */
    private fun setMessagingStatus(status: String?, context: Context?) {
        val editor = this.getEditor(context)
        editor?.putString(PREFS_STATUS, status)?.apply()
    }

    override fun getMessagingStatus(context: Context?): String? {
        // not_set is returned both when nothing was ever written and when the preferences cannot
        // be opened.
        return this.getPreferences(context)?.getString(PREFS_STATUS, "not_set")
    }

    /**
     * Called by Firebase when it issues a token; the token is stored before posting so register
     * can later find it in preferences.
     */
    override fun onNewToken(token: String) {
        val context: Context = applicationContext
        this.storeToken(token, context).apply {
            // serverRegister already sets the status on success and failure. The explicit not_set
            // matters for REGISTRATION_RESULT_NO_APP_ID, where serverRegister returns before
            // writing any status.
            when (this.serverRegister(token, context)) {
                REGISTRATION_RESULT_SUCCESS ->
                    setMessagingStatus("registered", context)
                REGISTRATION_RESULT_NO_APP_ID -> {
                    setMessagingStatus("not_set", context)
                }
                REGISTRATION_RESULT_FAILURE -> {
                    setMessagingStatus("not_set", context)
                }
            }
        }
        super.onNewToken(token)
    }

    /**
     * Register the token with the server.
     *
     * @param deviceToken Registration token from Google.
     */
    private fun serverRegister(deviceToken: String?, context: Context?): Int {
        var registrationResult: Int = REGISTRATION_RESULT_SUCCESS
        Log.d(TAG, "Registering device with Token: $deviceToken")

        // Get the current app
        val currentApp =
            (context!!.applicationContext as Aware3Application).currentApp

        // Returns before the request, leaving the stored status as it was.
        if (currentApp == null) {
            Log.d(TAG, "No current app was set; skipping registration")
            return REGISTRATION_RESULT_NO_APP_ID
        }

        val preferencesHelper: SharedPrefsHelper = SharedPrefsHelperImpl(context)

        // Initialize cryptography for encryption registration data
        val encryptionUtility: EncryptionUtility = EncryptionUtility.getInstance()

        val packageName = context.packageName

        // Get information for device
        val identifier = preferencesHelper.getDeviceIdentifier()!!

        // Format registration data in JSON format
        val jsonObject = buildJsonObjectPayload(
            deviceToken,
            currentApp,
            packageName,
            identifier
        )

        // The whole JSON payload is sent as one multipart text field, encrypted_payload.
        val data: String = encryptionUtility.encryptData(jsonObject.toString())

        try {
            val client: HttpClient = DefaultHttpClient()
            val post = HttpPost("https://push-host.example/api/system/token/add")
            val multipartEntityBuilder = MultipartEntityBuilder.create()

            // Lifts the thread-policy checks on the calling thread so the blocking HTTP request is
            // not flagged when this runs from onNewToken.
            val policy: StrictMode.ThreadPolicy =
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)

            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)

            multipartEntityBuilder.addTextBody("encrypted_payload", data)

            post.entity = multipartEntityBuilder.build()

            // Only a 2xx answer counts as success; any other status, or a thrown exception, is a
            // failure.
            if (client.execute(post).statusLine.statusCode / 100 != 2) {
                registrationResult = REGISTRATION_RESULT_FAILURE
            }

            // Reached after any completed response, successful or not; the catch paths return
            // before it.
            client.connectionManager.shutdown()

        } catch (e: IOException) {
            // Network errors mark the status not_set and return at once, skipping the status write
            // below.
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            registrationResult = REGISTRATION_RESULT_FAILURE
            setMessagingStatus("not_set", context)
            return registrationResult
        } catch (e: Exception) {
            registrationResult = REGISTRATION_RESULT_FAILURE
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            setMessagingStatus("not_set", context)
            return registrationResult
        }
        // The callback hears of the registration once, from RegisterTask.onPostExecute.
        setMessagingStatus(
            if (registrationResult == REGISTRATION_RESULT_SUCCESS) "registered" else "not_set",
            context
        )
        return registrationResult
    }

    /**
     * Unregister the token from the server.
     *
     * @param deviceToken         Registration token from Google.
     * @param successStatusToSet String
     * @param context            Context
     */
    private fun serverUnRegister(
        deviceToken: String?,
        successStatusToSet: String?,
        context: Context?
    ): Int {
        // Returns DE_REGISTRATION_RESULT_SUCCESS (13) or DE_REGISTRATION_RESULT_FAILURE (14);
        // unRegister only logs it.
        var deRegistrationResult: Int = DE_REGISTRATION_RESULT_SUCCESS
        LogUtils.logToInsightOps("Un-registering device (token = $deviceToken)")
        val preferencesHelper: SharedPrefsHelper = SharedPrefsHelperImpl(context)
        // Unlike serverRegister, a missing current app does not stop the request; the payload is
        // then built without an app_id.
        val currentApp = (context!!.applicationContext as Aware3Application).currentApp
        val encryptionUtility: EncryptionUtility = EncryptionUtility.getInstance()
        // Get information for device
        val identifier = preferencesHelper.getDeviceIdentifier()
        val packageName = context.packageName
        // Format registration data in JSON format
        val jsonObject = buildJsonObjectPayload(
            deviceToken,
            currentApp,
            packageName,
            identifier
        )
        val data = encryptionUtility.encryptData(jsonObject.toString())
        try {
            val client = DefaultHttpClient()

            val post = HttpPost("https://push-host.example/api/system/token/delete")
            val multipartEntityBuilder = MultipartEntityBuilder.create()

            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)

            multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)

            multipartEntityBuilder.addTextBody("encrypted_payload", data)

            post.entity = multipartEntityBuilder.build()

            // Same hundreds-digit check as in serverRegister: any non-2xx status makes the result
            // a failure.
            if (client.execute(post).statusLine.statusCode / 100 != 2) {
                deRegistrationResult = DE_REGISTRATION_RESULT_FAILURE
            }
            client.connectionManager.shutdown()
        } catch (e: SocketTimeoutException) {
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            deRegistrationResult = DE_REGISTRATION_RESULT_FAILURE
            return deRegistrationResult
        } catch (e: IOException) {
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
            deRegistrationResult = DE_REGISTRATION_RESULT_FAILURE
            return deRegistrationResult
        } catch (e: Exception) {
            LogUtils.logExceptionToLocalAndInsightOps(e, "com.renbera.helpers.messaging")
        }
        // The caller's status, opted_out by default, is stored only after a successful delete, so
        // a failed request leaves the previous status in place.
        if (deRegistrationResult == DE_REGISTRATION_RESULT_SUCCESS) {
            setMessagingStatus(successStatusToSet, context)
        }
        return deRegistrationResult
    }

    companion object {

        /**
         * Built with the constructor rather than by the Android service framework, so it is a
         * separate object from the service instance that receives onNewToken.
         */
        private val instance = FirebaseMessageService()

        /**
         * Synchronized on the companion object; it returns the same eagerly created instance on
         * every call.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MessageService {
            return this.instance
        }

        /**
         * Registration and de-registration codes are distinct values 10 to 14, and RESULT_NULL (0)
         * marks that no attempt finished.
         */
        private const val REGISTRATION_RESULT_SUCCESS = 10
        private const val REGISTRATION_RESULT_FAILURE = 11
        private const val REGISTRATION_RESULT_NO_APP_ID = 12
        private const val DE_REGISTRATION_RESULT_SUCCESS = 13
        private const val DE_REGISTRATION_RESULT_FAILURE = 14
        private const val RESULT_NULL = 0
        /**
         * Keys in the shared preferences file named by R.string.shared_preferences_key.
         */
        private const val PREFS_TOKEN = "fcm_token"
        private const val PREFS_STATUS = "fcm_status"
        private const val TAG = "MessageService"

        /**
         * Builds the object for both the add and delete requests. A JSONException is logged, and
         * the object is returned holding whatever fields were added before it.
         */
        private fun buildJsonObjectPayload(
            deviceToken: String?,
            currentApp: AppObject?,
            packageName: String,
            identifier: String
        ): JSONObject {
            // Only release and debugProd builds register against the production platform
            val isDevelopment: Boolean =
                BuildConfig.BUILD_TYPE != "release" && BuildConfig.BUILD_TYPE != "debugProd"
            val obj = JSONObject()
            try {
                // Example: a build type of debug is neither release nor debugProd, so platform is
                // GCM_SANDBOX; a release build sends GCM.
                obj.put("platform", if (isDevelopment) "GCM_SANDBOX" else "GCM")
                obj.put("token", deviceToken)
                obj.put("package_name", packageName)
                // Without a current app no app_id field is sent; serverRegister never reaches here
                // in that case, but serverUnRegister can.
                if (currentApp != null) {
                    obj.put("app_id", currentApp.appId)
                }

                // An empty identifier is left out rather than sent as an empty field.
                if (identifier != "") {
                    obj.put("identifier", identifier)
                }
                LogUtils.logToInsightOps("FCM Registration Payload: $obj")
            } catch (e: JSONException) {
                LogUtils.logExceptionToLocalAndInsightOps(
                    e,
                    "com.renbera.helpers.messaging"
                )
            }
            return obj
        }
    }
}
