/*
 * Base for platform account adapters. The game registers login, logout and pay callbacks through
 * the reg methods, and subclasses fire them through loginCb, logoutCb and payCb. login, logout,
 * pay, moreGame and onExit are empty hooks for a platform to override.
 */
package com.jy.accountsdk.base

import android.content.Context

import com.jy.common.DialogCommon
import com.jy.core.Core

import kotlin.system.exitProcess

/**
 * 账号类
 */
open class AccountBase(context: Context) : Core(context) {
    fun loginCb(success: Boolean, openId: String, account: String) {
        // Without a registered callback the result is silently dropped.
        if (_loginCb != null) {
            _loginCb!!(success, openId, account)
        }
    }

    fun logoutCb() {
        if (_logoutCb != null) {
            _logoutCb!!()
        }
    }

    open fun regLogin(cb: (Boolean, String, String) -> Unit) {
        _loginCb = cb
    }

    open fun regLogout(cb: () -> Unit) {
        _logoutCb = cb
    }

    open fun regPay(cb: (Boolean, String) -> Unit) {
        payCb = cb
    }

    /**
     * 再次登录以取得实名认证信息
     */
    fun reLogin(cb: () -> Unit) {
        // "去实名" runs cb, and "退出游戏" ends the process at once.
        DialogCommon(
            context
        ).init(
            "提示",
            "根据相关法律法规，请您先登录并实名认证后再进行游戏！",
            "去实名",
            { cb() },
            "退出游戏",
            { exitProcess(0) }
        )
    }

    private var _loginCb: ((Boolean, String, String) -> Unit)? = null
    private var _logoutCb: (() -> Unit)? = null
    /**
     * Reading this before regPay throws UninitializedPropertyAccessException.
     */
    lateinit var payCb: (Boolean, String) -> Unit

    open fun getPlatform(): String {
        return "empty"
    }

    public override fun init() {
    }

    open fun login() {
    }

    open fun logout() {

    }

    open fun pay(price: Int) {

    }

    open fun moreGame() {

    }

    open fun onExit(cb: (Boolean) -> Unit) {

    }
}
