/*
 * Shows a fixed user agreement in the shared text page layout, with a title and a back button that
 * closes the screen.
 */
package com.melverex.kanglishop.login;

import android.os.Bundle;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;

//用户协议
public class AgreeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text page layout provides tv_title, btn_back and tv_content, which initView fills
        // in; it must be set before initView looks them up.
        setContentView(R.layout.activity_text_page);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("欢迎使用本商城。注册、登录或使用本应用，即表示您已阅读并同意本协议。\n\n"
                + "一、账号：您应使用本人手机号注册，妥善保管账号和密码，因账号保管不当造成的损失由您自行承担。\n\n"
                + "二、购物：商品价格、库存及配送费用以下单时页面显示为准；订单提交并付款后，我们将按约定发货。\n\n"
                + "三、个人信息：我们仅为提供服务收集必要的信息（如姓名、手机号、收货地址），不会向无关第三方泄露。\n\n"
                + "四、行为规范：您不得利用本应用从事违法活动，不得发布虚假评价或干扰平台正常运行。\n\n"
                + "五、其他：本协议的解释和修改权归本商城所有，修改后的协议将在应用内公布。");
    }
}
