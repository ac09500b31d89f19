/*
 * A RuntimeException carrying an ErrorResp. Its message is read from errorResp.message on every
 * access instead of being passed to the superclass.
 */
package com.bridalix.app.exception

import com.bridalix.app.data.ErrorResp

/**
 * 业务异常，errorResp携带服务端返回的code和message
 */
class BizException(val errorResp: ErrorResp = ErrorResp(-1, "")) : RuntimeException() {

    override val message: String?
        get() = errorResp.message
}
