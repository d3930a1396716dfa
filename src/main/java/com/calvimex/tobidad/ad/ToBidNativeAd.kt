/*
 * Wraps a WindMill native ad behind INativeAd and reports its events to the AdLifecycle given in
 * init. init must come first, since loadAd reads the activity and position id it stores. loadAd
 * builds the request once, and after a non-empty load it caches the data list and a report string
 * before signalling ready. showAd puts the first cached ad into the caller's container, either as
 * a rendered template view or as a self-rendered WMNativeAdContainer. The listeners attached for
 * each show forward exposure, click, show errors and dislike-close to the lifecycle.
 */
package com.calvimex.tobidad.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calvimex.tobidad.AD_SOURCE_NAME
import com.calvimex.tobidad.R
import com.calvimex.tobidad.getErrCode
import com.calvimex.tobidad.getErrMsg
import com.calvimex.tobidad.getHigherECpmAdInfo
import com.calvimex.tobidad.getReportJson
import com.calvimex.tobidad.render.NativeAdRender
import com.calvimex.tobidad.utils.UIUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.natives.WMNativeAd
import com.windmill.sdk.natives.WMNativeAdContainer
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.natives.WMNativeAdRequest
import com.xm.cmycontrol.adsource.AdLifecycle
import com.xm.cmycontrol.adsource.INativeAd
import com.ym.sdk.utils.LogUtil

class ToBidNativeAd : INativeAd {

    /**
     * Created on the first loadAd and reused after that, so later loads keep the size, user id and
     * position id of the first request.
     */
    private var nativeAd: WMNativeAd? = null
    private var adLifecycle: AdLifecycle? = null
    private var posId: String = ""
    private var mActivity: Activity? = null

    /**
     * Zero means unset; loadAd fills in the width, and the height stays 0 unless it is set some
     * other way.
     */
    private var adHeight = 0
    private var adWidth = 0

    /**
     * Fixed user id passed to the native ad request.
     */
    private var userId = "1"

    /**
     * Replaced only by a load that returns a non-empty list; showAd reads element 0, so it must
     * hold at least one ad there.
     */
    private var nativeAdDataList: List<WMNativeAdData> = emptyList()

    /**
     * Set on each successful load and also sent with onAdShow, so exposure reports the values of
     * the latest load.
     */
    private var reportJson: String = ""

    override fun getADSourceName(): String {
        return AD_SOURCE_NAME
    }

    override fun getPosId(): String {
        return posId
    }

    override fun init(activity: Activity, adLifecycle: AdLifecycle, posId: String) {
        this.posId = posId
        this.adLifecycle = adLifecycle
        mActivity = activity
    }

    override fun loadAd() {
        //拉取广告的相关属性
        if (adWidth == 0) {
            // Example: a 360.5 dp wide screen gives 340.5, which toInt truncates to 340.
            adWidth = (UIUtils.getScreenWidthDp(mActivity) - 20).toInt()//默认屏幕宽减20，单位dp
        }
        if (adHeight == 0) {
            adHeight = 0 //高度默认为0
        }
        val map: Map<String, Any> = mapOf(
            "ad_key_width" to adWidth, //请求的广告宽度
            "ad_key_height" to adHeight
        )

        if (nativeAd == null) {
            nativeAd = WMNativeAd(mActivity, WMNativeAdRequest(posId, userId, 3, map))
        }

        // A new listener object is passed on every call, so each load reports through its own
        // callbacks.
        nativeAd?.loadAd(object : WMNativeAd.NativeAdLoadListener {
            override fun onError(windMillError: WindMillError, defaultAdapterClassName: String) {
                val errCode = windMillError.getErrCode()
                val errMsg = windMillError.getErrMsg()
                LogUtil.i("tobid", "load native failed：errCode = $errCode, errMsg = $errMsg")
                adLifecycle?.onAdFailed(this@ToBidNativeAd, errCode, errMsg)
            }

            override fun onFeedAdLoad(adPosId: String) {
                val dataList = nativeAd?.nativeADDataList
                // A null or empty list calls neither onAdReady nor onAdFailed, and the previous
                // nativeAdDataList is kept.
                if (!dataList.isNullOrEmpty()) {
                    // The report is built from the valid caches, not from dataList; a null result
                    // is treated as an empty list.
                    val adDataList = nativeAd?.checkValidAdCaches()
                    val higherECpmAdInfo = (adDataList ?: emptyList()).getHigherECpmAdInfo()

                    reportJson = higherECpmAdInfo.getReportJson()

                    LogUtil.i("tobid", "load native success, reportEcpm = $reportJson")
                    // The list is stored before onAdReady, so a showAd made inside that callback
                    // shows the new ads.
                    nativeAdDataList = dataList
                    adLifecycle?.onAdReady(this@ToBidNativeAd, reportJson)
                }
            }
        })
    }

