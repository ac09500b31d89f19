/*
 * Base ViewModel that starts coroutines on the main dispatcher and turns any failure in them into
 * an ErrorResp for a caller-supplied error callback. Code inside those coroutines can use task for
 * IO work or calculate for CPU work, and each resumes on the caller's dispatcher afterwards.
 * Cancellation passes through untouched. An exception thrown by the error callback itself reaches
 * the context handler, which only logs it. Load and refresh state are exposed as LiveData.
 */
package com.bridalix.app.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParseException
import com.bridalix.app.base.entity.RefreshLayoutState
import com.bridalix.app.data.BaseResp
import com.bridalix.app.data.ErrorResp
import com.bridalix.app.data.LoadState
import com.bridalix.app.exception.BizException
import com.bridalix.app.ext.string
import com.bridalix.app.logger.LogHelper
import com.bridalix.app.utils.JsonHelper

import java.net.ConnectException
import java.net.UnknownHostException

import kotlin.KotlinNullPointerException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    val _loadState: MutableLiveData<LoadState> by lazy { MutableLiveData() }
    /**
     * Both names refer to one MutableLiveData instance.
     */
    val loadState = _loadState

    val _refreshState: MutableLiveData<RefreshLayoutState> = MutableLiveData()
    val refreshState = _refreshState

    fun launchOnUI(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend (ErrorResp) -> Unit,
    ) = viewModelScope.launch(
        Dispatchers.Main + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // This handler only sees throwables that escape the try below, such as one thrown from
            // the error callback.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogHelper.e(exception.localizedMessage)
            }
        }
    ) {
        try {
            block()
        } catch (e: Throwable) {
            // Rethrowing keeps scope cancellation, for example on onCleared, from being reported
            // through error.
            if (e is CancellationException) throw e
            handleException(e, error)
        }
    }

    suspend fun <T> task(block: suspend () -> T): T {
        return withContext(Dispatchers.IO) {
            block()
        }
    }

    suspend fun <T> calculate(block: suspend () -> T): T {
        return withContext(Dispatchers.Default) {
            block()
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogHelper.d("onCleared")
    }

    private suspend fun handleException(
        e: Throwable,
        error: suspend (ErrorResp) -> Unit,
    ) {
        // The default code is -999, and the message comes from e.cause rather than e itself.
        val resp = ErrorResp(-999, string(e.cause))
        when (e) {
            is HttpException -> {
                // An error status carries its code and message in the error body, not in body().
                e.response()!!.errorBody()?.string()?.let { JsonHelper.fromJson(it, BaseResp::class.java) }?.let {
                    // A body that parses replaces both the default code and message.
                    resp.code = it.code
                    resp.message = it.message
                }
                // An empty or unparsable body still reports the default resp.
                error(resp)
            }

            is BizException -> {
                // BizException supplies its own ErrorResp, so the default resp is unused.
                error(e.errorResp)
            }

            is KotlinNullPointerException -> error(resp.apply { code = 204 })

            is ConnectException -> error(resp.apply { message = "主机连接失败" })

            is UnknownHostException -> error(resp.apply { message = "未知的主机host" })

            is JsonParseException -> error(resp.apply { message = "数据解析异常" })

            else -> {
                error(resp)
            }
        }
        // This runs only if the error callback returned normally.
        e.printStackTrace()
    }


}
