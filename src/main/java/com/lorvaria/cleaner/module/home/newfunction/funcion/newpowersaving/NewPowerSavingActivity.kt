/*
 * Runs a power-saving screen as a chain of animations. The scan Lottie's end hides the scan view
 * and shows a scan-finished view. That view's own Lottie end then swaps in an optimize view with
 * its Lottie, a delayed list animation and an animated gradient background. onCreate wires the
 * listeners, loads the scan animation, sends the entrance and page analytics and requests an ad.
 * showResultAndFinish stores the saving timestamps, opens NewResultPageActivity and closes this
 * screen. finish, onDestroy and onStop stop or clear the animations, and the shared randomIndex
 * supplies the same app count to the finish view and the result page.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving

import android.animation.Animator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.CommonApp
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingScanFinishView
import com.lorvaria.cleaner.module.home.newfunction.view.ListAnimationView
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.lorvaria.cleaner.view.GradientDrawableConstraintLayout
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityChecks
import unnamed.AdHelper
import unnamed.AnalyticsLogger
import unnamed.AppConfigProvider
import unnamed.AppEnvironment
import unnamed.BoostHelper
import unnamed.CustomerServiceClick
import unnamed.EntranceStyleTracker
import unnamed.EventBus2
import unnamed.EventStats
import unnamed.GradientBgHelper
import unnamed.LaunchStayHelper
import unnamed.ListAnimRunnable
import unnamed.LottieLoader
import unnamed.OnAnimEndListener
import unnamed.OptimizeLottieListener
import unnamed.PowerSaveRecorder
import unnamed.PrefsStore
import unnamed.ScanFlags
import unnamed.StatTracker
import unnamed.WidgetClickReporter

/**
 * 强力省电
 */
@Route(path = "/boost/PowerSaveActivity")
class NewPowerSavingActivity : BaseActivity(), View.OnClickListener {

    @JvmField
    @Autowired
    var isAuto: Boolean? = false //是否是自动加速

    /**
     * Passed unchanged as the last argument of NewResultPageActivity.start in showResultAndFinish.
     */
    @Autowired
    @JvmField
    var resultFinishCurrentPage = false//结果页点击按钮后，返回时 是否关闭当前页面 true关闭页面 false 不关闭页面

    /**
     * 用来标识打开电量优化结果页的来源提示
     */
    var fromPage = ""

    /**
     * Injected by ARouter and handed to EntranceStyleTracker.track during onCreate.
     */
    @Autowired
    @JvmField
    var openEntranceStyle = 0

    private var mVideoADStatus: STATUS_VIDEO_AD = STATUS_VIDEO_AD.LOADING

    @Autowired
    @JvmField
    var notifyID = -1//是否是通知栏的电量详情页

    /**
     * 执行扫描完成
     */
    fun onScanDone() {
        // Called from the end of the optimize stage and again from showResultAndFinish, so
        // GradientBgHelper.onScanFinished can run more than once for one screen.
        GradientBgHelper.onScanFinished()
    }

