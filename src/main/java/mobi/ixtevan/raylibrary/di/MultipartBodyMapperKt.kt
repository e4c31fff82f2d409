@file:JvmName("MultipartBodyMapperKt")

package mobi.ixtevan.raylibrary.di

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.PartRequestModel
import java.io.IOException
import okhttp3.MultipartBody

/**
 * Extension function for [MultipartBody] to convert its parts to [PartRequestModel] instances.
 *
 * This provides a convenient way to convert the entire multipart body to a list of
 * [PartRequestModel] objects using fluent API syntax.
 *
 * @return List of [PartRequestModel] instances for every part that has a form field name
 */
@Throws(IOException::class)
fun MultipartBody.toPartRequestModels(): List<PartRequestModel> {
    // The JvmName lets Java callers use this as a static method of MultipartBodyMapperKt. It
    // returns the same list as fromMultipartBody, including its omission of unnamed parts, and
    // passes on its IOException.
    return MultipartBodyMapper.fromMultipartBody(this)
}
