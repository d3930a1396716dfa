/*
 * Static ad and build configuration. A static initializer fills a shared string-keyed map when the
 * class is first used, and two constants hold fully qualified class names joined by commas. Every
 * value in the map is a string, including numbers and flags, so readers must parse them. The map
 * is public and mutable, so any code can change entries after initialization.
 */
package com;

import java.util.HashMap;

public class Params {
    /**
     * A raw HashMap, so get returns Object and callers must cast. It is not synchronized, so
     * concurrent writes need outside locking.
     */
    public static HashMap ADParameter = new HashMap();
    /**
     * Holds two class names; split on commas to get each entry.
     */
    public static final String cmyControlRoutes = "com.xm.cmycontrol.routers.NewtobidAdADRouters,com.xm.cmycontrol.routers.tobidAdRouters";
    /**
     * Holds twenty-four names, all in one package, mixing register classes with generated R
     * resource classes and BuildConfig. Inner classes use the binary $ form, which Class.forName
     * expects.
     */
    public static final String sdkRoutes = "com.ym.sdk.register.SDKRegister39a974cba,com.ym.sdk.register.R$interpolator,com.ym.sdk.register.R$string,com.ym.sdk.register.R$styleable,com.ym.sdk.register.SDKRegistera567b5f01,com.ym.sdk.register.R$integer,com.ym.sdk.register.RegisterSdkUser,com.ym.sdk.register.R$style,com.ym.sdk.register.SDKRegister6eded9b21,com.ym.sdk.register.R$color,com.ym.sdk.register.R$id,com.ym.sdk.register.SDKRegister3fe1f986c,com.ym.sdk.register.R$anim,com.ym.sdk.register.R$attr,com.ym.sdk.register.R,com.ym.sdk.register.R$layout,com.ym.sdk.register.R$dimen,com.ym.sdk.register.RegisterSdk,com.ym.sdk.register.R$bool,com.ym.sdk.register.SDKRegister18d70ed61,com.ym.sdk.register.BuildConfig,com.ym.sdk.register.R$drawable,com.ym.sdk.register.SDKRegister93ed0d1fc,com.ym.sdk.register.SDKRegister87089c099";

    static {
        // Runs once, during class initialization, so the entries are present before any read of
        // ADParameter through this class.
        Params.ADParameter.put("variantName", "ym_cy_233_tb");
        Params.ADParameter.put("variantDesc", "Tobid");
        Params.ADParameter.put("softCompany", "示范工作室");
        Params.ADParameter.put("softRegistrationNumber", "2020SR0511028");
        Params.ADParameter.put("gameName", "沙盒英雄");
        Params.ADParameter.put("projectName", "crack_100188_tt");
        Params.ADParameter.put("CSJAppID", "YOUR_CSJ_APP_ID");
        Params.ADParameter.put("CSJVideoID", "YOUR_CSJ_VIDEO_ID");
        Params.ADParameter.put("CSJFullVideoID", "YOUR_CSJ_FULL_VIDEO_ID");
        Params.ADParameter.put("CSJBannerID", "YOUR_CSJ_BANNER_ID");
        Params.ADParameter.put("CSJFeedID", "YOUR_CSJ_FEED_ID");
        Params.ADParameter.put("CSJSplashID", "YOUR_CSJ_SPLASH_ID");
        Params.ADParameter.put("BQAppName", "\u6c99\u76d2\u82f1\u96c4");
        Params.ADParameter.put("ToponProjectName", "crack_100188_tt");
        // A boolean kept as the text false, so parse it with Boolean.parseBoolean rather than
        // comparing it to a Boolean.
        Params.ADParameter.put("isHideNativeByScreen", "false");
        Params.ADParameter.put("ShowBanner", "1");
        Params.ADParameter.put("BannerPosition", "0");
        Params.ADParameter.put("MoreGamePosition", "center");
        // Two comma-separated numbers in one string; split on the comma before parsing each.
        Params.ADParameter.put("privacyPosition", "0,100");
        Params.ADParameter.put("mainBannerShow", "1");
        Params.ADParameter.put("playBGM", "0");
        Params.ADParameter.put("packageTime", "1695801649903");
        // Starts and ends with a newline and separates its four numbered items with blank lines.
        Params.ADParameter.put("ageTipsContent", "\n1) \u672c\u4ea7\u54c1\u662f\u4e00\u6b3e\u5065\u5eb7\u76ca\u667a\u7c7b\u5e94\u7528\uff0c\u9002\u7528\u4e8e\u5e74\u6ee112\u5468\u5c81\u53ca\u4ee5\u4e0a\u7684\u7528\u6237\uff0c\u5efa\u8bae\u672a\u6210\u5e74\u4eba\u5728\u5bb6\u957f\u76d1\u62a4\u4e0b\u4f7f\u7528\u672c\u4ea7\u54c1\u3002\n\n2) \u672c\u4ea7\u54c1\u6e38\u620f\u5185\u5bb9\u4e30\u5bcc\uff0c\u6781\u5bcc\u6311\u6218\u6027\uff0c\u6e38\u620f\u80cc\u666f\u3001\u60c5\u8282\u548c\u89d2\u8272\u7b49\u8bbe\u8ba1\u7b80\u5355\u53cb\u597d\uff0c\u7528\u6237\u53ea\u9700\u8981\u7b80\u5355\u64cd\u4f5c\uff0c\u5065\u5eb7\u6e38\u73a9\u5373\u53ef\u3002\n\n3) \u672c\u4ea7\u54c1\u4e2d\u6709\u7528\u6237\u5b9e\u540d\u8ba4\u8bc1\u7cfb\u7edf\uff0c\u672a\u6210\u5e74\u4eba\u7528\u6237\u4ec5\u53ef\u5728\u5468\u4e94\u3001\u5468\u516d\u3001\u5468\u65e5\u548c\u6cd5\u5b9a\u8282\u5047\u65e5\u6bcf\u65e520\u65f6\u81f321\u65f6\u4f7f\u7528\u7f51\u7edc\u6e38\u620f\u670d\u52a1\u3002\n\n4) \u672c\u4ea7\u54c1\u4e0d\u5b58\u5728\u964c\u751f\u4eba\u793e\u4ea4\u7cfb\u7edf\uff0c\u9f13\u52b1\u7528\u6237\u5728\u6e38\u620f\u4e2d\u53d1\u73b0\u65b0\u5947\u4e8b\u52a1\uff0c\u53d1\u73b0\u6e38\u620f\u4e50\u8da3\uff0c\u5728\u73a9\u6cd5\u4e2d\u6253\u7834\u5e38\u89c4\u3002\n");
    }

    /**
     * Private, so the class cannot be instantiated; all use goes through its static members.
     */
    private Params() {
    }
}
