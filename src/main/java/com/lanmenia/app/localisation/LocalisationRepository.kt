/*
 * Keeps the translated UI strings for the user's language in sync between the backend and the
 * local Room table. updateLocalisation reads the stored ETag, then fetchTranslationsFromServer
 * asks the backend for a download link and downloadTranslations sends a conditional GET with
 * If-None-Match. A changed response is parsed from JSON into a key-to-value map, stored together
 * with the new ETag, and pushed into the app's localisation manager. fetchTranslationsFromServer
 * reports Success(true) only when something was saved; every other path returns Success(false),
 * never Error.
 */
package com.lanmenia.app.localisation

import com.google.gson.Gson
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.database.AppRoomDatabase
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.translations.struct.GetLinksRe
import okhttp3.Headers
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url
import unnamed.LocalisationEntity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocalisationRepository(database: AppRoomDatabase, private val loginManager: LoginManager) {
    private val localisationDao = database.localisationDao
    private val apiBase = ApiBase()

    suspend fun fetchTranslationsFromServer(
        eTag: String,
        code: String
    ): ApiResult {
        // Step one is getting the link; any non-Success result ends the sync with Success(false).
        val rs = apiBase.getLink(code, "manager")
        when (rs) {
            is ApiResult.Success -> {
                // Only the first element of the returned list is used; if it is not a GetLinksRe,
                // gl is null and control falls through to the final Success(false).
                val gl = (rs.data as List<*>).firstOrNull() as? GetLinksRe
                if (gl != null) {
                    val link = gl.items.firstOrNull()?.link ?: return ApiResult.Success(false)
                    val translationResult = downloadTranslations(eTag, link)
                    when (translationResult) {
                        is ApiResult.Success -> {
                            val resp = translationResult.data as Response<String>
                            val body = resp.body()
                            // An empty body or an HTML page becomes an empty map. That map is
                            // still saved if the response carries an ETag.
                            val newData: MutableMap<String, Any?> = if (body == null || body.contains("<html>")) {
                                Gson().fromJson("{}", MutableMap::class.java)
                                    as MutableMap<String, Any?>
                            } else {
                                Gson().fromJson(body, MutableMap::class.java)
                                    as MutableMap<String, Any?>
                            }

                            val newEtag = getEtagHeader(resp.headers())
                            newEtag?.let {
                                // Saving needs a non-empty ETag; without one the parsed data is
                                // dropped and the method returns Success(false) at the end.
                                if (it.isEmpty() == false) {
                                    saveTranslationsToDb(
                                        code,
                                        newEtag,
                                        newData
                                    )
                                    return ApiResult.Success(true)
                                }
                            }

                        }

                        else -> {
                            // This also covers 304, which downloadTranslations turns into Error,
                            // so unchanged translations give Success(false) and leave the database
                            // alone.
                            return ApiResult.Success(false)
                        }
                    }
                }
            }

            else -> {
                return ApiResult.Success(false)
            }
        }
        return ApiResult.Success(false)

    }

    private fun getEtagHeader(headers: Headers?): String? {
        // OkHttp header lookup ignores case, so "ETag" also matches.
        return headers?.get("etag")
    }

    suspend fun getETagFromDb(language: String): String {
        return localisationDao.getEtag(language) ?: ""
    }

    private suspend fun downloadTranslations(
        eTag: String,
        fullUrl: String
    ): ApiResult {
        // Wraps Retrofit's callback API in a suspend call; each callback resumes the continuation
        // exactly once.
        return suspendCoroutine { continuation ->
            createApi(loginManager).fetchTranslations(eTag, fullUrl)
                .enqueue(object : Callback<String> {
                    override fun onFailure(call: Call<String>, t: Throwable) {
                        continuation.resume(ApiResult.Error(t.toString()))
                    }

                    override fun onResponse(
                        call: Call<String>,
                        response: Response<String>
                    ) {
                        // 304: translations have not changed since the given ETag
                        if (response.code() == 304) {
                            continuation.resume(ApiResult.Error("No modifications"))
                        } else {
                            // Every status other than 304 counts as Success here. For non-2xx
                            // responses Retrofit's body() is null, which the caller turns into an
                            // empty map.
                            continuation.resume(ApiResult.Success(response))
                        }
                    }
                })
        }
    }

    suspend fun getTranslations(): ApiResult {
        return ApiResult.Success(
            localisationDao.getAll(
                App.instance.loginManager.getUserLanguage()
            )
        )
    }

    private suspend fun saveTranslationsToDb(
        code: String,
        etag: String,
        map: MutableMap<String, Any?>
    ): Boolean {


        val localisationEntityList = LocalisationEntity.createList(code, etag, map as Map<String, String>)
        // The entities are written to the database before the in-memory manager is updated, so
        // both hold the same list.
        localisationDao.insertAll(localisationEntityList)
        val localisationManager = App.instance.localisationManager
        localisationManager.setItems(localisationEntityList)
        return true
    }

    suspend fun setUsed(localisationEntityList: List<LocalisationEntity>) {
        val apiBase = ApiBase()
        // Expects a non-empty list. The first entity's code is used for every key, and an empty
        // list or a null code or key throws.
        val code: String = localisationEntityList[0].getCode()!!
        val keys: List<String> = localisationEntityList.map { it.getStringKey()!! }
        val apiResult = apiBase.sendStringListRequest(code, keys, "manager")
        when (apiResult) {
            is ApiResult.Success -> {
                // Only after the backend accepts the keys is each entity marked used and updated
                // one row at a time; an Error leaves them unchanged.
                localisationEntityList.forEach {
                    it.used = true
                    updateEntity(it)
                }
            }

            is ApiResult.Error -> {
            }
        }
    }


    suspend fun updateLocalisation(): ApiResult {
        val code = App.instance.loginManager.getUserLanguage()
        val oldEtag = getETagFromDb(code)
        return fetchTranslationsFromServer(oldEtag, code)
    }

    companion object {
        /**
         * A fresh Retrofit client is built for each download. The OkHttp cache is disabled, so the
         * If-None-Match header set by the code decides whether the server answers 304.
         */
        fun createApi(loginManager: LoginManager): LocalisationApi {
            val url = loginManager.getRpcBaseUrl()
            val client = OkHttpClient().newBuilder().cache(null).build()
            val builder = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
            val result = builder.build().create(LocalisationApi::class.java)
            return result
        }
    }

    suspend fun updateEntity(localisationEntity: LocalisationEntity) {
        localisationDao.update(localisationEntity)
    }

    interface LocalisationApi {
        @GET
        fun fetchTranslations(
            @Header("If-None-Match") eTag: String,
            @Url url: String
        ): Call<String>
    }
}
