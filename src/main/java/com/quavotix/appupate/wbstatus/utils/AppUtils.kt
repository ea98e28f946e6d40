/*
 * Provides helpers for text encryption with an AES key taken from this app's signing signature,
 * version comparison, permission and network checks, Volley GET requests, and intents for store
 * pages, sharing and links. encryptIt and getSignKey share one lazily built cipher and key. The
 * first call that has a context runs absHelper, which turns getPass's text into the key, and later
 * calls reuse both. Encrypted text is carried as Base64 of the raw cipher bytes. Request results
 * reach callers through ServerCallBack, and getVolleyError turns failures into user messages.
 */
package com.quavotix.appupate.wbstatus.utils

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Process
import android.util.Base64
import android.widget.Toast

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.quavotix.appupate.wbstatus.R

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec

object AppUtils {

    /**
     * Built once in absHelper and reinitialised in the needed mode on every encrypt or decrypt; it
     * stays null if the provider lookup fails.
     */
    private var cipher: Cipher? = null

    private var key: SecretKeySpec? = null


    val PREFS_NAME = "AppPrefs"
    val INSTALL_TIME_KEY = "install_time"
    /**
     * 10 × 60 × 1000 = 600,000 ms, kept as a Long by the L suffix.
     */
    val TEN_MINUTES_IN_MILLIS = 10 * 60 * 1000L


    /**
     * Sizes the buffer with getOutputSize, then doFinal writes where update stopped; "Hello" (5
     * bytes) gives 16 cipher bytes. The listed crypto exceptions are printed and return null,
     * while a null cipher throws NullPointerException at the first cipher!!.
     */
    private fun encryptData(plainText: ByteArray): ByteArray? {
        try {
            cipher?.init(Cipher.ENCRYPT_MODE, key)
            val stringLengthInBytes = plainText.size
            val cipherText = ByteArray(cipher!!.getOutputSize(stringLengthInBytes))

            var ctLength = cipher!!.update(plainText, 0, stringLengthInBytes, cipherText, 0)
            ctLength += cipher!!.doFinal(cipherText, ctLength)

            return cipherText
        } catch (illegalBlockSizeException: IllegalBlockSizeException) {
            illegalBlockSizeException.printStackTrace()
        } catch (badPaddingException: BadPaddingException) {
            badPaddingException.printStackTrace()
        } catch (shortBufferException: ShortBufferException) {
            shortBufferException.printStackTrace()
        } catch (invalidKeyException: InvalidKeyException) {
            invalidKeyException.printStackTrace()
        }

        return null
    }

    /**
     * Padding is stripped on decryption, so the String is cut to ptLength, the count update and
     * doFinal actually wrote: 16 cipher bytes of "Hello" give ptLength 5. Any caught failure
     * returns "".
     */
    private fun decryptData(cipherText: ByteArray): String {


        try {
            cipher!!.init(Cipher.DECRYPT_MODE, key)
            val ctLength = cipherText.size
            val plaintext = ByteArray(cipher!!.getOutputSize(ctLength))
            var ptLength = cipher!!.update(cipherText, 0, ctLength, plaintext, 0)
            ptLength += cipher!!.doFinal(plaintext, ptLength)
            return String(plaintext, 0, ptLength, Charset.forName("UTF-8"))
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: ShortBufferException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * Form-style decoding: "+" becomes a space and %XX escapes are read as UTF-8, so "a+b%26c"
     * gives "a b&c".
     */
    @Throws(UnsupportedEncodingException::class)
    fun decode(url: String): String {
        return URLDecoder.decode(url, "UTF-8")
    }

    /**
     * Form-style encoding, the inverse of decode: "a b&c" gives "a+b%26c".
     */
    @Throws(UnsupportedEncodingException::class)
    fun encode(url: String): String {
        return URLEncoder.encode(url, "UTF-8")
    }

    /**
     * Reads the usage-stats app-op for this app's uid, using unsafeCheckOpNoThrow from Android Q
     * onward and checkOpNoThrow before that. Only MODE_ALLOWED counts, so MODE_DEFAULT or
     * MODE_IGNORED give false.
     */
    fun checkUsageStatsPermission(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        val mode: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mode = appOpsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            )
        } else {
            @Suppress("DEPRECATION")
            mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                context.packageName
            )
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Same test as checkUsageStatsPermission, but always through checkOpNoThrow.
     */
    private fun checkForPermission(context: Context): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }


