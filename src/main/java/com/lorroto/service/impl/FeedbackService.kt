/*
 * Sends a feedback form to the server as a JSON body, optionally carrying a photo as Base64 text.
 * sendFeedBack first signals the start to the listener. Without a photo it posts at once. With a
 * photo it resolves a file name, compresses the image into a temporary cache file on a new thread,
 * encodes it, and posts from inside the encoding callback. The server result is delivered on the
 * main thread, and a body whose isSuccess is false goes to onError just as a transport failure
 * does.
 */
package com.lorroto.service.impl

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import com.google.gson.Gson
import com.lorroto.core.config.LorroToPreference
import com.lorroto.core.helper.ImageCompress
import com.lorroto.model.FeedbackPostData
import com.lorroto.retrofit.RetrofitAPIs
import com.lorroto.retrofit.response.BaseResponse
import com.lorroto.service.ResultListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackService @Inject constructor(
    @ApplicationContext val context: Context,
    private val retrofitAPIs: RetrofitAPIs,
    private val appPreference: LorroToPreference,
    private val gson: Gson,
) {
    /**
     * Every postFeedback subscription is added here from onSubscribe, so disposing this set stops
     * any pending result from reaching its listener.
     */
    val disposables = CompositeDisposable()

    fun sendFeedBack(
        telNo: String,
        title: Int,
        name: String,
        email: String,
        comment: String,
        photoUri: Uri?,
        observer: ResultListener<BaseResponse>
    ) {
        // The start is signalled before any work, so the listener sees it even when the photo
        // encoding later fails.
        observer.onStartFetching()
        // The unit id is read once, before the asynchronous encoding, so the posted value is the
        // one current when sendFeedBack was called.
        val unitId = appPreference.unitId

        if (photoUri != null) {
            // With a photo, posting happens inside this callback on the encoding thread; the error
            // branch below therefore reaches the caller on that thread, not the main thread.
            encodeFileToBase64(uri = photoUri, observer = object : ResultListener<String> {
                override fun onError(response: String?) {
                    Log.e(TAG, "Can not get image base 64")
                    observer.onError(null)
                }

                override fun onSuccess(response: String) {
                    val feedback =
                        FeedbackPostData(telNo, unitId, title, name, email, comment, response)
                    postRequest(
                        feedback,
                        observer
                    )
                }

            })
        } else {
            // The seventh argument is omitted, so the image field takes the constructor's default.
            val feedback = FeedbackPostData(telNo, unitId, title, name, email, comment,)
            postRequest(
                feedback,
                observer
            )
        }
    }

    private fun postRequest(
        feedback: FeedbackPostData,
        observer: ResultListener<BaseResponse>
    ) {
        val json = gson.toJson(feedback)
        // Gson produces the whole body, so field names in the request follow FeedbackPostData's
        // serialised form.
        val requestBody = json.toRequestBody("application/json".toMediaType())
        retrofitAPIs.postFeedback(requestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<BaseResponse> {
                // A body arrived; the server's isSuccess flag picks the callback, and on failure
                // the response itself is passed so the caller can inspect it.
                override fun onSuccess(response: BaseResponse) {
                    Log.d(TAG, "Post feedback success")
                    if (response.isSuccess) {
                        observer.onSuccess(response)
                    } else {
                        observer.onError(response)
                    }
                }

                // Network or parsing failures have no response body, so the listener receives
                // null.
                override fun onError(e: Throwable) {
                    Log.e(TAG, e.toString())
                    observer.onError(null)
                }

                // An empty result ends here with only a log line; the listener gets neither
                // onSuccess nor onError.
                override fun onComplete() {
                    Log.d(TAG, "Post feedback complete")
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    /**
     * Name lookup and createTempFile run on the calling thread, outside the try below, so an
     * IOException from createTempFile reaches sendFeedBack's caller directly.
     */
    private fun encodeFileToBase64(uri: Uri, observer: ResultListener<String>) {
        var fileName = queryName(context, uri)

        if (fileName == null) {
            val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
            fileName = formatter.format(Date())
        }
        Log.d(TAG, "Encode image: $fileName")
        // The match ignores case. For example, "photo.PNG" gives ".png", while "scan.heic" and the
        // timestamp fallback give ".jpg".
        val suffix = if (fileName.endsWith("png", true)) {
            ".png"
        } else {
            ".jpg"
        }
        // createTempFile adds a random part to the name, so repeated sends of the same photo do
        // not collide in cacheDir.
        val imgFile = File.createTempFile(fileName, suffix, context.cacheDir)

        // Compression and encoding run on a plain thread, so onSuccess and onError from here
        // arrive off the main thread.
        Thread {
            try {
                val data = ImageCompress.compressImage(
                    context.contentResolver,
                    imgFile,
                    uri
                )

                // The stream is closed once read, whether or not reading succeeds.
                if (data != null) data.use {
                    // The image is streamed 10240 bytes at a time through the encoder, so only the
                    // encoded text is held whole in memory.
                    val inputData = ByteArray(10240)
                    val output = ByteArrayOutputStream()
                    // Base64.DEFAULT wraps the output with line breaks, and those breaks are sent
                    // inside the JSON string.
                    val base64Output = Base64OutputStream(output, Base64.DEFAULT)
                    var bytesRead = data.read(inputData)
                    while (bytesRead != -1) {
                        base64Output.write(inputData, 0, bytesRead)
                        bytesRead = data.read(inputData)
                    }
                    // close() must come before toString(), because it flushes the last partial
                    // group and its padding.
                    base64Output.close()
                    observer.onSuccess(output.toString())
                } else {
                    // No stream for the photo: the caller must still hear an end.
                    observer.onError(null)
                }
            } catch (fnEx: FileNotFoundException) {
                Log.e(TAG, "FileNotFoundException: " + fnEx.localizedMessage)
                observer.onError(null)
            } catch (ioEx: IOException) {
                Log.e(TAG, "IOException: " + ioEx.localizedMessage)
                observer.onError(null)
            } catch (ex: Exception) {
                Log.e(TAG, "Exception: " + ex.localizedMessage)
                observer.onError(null)
            } finally {
                // The compressed copy has been read (or failed), so it is not kept.
                imgFile.delete()
            }
        }.start()
    }

    /**
     * Returns the last path segment for file URIs. Otherwise it returns the DISPLAY_NAME of the
     * first row from the content resolver. It gives null if the column is missing, the cursor is
     * empty or null, or any exception is thrown.
     */
    private fun queryName(context: Context, uri: Uri): String? {
        var returnValue: String? = null

        try {
            if (uri.scheme == "file") {
                returnValue = uri.lastPathSegment
            } else {
                context.contentResolver.query(
                    uri,
                    null,
                    null,
                    null,
                    null
                )?.use {
                    val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // moveToFirst is false on an empty cursor, which leaves the result null.
                    if (columnIndex != -1 && it.moveToFirst()) {
                        returnValue = it.getString(columnIndex)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return returnValue
    }

    companion object {
        const val TAG = "FeedbackService"
    }
}
