/*
 * Each suspend method forwards one data source call through BaseRepository.safeApiCall and returns
 * the resulting Result unchanged; the application context is handed to BaseRepository.
 */
package mobi.ixtevan.raylibrary.features.my_profile.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.features.my_profile.api.SaltoKeyResponse

class MyProfileRepository @Inject constructor(@ApplicationContext
                                              val context: Context, private val dataSource: MyProfileDataSource) :
    BaseRepository(context) {
    suspend fun fetchSaltoKey(): Result<SaltoKeyResponse> {
        val saltoKeyResponse = safeApiCall {
            dataSource.getSaltoKey()
        }
        return saltoKeyResponse

    }

    suspend fun fetchIdCard():Result<IDCardResponse>{
        val response = safeApiCall {
            dataSource.getIdCard()
        }
        return response
    }

    /**
     * The body type is Any, so callers learn only success or failure from the Result, with no
     * typed payload.
     */
    suspend fun logout():Result<Any> {
        val response = safeApiCall {
            dataSource.logout()
        }
        return response
    }

}
