/*
 * Pass-through over MyProfileService; each call relies on the service's default arguments for user
 * and domain IDs.
 */
package mobi.ixtevan.raylibrary.features.my_profile.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.my_profile.api.MyProfileService

class MyProfileDataSource @Inject constructor(private val service: MyProfileService) {
    suspend fun getSaltoKey() = service.getSaltoKey()
    suspend fun getIdCard() = service.getIdCard()

    suspend fun logout() = service.logout()

}
