/*
 * Static screen on the shared text-page layout, titled "Approved", showing a centred message that
 * the application passed review; the back button closes it.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;

//审核通过
public class CheckOkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title)).setText("审核通过");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setText("恭喜，您的申请已审核通过");
    }
}
