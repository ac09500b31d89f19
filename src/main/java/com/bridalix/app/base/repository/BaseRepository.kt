/*
 * Runs repository work on Dispatchers.IO: request returns whatever the block returns and rethrows
 * what it throws. task only forwards to request, and handle unwraps a BaseResp.
 */
package com.bridalix.app.base.repository

import com.bridalix.app.data.BaseResp
import com.bridalix.app.data.handle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository基类，请求在IO线程执行，异常原样抛给调用方
 */
open class BaseRepository {

    suspend fun <T> request(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO) {
        block()
    }

    /**
     * Function form of BaseResp.handle(): returns data, or throws BizException on failure.
     */
    fun <T> handle(resp: BaseResp<T>): T = resp.handle()

    suspend fun <T> task(block: suspend CoroutineScope.() -> T): T = request(block)
}
