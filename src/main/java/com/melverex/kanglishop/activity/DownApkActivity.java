/*
 * Asks for the external storage permissions, then passes the "url" extra from the launching intent
 * to DownloadUtil's installApk once they are granted.
 */
package com.melverex.kanglishop.activity;

import android.Manifest;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.util.DownloadUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 *  下载apk
 */
public class DownApkActivity extends BaseActivity {


    String url;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_apk);
        setImmersionBar(R.color.white,false,false);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        requestPermissions();
    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits one merged result, which counts as granted only when every
        // listed permission is granted.
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            if (permission.granted) {
                // url can be null if the launching intent had no "url" extra.
                DownloadUtil.get().installApk(this,url);
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
            } else {
                // Denied permission with ask never again
                finish();
            }
        });

    }

}