    /**
     * 停止所有的动画
     */
    fun stopLottieAnimations() {
        // The activity's findViewById searches the whole hierarchy, so it also reaches the Lottie
        // views nested inside the scan-finished and optimize views. The method runs from both
        // finish and onDestroy.
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).cancelAnimation()
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished).cancelAnimation()
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie).cancelAnimation()
        findViewById<SecurityLottieAnimationView>(R.id.lv_view_power_saving_ball).cancelAnimation()
    }

    override fun finish() {
        // The animations are cancelled before super.finish, and the static
        // NewResultPageActivity.autoJump flag is cleared afterwards on every close path.
        stopLottieAnimations()
        super.finish()
        //重置结果自动加速
        NewResultPageActivity.autoJump = false
        LogUtils.logi("ResultPageAutoJump", "重置结果页自动加速")
    }


    fun showResultAndFinish() {
        // Records the app's current power data before the timestamps are written.
        PowerSaveRecorder.record(CommonApp.getInstance().getPowerData())

        // Each timestamp is kept in AppEnvironment for the running process and in PrefsStore under
        // its own key. The two calls to currentTimeMillis are separate, so the values can differ
        // slightly.
        val powerSavingTime = System.currentTimeMillis()
        AppEnvironment.getInstance().lastPowerSavingTime = powerSavingTime
        PrefsStore.putLong("last_power_saving_time", powerSavingTime)

        val powerUserSavingTime = System.currentTimeMillis()
        AppEnvironment.getInstance().lastPowerUserSavingTime = powerUserSavingTime
        PrefsStore.putLong("last_power_user_saving_time", powerUserSavingTime)

        // The result message uses the shared randomIndex. For example, a randomIndex of 7 gives
        // the value "7个".
        val pageTitle = "优化完成"
        val pageMsgTitle = "电量优化"
        val pageSubMsgTitle = "已优化耗电应用"
        val pageMsgValue = "${randomIndex}个"
        // The leading 5 is passed as is. resultFinishCurrentPage tells the result page whether
        // returning from it should close this page.
        NewResultPageActivity.start(
            5,
            pageTitle,
            fromPage,
            pageMsgTitle,
            pageSubMsgTitle,
            pageMsgValue,
            this,
            resultFinishCurrentPage
        )
        // The background helper and stats run before finish. finish runs last because it cancels
        // the animations and resets NewResultPageActivity.autoJump after the result page has been
        // started.
        onScanDone()
        EventStats.track(
            "app_activity",
            "activity_name",
            "省电流程",
            "activity_state",
            "省电结果页"
        )
        finish()
    }

    /**
     * super.onBackPressed is not called; finish alone closes the page, after the in-progress flag
     * is cleared and event 30045 is posted.
     */
    override fun onBackPressed() {
        ScanFlags.inProgress = false
        EventBus2.post("30045", "30045")

        finish()
    }

    override fun onClick(view: View?) {
        // The back icon and the title text both close the page. Here finish runs before the flag
        // is cleared and the event is posted.
        if (view?.id == R.id.icon_power_saving_white_back || view?.id == R.id.tv_power_saving_title) {
            finish()
            ScanFlags.inProgress = false
            EventBus2.post("30045", "30045")


        }
    }

    companion object {
        /**
         * Computed once when the companion object is first used, so every instance in the same
         * process shows the same count in the range 1 to 10.
         */
        val randomIndex = (1..10).random()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_power_saving)
        // The launch intent is passed to LaunchStayHelper before anything else reads it.
        LaunchStayHelper.handleIntent(intent)
        val intent = intent
        if (intent != null) {
            // A non-empty widgetClickFlag extra is reported here. The same report runs again
            // below, and that second call's result decides the entrance type.
            val widgetClickInfo = intent.getStringExtra("widgetClickFlag")
            if (!TextUtils.isEmpty(widgetClickInfo)) {
                WidgetClickReporter.reportClick(widgetClickInfo, "4x1 widget-battery", false, 2)
            }
        }
        // The result-page source label comes from a stored preference rather than from the intent.
        fromPage = BoostHelper.getStringPref("powersaving_from_page")

        findViewById<ImageView>(R.id.icon_power_saving_white_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_power_saving_title).setOnClickListener(this)

        // The scan animation's end, handled by the listener below, is what drives the rest of the
        // flow.
        LottieLoader.load(
            findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning),
            "newpowersavingscaning.json"
        )
        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
            }

            // Moves from the scan stage to the scan-finished stage. A state report is sent, the
            // scan view is hidden, and the finish view is shown with its own Lottie loaded.
            override fun onAnimationEnd(p0: Animator?) {
                val viewSaveFinish = findViewById<NewPowerSavingScanFinishView>(R.id.view_new_power_save_finish)

                StatTracker.trackCleanState("强力省电", fromPage, "动画开始", 0L)
                reportStatus("动画开始")
                findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).visibility =
                    View.GONE
                viewSaveFinish.visibility = View.VISIBLE


                //搞一个扫描完成动画，在扫描完成动画结束后执行
                val onScanFinishEnd: () -> Unit = {
                    val animFinishTime = 2000L
                    StatTracker.trackCleanState("强力省电", fromPage, "已完成", animFinishTime)
                    findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).visibility =
                        View.GONE
                    viewSaveFinish.visibility = View.GONE
                    //显示优化动画
                    val viewSavePowerOptimize = findViewById<NewPowerSavingLottieView>(
                        R.id.view_new_power_save_optimize_lottie
                    )
                    viewSavePowerOptimize.visibility = View.VISIBLE

                    //播放一次动画
                    viewSavePowerOptimize.findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie)?.apply {
                        // Old listeners are dropped first, so replaying this stage does not stack
                        // OptimizeLottieListener instances on the same view.
                        this.removeAllAnimatorListeners()
                        LottieLoader.load(
                            this,
                            "newpowersavingoptimize.json"
                        )
                        // OptimizeLottieListener gets both the Lottie and its parent view, so it
                        // can act on the optimize view when the animation changes state.
                        addAnimatorListener(OptimizeLottieListener(this, viewSavePowerOptimize))
                    }
                    val listAnim =
                        viewSavePowerOptimize.findViewById<ListAnimationView>(R.id.list_item1)
                    listAnim.visibility = View.VISIBLE
                    BoostHelper.postDelayedOnMain(
                        ListAnimRunnable(
                            listAnim
                        ),
                        300L
                    )
                    //增加一个动画显示
                    val darkColors =
                        viewSavePowerOptimize.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout).junkCleanDarkColor
                    val lightColors =
                        viewSavePowerOptimize.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout).junkCleanLightColor
                    GradientBgHelper.animateBackground(
                        darkColors,
                        lightColors,
                        viewSavePowerOptimize.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout),
                        3000L
                    )

                    onScanDone()
                    //统计
                    EventStats.track(
                        "app_activity",
                        "activity_name",
                        "省电流程",
                        "activity_state",
                        "省电完成"
                    )
                }
                // The optimize stage defined above runs only when this finish Lottie reports its
                // end through OnAnimEndListener.
                val finishLottie =
                    viewSaveFinish.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished)
                // Clearing the listeners before adding one keeps a single end callback if the scan
                // animation ends more than once.
                finishLottie.removeAllAnimatorListeners()
                finishLottie.addAnimatorListener(OnAnimEndListener(onScanFinishEnd))
                if (finishLottie != null) {
                    LottieLoader.load(finishLottie, "newpowersavingscanfinish.json")
                }
                val tvAppCount = viewSaveFinish.findViewById<TextView>(R.id.app_count)
                // Shows the same randomIndex that showResultAndFinish later formats as the result
                // value.
                tvAppCount.text = randomIndex.toString()
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }

        })
        //根据不同深浅色，显示不同的背景
        GradientBgHelper.animateBackground(
            findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_scan_layout).darkColor,
            findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_scan_layout).lightColor,
            findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_scan_layout)
        )
        // The customer-service icon is shown only when the config enables it.
        initCustomerService()
        StatTracker.trackPage("强力省电扫描页")
        //判断桌面组件是否进入
        val powerWidgetClickInfo = intent?.getStringExtra("widgetClickFlag")
        // The entrance type is set to 4 only when reportClick returns true for the widget flag.
        if (intent != null && !TextUtils.isEmpty(powerWidgetClickInfo)) {
            run {
                if (WidgetClickReporter.reportClick(powerWidgetClickInfo, "4x1 widget-battery", false, 2)) {
                    AppConfigProvider.getInstance()
                        .getConfig()
                        .setEntranceType(4)//设置电量桌面组件点击了
                }
            }
        }

        EntranceStyleTracker.track(openEntranceStyle)
        // The trackEventValue extra may be absent, so a null can be passed here.
        AnalyticsLogger.trackEvent(intent?.getStringExtra("trackEventValue"))
        //进入强力省电清理详情页，记录扫描页开始
        EventStats.track(
            "app_activity",
            "activity_name",
            "省电流程",
            "activity_state",
            "省电扫描动画"
        )
        // The ad is requested only when ActivityChecks does not treat this activity as invalid.
        // Inside AdHelper.run, this refers to AdHelper, so the activity is named through
        // this@NewPowerSavingActivity.
        if (!ActivityChecks.isInvalid(this)) {
            AdHelper.run {
                // reset is called before loadAd so each screen starts a fresh ad request with the
                // given slot ids and style name.
                reset()
                loadAd(
                    this@NewPowerSavingActivity,
                    findViewById<FrameLayout>(R.id.fl_ad),
                    "31843",
                    "34014",
                    "HomeAdStyle"
                )
            }
        }
    }

    override fun onDestroy() {
        // The Lottie animations are cancelled before the framework destroy step. After finish,
        // this is a second cancel on the same views.
        stopLottieAnimations()
        super.onDestroy()
    }


    /**
     * 视频广告状态
     */
    enum class STATUS_VIDEO_AD {
        LOADING,
        LOADED,
        LOADFAIL,
        CLOSE
    }

    override fun onResume() {
        super.onResume()
        // The cast result is turned into a string, so a missing extra becomes "null" and the
        // comparison cannot throw.
        if ((intent.getStringExtra("source") as String?).toString() == "亮屏点击常驻1") {
            LaunchStayHelper.onResidentClick()

        }
    }

    override fun onStop() {
        // Runs on every stop. clearAnimation is the View method that clears view animations,
        // unlike cancelAnimation used in stopLottieAnimations.
        super.onStop()
        val viewSavePowerOptimize =
            findViewById<NewPowerSavingLottieView>(R.id.view_new_power_save_optimize_lottie)
        // Both list items stop their item animations, although only list_item1 is made visible and
        // started during the optimize stage.
        viewSavePowerOptimize.findViewById<ListAnimationView>(R.id.list_item1).stopItemAnim()
        viewSavePowerOptimize.findViewById<ListAnimationView>(R.id.list_item2).stopItemAnim()
        viewSavePowerOptimize.findViewById<GradientDrawableConstraintLayout>(R.id.gdcl_power_saving_lottie_layout).clearAnimation()
        viewSavePowerOptimize.findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie).clearAnimation()
        viewSavePowerOptimize.findViewById<SecurityLottieAnimationView>(R.id.lv_view_power_saving_ball).clearAnimation()

        findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_scaning).clearAnimation()

        val viewSaveFinish =
            findViewById<NewPowerSavingScanFinishView>(R.id.view_new_power_save_finish)
        viewSaveFinish.findViewById<SecurityLottieAnimationView>(R.id.lv_new_junk_clean_finished).clearAnimation()
    }

    /**
     * Reports the clean's status with its type, state and entrance. A JSONException is logged and
     * swallowed.
     */
    fun reportStatus(status: String) {
        // The ram, result and time fields are sent as empty strings. Only the type, the given
        // state and the entrance carry values.
        try {
            val information = JSONObject()
            information.put("clean_ram", "")
            information.put("clean_resule", "")
            information.put("clean_time", "")
            information.put("clean_type", "强力省电")
            information.put("doing_state", status)
            information.put("open_entrance", StatTracker.getOpenEntrance())
            StatTracker.report(information)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }

    /**
     * 初始化客服
     */
    fun initCustomerService() {
        // Returns early when the config disables customer service, so the icon keeps its layout
        // visibility and gets no click listener.
        val isHaveCustomer = AppConfigProvider.getInstance().getConfig().isCustomerServiceEnabled()
        if (!isHaveCustomer) {
            return
        }
        findViewById<ImageView>(R.id.ivCustomerService2).visibility = View.VISIBLE
        // The shared CustomerServiceClick.INSTANCE handles the click.
        findViewById<ImageView>(R.id.ivCustomerService2).setOnClickListener(CustomerServiceClick.INSTANCE)
    }
}
