/*
 * Self-rendered native ads: createView inflates native_ad without a parent, so the caller attaches
 * it, and renderAdView copies the ad's title and desc into its two TextViews.
 */
package com.calvimex.tobidad.render

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.calvimex.tobidad.R
import com.windmill.sdk.natives.WMNativeAdData
import com.windmill.sdk.natives.WMNativeAdRender

/**
 * Renders a self-rendered native ad: its title and description in the native_ad layout.
 */
class NativeAdRender : WMNativeAdRender {

    override fun createView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.native_ad, null)
    }

    /**
     * Both views are looked up on every call, so the view must hold those ids, as one from
     * createView does.
     */
    override fun renderAdView(view: View, adData: WMNativeAdData) {
        view.findViewById<TextView>(R.id.native_title).text = adData.title
        view.findViewById<TextView>(R.id.native_desc).text = adData.desc
    }
}
