/*
 * Closed set of load outcomes; each subclass fixes its LoadStateType code and carries an optional
 * message.
 */
package com.bridalix.app.data

import com.bridalix.app.constant.LoadStateType

/**
 *  loadState
 */
sealed class LoadState(var code: LoadStateType, var message: String? = "") {
    class Success(message: String? = "") : LoadState(code = LoadStateType.SUCCESS, message = message)
    /**
     * Fail requires an explicit message, and its code is always ERROR.
     */
    class Fail(message: String?) : LoadState(code = LoadStateType.ERROR, message = message)
    class Loading(message: String? = "") : LoadState(code = LoadStateType.LOADING, message = message)
}
