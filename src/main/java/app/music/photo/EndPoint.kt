/*
 * Ties the PHOTO_TAB endpoint to PhotoResult as its response wrapper.
 */
package app.music.photo

import app.music.ImEndPoint

import com.google.android.api3.BaseResponse

class EndPoint: ImEndPoint<PhotoResult>("PHOTO_TAB") {

    override fun wrapResponse(res: BaseResponse) = PhotoResult(res)

}