    override fun showAd(adContainer: ViewGroup) {

        //没有广告数据时不展示
        if (nativeAdDataList.isEmpty()) {
            return
        }

        // 广告容器背景设置为白色
        mActivity?.let {
            adContainer.setBackgroundColor(ContextCompat.getColor(it,R.color.white))
        }

        // Only the first ad is shown; any others in the list stay unused by this method.
        val adData = nativeAdDataList[0]

        // The listeners are set before render or connectAdToView, so events raised during those
        // steps reach the lifecycle.
        initNativeDataListener(adData, adContainer)

        if (adData.isExpressAd) { //模板渲染
            LogUtil.i("tobid", "native模板广告")
            // render runs before expressAdView is read, so the view is fetched after rendering has
            // been started.
            adData.render()
            val adView = adData.expressAdView
            (adView?.parent as? ViewGroup)?.removeView(adView)
            adContainer.removeAllViews()
            adContainer.addView(adView)

        } else { //自渲染

            LogUtil.i("tobid", "native自渲染广告")

            // A new container is built on every show, so views from an earlier show are not
            // reused.
            val nativeAdContainer = WMNativeAdContainer(mActivity)

            val render = NativeAdRender()

            adData.connectAdToView(mActivity, nativeAdContainer, render)

            (nativeAdContainer.parent as? ViewGroup)?.removeView(nativeAdContainer)
            adContainer.removeAllViews()

            adContainer.addView(nativeAdContainer)
        }
    }

    private fun initNativeDataListener(adData: WMNativeAdData, adContainer: ViewGroup) {
        adData.setInteractionListener(object : WMNativeAdData.NativeAdInteractionListener {

            override fun onADExposed(adInfo: AdInfo) {
                LogUtil.i("tobid", "native exposed")
                adLifecycle?.onAdShow(this@ToBidNativeAd, reportJson)
            }

            override fun onADClicked(adInfo: AdInfo) {
                LogUtil.i("tobid", "native click")
                adLifecycle?.onAdClick(this@ToBidNativeAd)
            }

            override fun onADRenderSuccess(
                adInfo: AdInfo,
                adView: View,
                width: Float,
                height: Float
            ) {
                LogUtil.i("tobid", "native render success")
            }

            override fun onADError(adInfo: AdInfo, windMillError: WindMillError) {
                val errCode = windMillError.getErrCode()
                val errMsg = windMillError.getErrMsg()
                LogUtil.i("tobid", "native show error, errCode = $errCode, errMsg = $errMsg")
                // Show errors go through the same onAdFailed path as load failures.
                adLifecycle?.onAdFailed(this@ToBidNativeAd, errCode, errMsg)
            }
        })

        //设置Dislike回调
        adData.setDislikeInteractionCallback(
            mActivity,
            object : WMNativeAdData.DislikeInteractionCallback {
                // Clears the container passed to the showAd that set this callback, after
                // reporting the close.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    LogUtil.i("tobid", "native ad selected dislike")
                    adLifecycle?.onAdClose(this@ToBidNativeAd)
                    //移除视图
                    adContainer.removeAllViews()
                }

                override fun onShow() {

                }

                override fun onCancel() {

                }
            })
    }
}
