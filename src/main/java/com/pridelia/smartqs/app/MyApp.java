/*
 * Application class that starts third-party libraries. onCreate pre-initialises push, enables
 * Umeng logging, initialises RxTool and installs MultiDex. sdk() is a separate step that onCreate
 * does not invoke, covering Bugly, swipe-back, SmartRefreshLayoutTools, Umeng, LitePal and full
 * push initialisation.
 */
package com.pridelia.smartqs.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.pridelia.smartqs.push.PushHelper;
import com.pridelia.smartqs.utils.BuglyTools;
import com.pridelia.smartqs.utils.SmartRefreshLayoutTools;
import com.pridelia.smartqs.utils.umeng.UmengTools;
import com.umeng.commonsdk.UMConfigure;
import com.vondear.rxtool.RxTool;

import org.litepal.LitePal;

public class MyApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //预初始化  友盟推送
        PushHelper.preInit(this);
        //打开友盟日志
        UMConfigure.setLogEnabled(true);
        //初始化 rxTools
        RxTool.init(this);
        //解决方法数大于65535问题
        MultiDex.install(this);
    }

    // 应用是否为可调试包
    public static boolean isApkInDebug(Context context) {
        // Reads the FLAG_DEBUGGABLE bit from the application flags, and any exception yields
        // false, so the package is treated as not debuggable.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public void sdk() {
        //Bugly
        BuglyTools.newInstance().init(this, isApkInDebug(this));
        //右滑返回
        BGASwipeBackHelper.init(this, null);
        //数据加载动画
        new SmartRefreshLayoutTools();
        //友盟集成
        UmengTools.init(this);
        //数据库
        LitePal.initialize(this);
        //初始化推送
        PushHelper.init(getApplicationContext());

    }
}
