/*
 * Shows a text page titled "About us" whose body is the app's label, the build's version name and
 * a fixed description of the shop's services.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.melverex.kanglishop.BuildConfig;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;

//关于我们
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared text-page layout provides tv_title and tv_content. The label is resolved by
        // the package manager, and the version comes from BuildConfig.VERSION_NAME.
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本号：" + BuildConfig.VERSION_NAME
                + "\n\n本商城为会员和客户提供商品浏览、在线下单、订单跟踪、积分兑换等服务。如有疑问，请通过“联系电话”或“意见反馈”与我们联系。");
    }
}
