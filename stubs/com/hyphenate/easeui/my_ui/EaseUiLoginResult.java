// Stand-in for the project's customised Hyphenate EaseUI module (com.hyphenate.easeui.my_ui.EaseUiLoginResult).
package com.hyphenate.easeui.my_ui;

public interface EaseUiLoginResult {
    void onSuccess();

    void onError(int code, String msg);
}
