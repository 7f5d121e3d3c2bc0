/*
 * Static screen on the shared text-page layout, titled "Under review", showing a centred message
 * that the application was submitted and is awaiting review; the back button closes it.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;

//审核中
public class CheckingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title)).setText("审核中");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setText("您的申请已提交，正在审核中，请耐心等待");
    }
}
