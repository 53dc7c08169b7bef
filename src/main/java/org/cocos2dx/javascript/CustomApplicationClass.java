/*
 * Sets up process-wide state before any activity starts. Multidex is installed when the base
 * context attaches. onCreate builds a device description string into the static UserInformation,
 * then initializes the MyAppflyer and Audience Network helpers.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import velnotec.AudienceNetworkInitializeHelper;
import velnotec.MyAppflyer;

public class CustomApplicationClass extends Application
{
  public static String UserInformation = "";
  protected void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
    // MultiDex.install has to run here, before classes in secondary dex files are loaded.
    MultiDex.install(this);
  }

  public void onCreate()
  {
    super.onCreate();
    UserInformation = getUserInformation();
    MyAppflyer.getInstance().init(this,this);
    AudienceNetworkInitializeHelper.initialize(this);
  }

  /**
   * Joins ANDROID_ID, the screen resolution as width*height, the device model and the Android
   * release with commas, for example "<id>,1080*1920,<model>,<release>".
   */
  private String getUserInformation(){//得到用户的信息
    String str = Settings.System.getString( getContentResolver(), Settings.System.ANDROID_ID );
    DisplayMetrics dm = getResources().getDisplayMetrics();
    str += ","+ dm.widthPixels +"*"+ dm.heightPixels;    //分辨率
    str += ","+  Build.MODEL;
    str +=  ","+  Build.VERSION.RELEASE;
    return str;
  }
}
