/*
 * Holds process-wide state in public fields on the Application object and prepares shared services
 * once at startup. onCreate computes numValue, installs the crash handler and records the current
 * system brightness settings. It then builds display options and passes them into the chained
 * configuration that is registered at the end.
 */
package com.lanravo.beauty;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.d.a.b.d_2;
import com.d.a.b.e_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.Num;

/**
 * Extends: Global Application Class
 * More: 应用程序全局类
 *
 */
public class App extends Application {

    public int launchCount;
    public int tabIndex = 0;
    public boolean firstRun = true;
    public Num num;
    public String lastTag = "";
    public boolean debugMode = false;

    // 聊天连接(SendSecretSmsNew)及是否已连上
    public com.c.a.a.a.j socket;
    public boolean connected;
    public d_2 displayOptions;
    public String numValue = "";
    // 启动时的系统亮度，退出时恢复
    public int brightness;
    public boolean autoBrightness;

    public void onCreate() {
        super.onCreate();
        // Any failure in Num is swallowed, so numValue keeps its initial empty string.
        try {
            num = new Num();
            numValue = num.getNum();
        } catch (Exception e) {
        }

        CrashHandler.getInstance().init(getApplicationContext());
        // A missing setting falls back to 255 for the level and to mode 0, so autoBrightness is
        // true only when the stored mode is exactly 1.
        brightness = Settings.System.getInt(getContentResolver(), "screen_brightness", 255);
        autoBrightness = Settings.System.getInt(getContentResolver(), "screen_brightness_mode", 0) == 1;

        // 初始化图片加载器Universal-Image-Loader
        displayOptions = new e_2().e().a(com.d.a.b.a.e.IN_SAMPLE_INT).a(Bitmap.Config.RGB_565).g();

        Context context = getApplicationContext();
        com.d.a.c.g.a(context,
                "UniversalImageLoader/Cache");
        new AppUrlAdapter(this);
        g_2 config = new com.d.a.b.h(
                context)
                .a()
                .a(displayOptions)
                .b()
                .a(new com.d.a.a.b.a.c()).a(new com.d.a.a.b.a.b(50)).c().d()
                .a(new com.d.a.a.a.b.c())
                .a(Bitmap.CompressFormat.JPEG).a(com.d.a.b.a.h.LIFO).e();
        f_2.a().a(config);
    }

}