    fun setLanguage() {
    }

    /**
     * One callback serves both outcomes: true comes with the response body, and false with a
     * getVolleyError message.
     */
    interface ServerCallBack {
        fun onSuccess(isSuccess: Boolean, string: String)
    }

    /**
     * Tests only the transport type of the active network, not validated access. A Wi-Fi network
     * without internet gives true, while Ethernet or other transports give false.
     */
    fun checkForInternet(context: Context): Boolean {

        // get the connectivity manager service
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return false
        // Representation of the capabilities of an active network.
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {

            // Indicates this network uses a Wi-Fi transport,
            // or WiFi has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

            // Indicates this network uses a Cellular transport. or
            // Cellular has network connectivity
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Builds the cipher on first use when a context is given. The result is Base64.DEFAULT text,
     * which ends with a newline. If encryptData returns null, the !! throws NullPointerException.
     */
    fun encryptIt(plainText: String, context: Context?): String {

        if (cipher == null && context != null)
            absHelper(context)

        var newPlainTxt=""

        // Any string longer than zero passes, including one made only of spaces; "" is returned as
        // is.
        if(plainText.trim().equals("").not() || plainText.length!=0){


            newPlainTxt = plainText

        val plainTxtBytes = newPlainTxt.toByteArray()

        val cipherLen: ByteArray = encryptData(plainTxtBytes)!!
        newPlainTxt = Base64.encodeToString(cipherLen, Base64.DEFAULT)

            }

        return newPlainTxt
    }


    /**
     * Inverse of encryptIt: it Base64-decodes the text and then decrypts it, and needs a non-null
     * context while the cipher is unbuilt. Text that is not Base64 throws
     * IllegalArgumentException, which is caught, so the input comes back unchanged. A failed
     * decryption yields "".
     */
    fun getSignKey(encryptedText: String,context: Context?): String {
        var encryptedText = encryptedText
        if (cipher == null)
            absHelper(context!!)

        try {
            if (encryptedText != "" || encryptedText != "0") {
                val byteCipherText = Base64.decode(encryptedText, Base64.DEFAULT)
                encryptedText = decryptData(byteCipherText)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return encryptedText
    }

    /**
     * Takes the hashCode of the last signature returned, drops a minus sign, and appends preStr's
     * characters in order until the text is 16 long. A hash of -12345678 becomes "12345678" plus
     * preStr's first 8 characters. A hash has at most 10 digits, so preStr always has enough
     * characters. If the package lookup fails, the initial value is returned without padding.
     */
    fun getPass(context: Context): String {
        var value = "rtu32v"


        val packageInfo: PackageInfo
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            for (signature in packageInfo.signatures) {
                value = "" + (signature?.hashCode() ?: 0)
            }
            value = value.replace( "-", "")

            // pad the key material up to 16 characters
            val preStr = "xupgkwi7M1hBvcn1"
            var i = 0
            while (value.length < 16) {
                value += preStr[i]
                i++
            }

            return value
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            nameNotFoundException.printStackTrace()
            return value
        }
    }


    /**
     * Compares two version names part by part between the dots, the leading digits of each part as
     * a number: "1.10" is above "1.9". Parts with the same number, or none, compare as text.
     */
    fun compareVersions(version1: String, version2: String): Int {
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            // A missing part counts as "0", so "1.2" and "1.2.0" compare equal.
            val part1 = parts1.getOrElse(i) { "0" }
            val part2 = parts2.getOrElse(i) { "0" }
            val number1 = part1.takeWhile { it.isDigit() }.toLongOrNull()
            val number2 = part2.takeWhile { it.isDigit() }.toLongOrNull()
            // "10" against "9" gives 1 from the numbers. Equal or missing numbers fall back to
            // String.compareTo, so "0a" against "0b" gives a negative value that need not be -1;
            // callers should test only the sign.
            val result = if (number1 != null && number2 != null && number1 != number2) number1.compareTo(number2) else part1.compareTo(part2)
            if (result != 0) return result
        }
        return 0
    }

    /**
     * Divides by 1,048,576, so 5,242,880 bytes gives 5.0.
     */
    fun bytesToMegabytes(bytes: Long): Double {
        return bytes.toDouble() / (1024 * 1024)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer, and the later
     * assignment sets the flags to that same value. Failures, such as no app handling the URL, are
     * shown as a toast.
     */
    fun openUrl(context: Context, url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            showToast(context, e.message)
        }
    }

    /**
     * Both Volley listeners run on the main thread by default, and ServerRequest queues the
     * request.
     */
    fun doStringRequest(context: Context, url: String, serverCallBack: ServerCallBack) {
        val request = StringRequest(
            Request.Method.GET,
            url,
            { response -> serverCallBack.onSuccess(true, response!!) },
            { error -> serverCallBack.onSuccess(false, getVolleyError(error)) }
        )
        ServerRequest.addToRequestQueue(context, request)
    }

    /**
     * The 16 ASCII characters from getPass give a 16-byte AES key. The cipher comes from the
     * provider named "BC". If that lookup fails, the error is only printed and cipher stays null,
     * so encryptIt tries again on its next call with a context.
     */
    private fun absHelper(context: Context) {
        val pass = getPass(context)
        key = SecretKeySpec(pass.toByteArray(), "AES")
        try {
            cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }

    }

    /**
     * NetworkError and AuthFailureError share one message, and subclasses such as
     * NoConnectionError take their parent's text. Any other type, including a plain VolleyError,
     * keeps "Network Error".
     */
    fun getVolleyError(error: VolleyError): String {
        var errorMsg = "Network Error"
        if (error is NetworkError) {
            errorMsg = "Cannot connect to Internet...Please check your connection!"
        } else if (error is ServerError) {
            errorMsg = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            errorMsg = "Cannot connect to Internet...Please check your connection!"
        } else if (error is ParseError) {
            errorMsg = "Parsing error! Please try again after some time!!"
        } else if (error is TimeoutError) {
            errorMsg = "Connection TimeOut! Please check your internet connection."
        }
        return errorMsg
    }


    /**
     * Measures only the base APK file at sourceDir, so split APKs and app data are left out. A
     * missing package throws NameNotFoundException at the first lookup, and that or any other
     * failure returns 0.
     */
    fun getInstalledAppSize(packageName: String, packageManager: PackageManager): Long {

        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            File(ai.sourceDir).length()

        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Works in whole seconds and does not wrap hours at 24: 3,725,500 ms is 3725 s, which gives
     * (1, 2, 5).
     */
    fun millisecondsToHoursMinutesSeconds(milliseconds: Long): Triple<Long, Long, Long> {
        val hours = (milliseconds / 1000) / 3600
        val minutes = ((milliseconds / 1000) % 3600) / 60
        val seconds = (milliseconds / 1000) % 60
        return Triple(hours, minutes, seconds)
    }

    /**
     * Scans getInstalledApplications(0) for an exact name match. From Android 11 the list holds
     * only packages visible to this app, so a hidden package reads as absent. Exceptions are
     * printed and give false.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isPackageExist(context: Context, target: String): Boolean {
        var isCheck = false
        val packageManager = context.packageManager
        try {
            val applications = packageManager.getInstalledApplications(0)
            for (appInfo in applications) {
                if (appInfo.packageName == target) {
                    isCheck = true
                    break
                }
            }
        } catch (e: Exception) {
            println("crashMsg" + e.message)
        }

        return isCheck
    }

    /**
     * The intent is pinned to the Play Store app's package. If that app is missing,
     * ActivityNotFoundException switches to the web page, whose start has no catch of its own.
     */
    fun openPlayStoreApp(packageName: String, ctx: Context) {
        try {
            val appStoreIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)
            )
            appStoreIntent.`package` = "com.android.vending"
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(appStoreIntent)
        } catch (ex: ActivityNotFoundException) {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            )
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(webIntent)
        }

    }

    /**
     * A failure to start the page is shown as a toast.
     */
    fun moreApps(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                )
            )
        } catch (e: java.lang.Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun rateUs(context: Context) {
        try {
            Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(
                    this
                )
            }
        } catch (e: java.lang.Exception) {
            showToast(context, e.message)
        }
    }

    fun showToast(context: Context?, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

/**
 * trimIndent drops the blank first and last template lines. For an app named Foo in package com.x,
 * the text is "Download\nFoo\n", then the store URL ending in "id=com.x", then a newline.
 */
fun shareApp(context: Context) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val msg = """
            Download
            ${context.resources.getString(R.string.app_name)}
            
            """.trimIndent()
        val shareBody = msg +
                "https://play.google.com/store/apps/details?id=" + context.packageName + "\n"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "choose one"
            )
        )
    } catch (e: java.lang.Exception) {
        showToast(context, e.message)
    }
}
}
