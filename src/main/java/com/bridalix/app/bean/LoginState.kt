/*
 * Sealed login state. LoginSuccess holds no data, so callers match it by type.
 */
package com.bridalix.app.bean

sealed class LoginState{

    class LoginSuccess : LoginState()
}
