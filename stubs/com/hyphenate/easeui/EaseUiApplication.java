// Stand-in for the project's customised Hyphenate EaseUI module (com.hyphenate.easeui.EaseUiApplication): the
// application base class; the chat service needs no start-up here.
package com.hyphenate.easeui;

import android.app.Application;

public class EaseUiApplication extends Application {
}
