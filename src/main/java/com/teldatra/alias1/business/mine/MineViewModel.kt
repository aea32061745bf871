/*
 * Backs the "mine" screen. It fetches the user's profile and writes the name and ID, a value
 * derived from the balance, and a rounded avatar into the fragment's binding. It also offers click
 * handlers that open other screens using the held fragment's context. The handlers ignore their
 * View argument and rely on the fragment, so the `!!` on its context throws if the fragment is
 * gone. Logging out launches login, overwrites the stored token and then navigates to
 * MainActivity.
 */
package com.teldatra.alias1.business.mine

import android.view.View
import com.teldatra.alias1.business.WebActivity
import com.teldatra.alias1.business.address.MyAddressActivity
import com.teldatra.alias1.business.app.FeedBackActivity
import com.teldatra.alias1.business.catchrecord.CatchRecordActivity
import com.teldatra.alias1.business.delivery.DeliveryActivity
import com.teldatra.alias1.business.help.UserLevelDescribeActivity
import com.teldatra.alias1.business.home.MainActivity
import com.teldatra.alias1.business.invite.InputInviteCodeActivity
import com.teldatra.alias1.business.invite.MyInviteCodeActivity
import com.teldatra.alias1.business.login.LoginActivity
import com.teldatra.alias1.business.mydoll.MyDollActivity
import com.teldatra.alias1.business.rank.RankActivity
import com.teldatra.alias1.business.recharge.RechargeActivity
import com.teldatra.alias1.business.setting.SettingActivity
import com.teldatra.alias1.business.user.UserActivity
import com.teldatra.alias1.base.BaseViewModel
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.enums.UserLevel
import com.teldatra.alias1.util.ActivityNavigator
import com.teldatra.alias1.util.ImageLoaderUtils
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.api.bean.LoginEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.LoginService
import io.reactivex.functions.Consumer

class MineViewModel(view: MineFragment) :BaseViewModel<MineFragment>(view){

    /**
     * Wraps the login service's user request with RxUtils and fills the views on success; the
     * null-safe calls skip any update when the fragment or its binding is null.
     */
    fun getUserMessage(){
       RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(LoginService::class.java).getUserMessage()).subscribe(object :Consumer<LoginEntity>{
            override fun accept(t: LoginEntity) {
               // Text reads nickname then "(ID:<id>)", for example "nick(ID:42)".
               view?.binding?.vipText?.text = t.user.nickname+"(ID:"+t.user.id+")"
               // The level text shows balance divided by ten, for example balance 50 gives "5".
               view?.binding?.levelText?.text = (t.user.balance / 10).toString()
               ImageLoaderUtils.loadRoundImage(view?.context,t.user.avatar_picture.url,view?.binding?.avatarImage)
            }
        // request errors are ignored
        }, Consumer<Throwable> { })
    }

    fun openRechargeActivity (view:View){
        // The parameter is the clicked widget; `this.view` is the fragment that supplies the
        // context.
        RechargeActivity.launcher.startSelf(this.view?.context!!)
    }
    fun  openSettingActivity (view:View){
        SettingActivity.launcher.startSelf(this.view?.context!!)
    }
    fun  openUserActivity (view:View){
        UserActivity.startSelf(this.view?.context!!)
    }
    fun  openMyDollActivity(view:View){
        MyDollActivity.startSelf(this.view?.context!!)
    }
    fun openDeliveryActivity (view: View){
        DeliveryActivity.launcher.startSelf(this.view?.context!!)
    }
    fun  openRankActivity(view:View){
        RankActivity.startSelf(this.view?.context!!)
    }
    fun openCatchRecordActivity(view:View){
        CatchRecordActivity.startSelf(this.view?.context!!)
    }
    fun openMyAddressActivity(view: View){
        MyAddressActivity.startSelf(this.view?.context!!)
    }
    fun  openMyInviteActivity (view: View){

        // Users whose stored level differs from REGISTER_USER see their invite code;
        // registered-level users are sent to the level description instead.
        if (!UserLevel.REGISTER_USER.toString().equals(PreferenceUtils.get(AppConfig.UserKeys.getUserLevelKey()))) {
            MyInviteCodeActivity.startSelf(this.view?.context!!)
        }else{
            UserLevelDescribeActivity.startSelf(this.view?.context!!)
        }
    }
    fun openInputInviteActivity(view:View){
        InputInviteCodeActivity.startSelf(this.view?.context!!)
    }
    fun  openAboutUsActivity(view: View){
        // Reuses the shared web screen with a fixed title and the about-us URL from AppConfig.
        WebActivity.start(this.view?.context!!,"关于我们",AppConfig.UserKeys.getAboutUsUrl())
    }
    fun openConnectStaffActivity(view: View){
        WebActivity.start(this.view?.context!!,"联系客服",AppConfig.UserKeys.getContactServiceUrl())
    }
    fun openFeedbackActivity (view:View){
        FeedBackActivity.startSelf(this.view?.context!!)
    }

    fun loginOut(view:View){
        LoginActivity.startSelf(this.view?.context!!)
        // Writes null under the token key, replacing the saved token before navigating to
        // MainActivity.
        PreferenceUtils.put(AppConfig.UserKeys.getTokenKey(),null)
        ActivityNavigator.navigate(MainActivity::class.java)
    }
}
