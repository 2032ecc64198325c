/*
 * Binds every endpoint subclass to WorkerId and passes its command string to Worker.
 */
package app.music

import com.google.android.api3.Worker
import com.google.android.api3.BaseResponse

abstract class ImEndPoint<RES : BaseResponse> (cmd : String) : Worker<RES>(WorkerId,cmd)
