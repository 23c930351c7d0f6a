/*
 * Connects the shared account base to TapTap login and the TapTap anti-addiction kit. init sets up
 * TapBootstrap, session tracking, SP storage and the anti-addiction UI kit. The kit's callback is
 * the only place in this class that reports a successful login to the game, once code 500 arrives.
 * account and uuid are shared state: filled from a cached profile in init, or by login success,
 * and cleared in logout. regLogin must be called so that loginCb has a target, and
 * onResume/onPause tell the kit when play starts and stops.
 */
package com.jy.accountsdk

import android.content.Context

import com.jy.accountsdk.base.AccountBase
import com.tapsdk.antiaddiction.Config
import com.tapsdk.antiaddictionui.AntiAddictionUIKit
import com.tapsdk.bootstrap.TapBootstrap
import com.taptap.sdk.AccessToken
import com.taptap.sdk.AccountGlobalError
import com.taptap.sdk.TapLoginHelper
import com.tds.common.entities.TapConfig
import com.tds.common.entities.TapDBConfig
import com.tds.common.tracker.session.SessionIdManager
import com.tds.common.utils.SP

/**
 * taptap账号sdk
 */
class AccountSDK(context: Context) : AccountBase(context) {
    override fun getPlatform(): String {
        return "taptap"
    }

    /**
     * Player nickname from the TapTap profile; empty until a profile is known and after logout.
     */
    var account:String = ""
    /**
     * Profile openid, passed to loginCb as the openId argument and to the anti-addiction startup.
     */
    var uuid:String = ""

    override fun init() {
        super.init()
        //DBConfig
        val dbConfig = TapDBConfig()
        dbConfig.setEnable(true) // 设置开启 TapDB
        dbConfig.setChannel("gameChannel") // 设置渠道名
        dbConfig.setGameVersion("gameVersion") // 设置游戏版本号

        //TapConfig
        val tapConfig = TapConfig.Builder()

            .withAppContext(this.activity as Context)
            .withClientId(platformData.appid)
            .withClientToken(platformData.appkey)
            .withRegionType(0)
            .withTapDBConfig(dbConfig)
            .build()
        showLog("param:"+platformData.appid)
        TapBootstrap.init(
            this.activity,
            tapConfig
        )
        SessionIdManager.getInstance().registerSession(1)
        SP.initialize(this.activity as Context)

        //防沉迷
        val securityConfig = Config.Builder()
            .enableTapLogin(true)
            .withClientId(platformData.appid)
            .build()
        // Code 500 enters the game and reports success with the current uuid and account, 9002
        // asks the player to log in, and any other code is ignored.
        AntiAddictionUIKit.init(
            this.activity,
            securityConfig
        ) { code, _ ->
            when (code) {
                // 500：进入游戏并回调登录成功
                500 -> {
                    AntiAddictionUIKit.enterGame()
                    loginCb(true,uuid,account)
                }
                // 9002：提示登录进行防沉迷认证
                9002 -> {
                    showToast("请登录进行防沉迷认证")
                }
                else ->{

                }
            }
        }

        // A cached profile fills account and uuid so that a later 500 callback reports real
        // values.
        if (TapLoginHelper.getCurrentProfile() != null) {
            account = TapLoginHelper.getCurrentProfile().name //taptap的用户昵称
            uuid = TapLoginHelper.getCurrentProfile().openid
        }
    }

    override fun regLogin(cb: (Boolean, String, String) -> Unit) {
        // Storing the callback first means the anti-addiction result started below has somewhere
        // to go.
        super.regLogin(cb)
        // An already logged-in player is sent straight into the anti-addiction check, without
        // calling login().
        if (TapLoginHelper.getCurrentProfile() != null) {
            AntiAddictionUIKit.startup(this.activity, true, TapLoginHelper.getCurrentProfile().openid)
        }
    }

    private fun doCheckCanIn(success: () -> Unit) {
        success.invoke()
    }

    override fun login() {
        TapLoginHelper.getCurrentAccessToken()
        // On success the profile is read again, and the game hears of the login only through the
        // anti-addiction 500 callback.
        TapLoginHelper.registerLoginCallback(object : TapLoginHelper.TapLoginResultCallback {
            override fun onLoginSuccess(p0: AccessToken?) {
                account = TapLoginHelper.getCurrentProfile().name //taptap的用户昵称
                uuid = TapLoginHelper.getCurrentProfile().openid

                doCheckCanIn {
                    AntiAddictionUIKit.startup(activity, true, uuid)
                }
            }

            // A cancel sends nothing back to the game.
            override fun onLoginCancel() {
            }

            override fun onLoginError(p0: AccountGlobalError?) {
                showLog("${p0?.error}")
            }
        })
        TapLoginHelper.startTapLogin(this.activity,"public_profile")
    }


    /**
     * The game is told first, then the kit and the TapTap session are shut and the stored identity
     * is cleared.
     */
    override fun logout() {
        logoutCb()
        AntiAddictionUIKit.exit()
        uuid = ""
        account = ""
        TapLoginHelper.logout()
    }

    /**
     * Every call reports failure with an empty string; payCb is lateinit, so regPay must have run
     * before this.
     */
    override fun pay(price: Int) {
        super.pay(price)
        payCb(false, "")
        showToast("未开放充值")
    }

    override fun onResume() {
        super.onResume()
        //防沉迷
        AntiAddictionUIKit.enterGame()
    }

    override fun onPause() {
        super.onPause()
        //防沉迷
        AntiAddictionUIKit.leaveGame()
    }
}
