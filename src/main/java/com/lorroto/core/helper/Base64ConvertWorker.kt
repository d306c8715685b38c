/*
 * Runs as a WorkManager job that turns an image into Base64 text on disk. doWork reads the source
 * URI and the cache path from its input Data and has ImageCompress shrink the image into the cache
 * file. It then streams the resulting bytes through a Base64 encoder into memory and writes the
 * text next to the cache file. A missing input, a null stream or any exception ends in
 * Result.failure(), so an output path is only returned on success.
 */
package com.lorroto.core.helper

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Compresses the image at KEY_INPUT_URL into the file at KEY_INPUT_CACHE_FILE_PATH, writes it
 * Base64-encoded to that path plus ".base64" and returns that file's path under KEY_OUTPUT_IMAGE:
 * Data holds at most Data.MAX_DATA_BYTES (10 KB), too little for a photo's text.
 */
class Base64ConvertWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
): Worker(appContext, workerParams)  {
    companion object {
        const val KEY_INPUT_URL = "INPUT_URL"
        const val KEY_INPUT_CACHE_FILE_PATH = "INPUT_CACHE_FILE_PATH"
        const val KEY_OUTPUT_IMAGE = "Base64Image"
    }

    override fun doWork(): Result {
        try {
            val imageUri =  Uri.parse(inputData.getString(KEY_INPUT_URL))
            val cacheFilePath = inputData.getString(KEY_INPUT_CACHE_FILE_PATH)

            if (imageUri == null || cacheFilePath == null) {
                return Result.failure()
            }

            val cacheFile = File(cacheFilePath)
            val inputStream = ImageCompress.compressImage(appContext.contentResolver, cacheFile, imageUri)
                ?: return Result.failure()
            // The image is copied in 10 KB chunks; the last read may be shorter, so each write
            // uses only readLen bytes.
            val buffer = ByteArray(10240)

            val byteArrayOutputStream = ByteArrayOutputStream()
            val base64OutputStream = Base64OutputStream(byteArrayOutputStream, Base64.DEFAULT)

            // use closes the source stream, which is either the cache file or the provider's own
            // stream when no compression was needed.
            inputStream.use {
                var readLen = inputStream.read(buffer)
                while (readLen != -1) {
                    base64OutputStream.write(buffer, 0, readLen)
                    readLen = inputStream.read(buffer)
                }
            }
            // Closing the encoder flushes its final partial group and padding into
            // byteArrayOutputStream, so it must come before toByteArray or the tail of the text is
            // lost.
            base64OutputStream.close()

            // A cache path of cache/photo.jpg gives cache/photo.jpg.base64, keeping the encoded
            // copy beside the cache file.
            val base64File = File("$cacheFilePath.base64")
            base64File.writeBytes(byteArrayOutputStream.toByteArray())
            return Result.success(createOutputData(base64File.path))
        } catch (e: FileNotFoundException) {
            Log.e("Base64ConvertWorker", "FileNotFoundException: ${e.localizedMessage}")
            return Result.failure()
        } catch (e: IOException) {
            Log.e("Base64ConvertWorker", "IOException: ${e.localizedMessage}")
            return Result.failure()
        } catch (e: Exception) {
            Log.e("Base64ConvertWorker", "Exception: ${e.localizedMessage}")
            return Result.failure()
        }
    }

    private fun createOutputData(base64ImageData: String): Data {
        val builder = Data.Builder()
        return builder.putString(KEY_OUTPUT_IMAGE, base64ImageData).build()
    }
}
