/*
 * At startup it installs multidex, initializes the Audience Network ads SDK and builds the
 * dependency component around an AppModule that holds this application. It then makes sure a main
 * folder on external storage exists, with five named subfolders inside it.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.os.Environment;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.telnotec.whatzweb.whatsweb.whatswebscan.di.component.AppComponent;
import com.telnotec.whatzweb.whatsweb.whatswebscan.di.component.AppComponentBuilder;
import com.telnotec.whatzweb.whatsweb.whatswebscan.di.module.AppModule;

import java.io.File;

public class TheApplication extends MultiDexApplication {
    /**
     * Stays null until onCreate has run, so getComponent returns null before then.
     */
    AppComponent component;

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        AudienceNetworkAds.initialize(this);
        component = AppComponentBuilder.builder()
                .appModule(new AppModule(TheApplication.this))
                .build();

        // The path ends with a separator, so each subfolder name can be appended directly.
        String mainPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "StatusSaver/";
        File mainFolder = new File(mainPath);
        // mkdirs also creates any missing parent folders. Its result is not checked, so a failed
        // create is silently ignored here.
        if (!mainFolder.isDirectory()) {
            mainFolder.mkdirs();
        }

        String whatsAppPath = mainPath + "WhatsApp/";
        File whatsApp = new File(whatsAppPath);
        if (!whatsApp.isDirectory()) {
            whatsApp.mkdirs();
        }

        String whatsAppBusinessPath = mainPath + "WhatsApp Business/";
        File whatsAppBusiness = new File(whatsAppBusinessPath);
        if (!whatsAppBusiness.isDirectory()) {
            whatsAppBusiness.mkdirs();
        }

        String gbWhatsAppPath = mainPath + "GBWhatsApp/";
        File gbWhatsApp = new File(gbWhatsAppPath);
        if (!gbWhatsApp.isDirectory()) {
            gbWhatsApp.mkdirs();
        }

        String parallelWhatsAppPath = mainPath + "Parallel WhatsApp/";
        File parallelWhatsApp = new File(parallelWhatsAppPath);
        if (!parallelWhatsApp.isDirectory()) {
            parallelWhatsApp.mkdirs();
        }

        String parallelLiteWhatsAppPath = mainPath + "Parallel Lite WhatsApp/";
        File parallelLiteWhatsApp = new File(parallelLiteWhatsAppPath);
        if (!parallelLiteWhatsApp.isDirectory()) {
            parallelLiteWhatsApp.mkdirs();
        }
    }
}
