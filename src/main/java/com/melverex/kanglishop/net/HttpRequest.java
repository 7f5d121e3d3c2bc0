/*
 * Collects the app's network calls behind one shared instance: each instance method pairs a fixed
 * server path with the caller's parameter map and passes both, along with a callback and an order
 * tag, to HttpManager. The static context is overwritten on every getInstance call, and the
 * instance methods read it when they run, so each request uses the context passed most recently.
 * The order tag comes back to the callback so one screen can tell its replies apart, as
 * RegisterActivity does with 1 for registration. The two static helpers instead upload local image
 * files to OSS under random keys and show a loading dialog until they finish or fail.
 */
package com.melverex.kanglishop.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HttpRequest {
    /**
     * Created on the first getInstance call and never reset, so every caller gets the same object.
     */
    private static HttpRequest httpCent;
    /**
     * Holds only the last context given to getInstance; every endpoint method reads it at the
     * moment it runs.
     */
    private static Context context;

    public static HttpRequest getInstance(Context mContext) {
        // Assigned before the null check, so a call that returns the existing instance still swaps
        // in the new context.
        context = mContext;
        if (httpCent == null) {
            httpCent = new HttpRequest();
        }
        return httpCent;
    }

    /**
     * 上传多张图片 封装
     * 全部上传成功后才回调
     */
    public static void loadImages(Activity activity, final List<String> imageList, UpDateSuccess callBack) {
        // One dialog covers the whole batch; it closes on the last success or on the first
        // failure.
        final MaterialDialog dialog = DialogUtils.showLoadingDialog(activity, "正在上传图片");
        // Keys are added in the order uploads finish, which may differ from imageList's order, so
        // index i of the result need not match index i of the input.
        final ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            // The key is the millisecond clock followed by an unpadded random int in 0..999999;
            // for example 5000 ms and 42 give "500042.png". Two files in the same millisecond
            // differ only in the random part.
            final String key = String.valueOf(System.currentTimeMillis()) + (int) (Math.random() * 1000000) + ".png";
            // The "img/" prefix exists only in the stored object name; the callback gets the bare
            // key, so object "img/500042.png" is reported as "500042.png".
            final String objectKey = "img/" + key;
            // Every file goes to the "fruittree" bucket; the third argument is the local path
            // taken from the list.
            PutObjectRequest put = new PutObjectRequest("fruittree", objectKey, imageList.get(i));
            // Uploads are started in the loop without waiting, so all files are in flight at the
            // same time.
            MyAppLication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Moving to the UI thread runs each add-and-count step one at a time, so two
                    // uploads that finish together cannot both see the list one short or both fire
                    // the callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            images.add(key);
                            // The callback fires once, when the count of finished keys equals the
                            // input size; with three images it runs on the third success.
                            if (imageList.size() == images.size()) {
                                callBack.onSuccess(images);
                                dialog.dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A failure closes the shared dialog but does not call the callback or stop
                    // the other uploads, so with one failure out of three the callback never runs.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // This logging runs outside the runOnUiThread block, on whatever thread
                    // delivered the callback.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });

        }
    }

    /**
     * 上传单张图片 封装
     */
    public static void loadImage(Activity activity, String imagePath, GetCallBack callBack, final int flag) {
        // Uses the same key scheme and bucket as loadImages; flag is passed back as the order
        // argument of callBack.dataBack, so a GetCallBack can tell this upload apart from its
        // other replies.
        final MaterialDialog dialog = DialogUtils.showLoadingDialog(activity, "正在上传图片");
        final String key = String.valueOf(System.currentTimeMillis()) + (int) (Math.random() * 1000000) + ".png";
        final String objectKey = "img/" + key;
        PutObjectRequest put = new PutObjectRequest("fruittree", objectKey, imagePath);
        MyAppLication.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The bare key reaches the callback before the dialog closes, both on the
                        // UI thread; on failure dataBack is never called and only the dialog
                        // closes.
                        callBack.dataBack(key, flag);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Receives the bare keys, without "img/", of a batch in which every upload succeeded, in
     * completion order.
     */
    public interface UpDateSuccess {
        void onSuccess(ArrayList<String> images);
    }

    /**
     * 获取产品类型
     */
    public void productTypeList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // One of three paths under the "user/" prefix, with lookExpress and detailList; the other
        // fixed paths here use "customer/", except getShareUrl.
        HttpManager.getInstance().doGet(context, "user/goodsType/list", paramsMap, callBack, order);
    }

    /**
     * 根据类型获取产品
     */
    public void searchGoodsByType(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The type lookup and the name search below differ only in path; the caller's map decides
        // which type id or name is sent.
        HttpManager.getInstance().doGet(context, "customer/goods/findGoodsByTypeId", paramsMap, callBack, order);
    }

    /**
     * 根据名称搜索产品
     */
    public void searchGoodsByName(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/goods/findGoodsByName", paramsMap, callBack, order);
    }

    /**
     * 产品详细资料
     */
    public void goodsDetailMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Product details and the evaluate list below are separate calls, so a detail screen that
        // needs both makes two requests with different order tags.
        HttpManager.getInstance().doGet(context, "customer/goods/findById", paramsMap, callBack, order);
    }

    /**
     * 获取产品评论列表
     */
    public void evaluateList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/evaluate/list", paramsMap, callBack, order);
    }

    /**
     * 加入收藏
     */
    public void addCollection(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Saving goes through doGet like the read-only calls; every endpoint method uses doGet,
        // whether it reads or changes server data.
        HttpManager.getInstance().doGet(context, "customer/collect/save", paramsMap, callBack, order);
    }

    /**
     * 取消收藏
     */
    public void deleteCollection(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Paired with addCollection: the path differs only in its last segment, save versus
        // delete.
        HttpManager.getInstance().doGet(context, "customer/collect/delete", paramsMap, callBack, order);
    }

    /**
     * 获取我的收藏的商品列表
     */
    public void collectionList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/collect/myList", paramsMap, callBack, order);
    }

    /**
     * 添加购物车
     */
    public void addShopCar(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The cart has four paths under customerCar: save, delete, list, and updateCount, used by
        // addOrReduce.
        HttpManager.getInstance().doGet(context, "customer/customerCar/save", paramsMap, callBack, order);
    }

    /**
     * 删除购物车
     */
    public void deleteShopCar(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customerCar/delete", paramsMap, callBack, order);
    }

    /**
     * 获取购物车列表
     */
    public void shopCarList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customerCar/list", paramsMap, callBack, order);
    }

    /**
     * 生成订单
     */
    public void generateOrder(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Order creation, payNow, getPayInfo and payNowMoney each hit a different path, so a
        // payment flow that uses them makes separate requests with their own order tags.
        HttpManager.getInstance().doGet(context, "customer/order/save", paramsMap, callBack, order);
    }

    /**
     * 获取店铺资料
     */
    public void dianpuOrder(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/shopDetail/shop_detail", paramsMap, callBack, order);
    }

    /**
     * 订单马上支付
     */
    public void payNow(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/order/payNow", paramsMap, callBack, order);
    }

    /**
     * 获取支付信息参数
     */
    public void getPayInfo(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/pay/pay_tr", paramsMap, callBack, order);
    }

    /**
     * 更新订单状态（支付）
     */
    public void payNowMoney(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Uses the same path as cancelOrSure; the two calls differ only in the map contents the
        // caller supplies.
        HttpManager.getInstance().doGet(context, "customer/order/updateStatus", paramsMap, callBack, order);
    }

    /**
     * 充值
     */
    public void paytop_up(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Top-up and the payOrGetCash call below both sit under customer/wallet but use different
        // final segments.
        HttpManager.getInstance().doGet(context, "customer/wallet/top_up", paramsMap, callBack, order);
    }

    /**
     * 获取自己的订单列表
     */
    public void orderList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/order/list", paramsMap, callBack, order);
    }

    /**
     * 确认或取消订单
     */
    public void cancelOrSure(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Shares its path with payNowMoney, so the server sees the same request shape for both.
        HttpManager.getInstance().doGet(context, "customer/order/updateStatus", paramsMap, callBack, order);
    }

    /**
     * 订单详情
     */
    public void orderDetail(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/order/orderDetail", paramsMap, callBack, order);
    }

    /**
     * 评价订单的商品
     */
    public void evaluate(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/evaluate/save", paramsMap, callBack, order);
    }

    /**
     * 获取收货地址列表
     */
    public void addressList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The shipping-address paths share the customerShip prefix and end in list, save, update
        // or delete.
        HttpManager.getInstance().doGet(context, "customer/customerShip/list", paramsMap, callBack, order);
    }

    /**
     * 添加收货地址
     */
    public void addAddress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customerShip/save", paramsMap, callBack, order);
    }

    /**
     * 修改收货地址
     */
    public void modifyAdress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customerShip/update", paramsMap, callBack, order);
    }

    /**
     * 删除某个收货地址
     */
    public void deleteAddress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customerShip/delete", paramsMap, callBack, order);
    }

    /**
     * 获取优惠券列表
     */
    public void homeDiscountList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The public coupon list and myDiscountList use different paths under customer/discount.
        HttpManager.getInstance().doGet(context, "customer/discount/list", paramsMap, callBack, order);
    }

    /**
     * 领取优惠券
     */
    public void homeGetDiscount(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/discount/save", paramsMap, callBack, order);
    }

    /**
     * 用户注册
     */
    public void register(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // RegisterActivity sends phone, loginName, name and password here with order 1.
        HttpManager.getInstance().doGet(context, "customer/customer/save", paramsMap, callBack, order);
    }

    /**
     * 用户登录
     */
    public void login(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Sits beside register, updatePassword and update under customer/customer.
        HttpManager.getInstance().doGet(context, "customer/customer/login", paramsMap, callBack, order);
    }

    /**
     * 提交我的意见与建议
     */
    public void suggestion(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/suggest/save", paramsMap, callBack, order);
    }

    /**
     * 保存我的个人资料
     */
    public void saveMyMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/update", paramsMap, callBack, order);
    }

    /**
     * 我的分享列表
     */
    public void shareList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/myShareList", paramsMap, callBack, order);
    }

    /**
     * 提交分享返佣
     */
    public void shareRes(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/shareMoney", paramsMap, callBack, order);
    }

    /**
     * 获取分享的链接
     */
    public void getShareUrl(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The only fixed path here with neither a "customer/" nor a "user/" prefix.
        HttpManager.getInstance().doGet(context, "getShareUrl", paramsMap, callBack, order);
    }

    /**
     * 余额支付或提现
     */
    public void payOrGetCash(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // One path serves both balance payment and cash withdrawal; which one happens depends on
        // the map the caller builds.
        HttpManager.getInstance().doGet(context, "customer/wallet/save", paramsMap, callBack, order);
    }

    /**
     * 获取我的余额明细列表
     */
    public void myWalletList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/wallet/list", paramsMap, callBack, order);
    }

    /**
     * 获取积分商城列表
     */
    public void integralMallList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The points mall uses list, detail and save under customer/scoreCity, matching
        // integralGoodsDetail and exchangeIntegralGoods.
        HttpManager.getInstance().doGet(context, "customer/scoreCity/list", paramsMap, callBack, order);
    }

    /**
     * 获取积分商品详情
     */
    public void integralGoodsDetail(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/scoreCity/detail", paramsMap, callBack, order);
    }

    /**
     * 兑换积分商品
     */
    public void exchangeIntegralGoods(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/scoreCity/save", paramsMap, callBack, order);
    }

    /**
     * 获取用户名和电话号码
     */
    public void initMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/getPhoneAndName", paramsMap, callBack, order);
    }

    /**
     * 客户提交商业合作信息
     */
    public void commitTradeJoin(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/cooperation/save", paramsMap, callBack, order);
    }

    /**
     * 客户提交业务员信息
     */
    public void commitSaleMan(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/salesman/save", paramsMap, callBack, order);
    }

    /**
     * 获取站内信列表
     */
    public void messageList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/message/list", paramsMap, callBack, order);
    }

    /**
     * 获取推送开关
     */
    public void isAcceptMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Reading and writing the message switch use separate paths, message and saveMessage.
        HttpManager.getInstance().doGet(context, "customer/customer/message", paramsMap, callBack, order);
    }


    /**
     * 设置是否接收消息
     */
    public void setAcceptMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/saveMessage", paramsMap, callBack, order);
    }

    /**
     * 获取最新版本 versionCode, url
     */
    public void newestVersion(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The reply is described as carrying a versionCode and a download url.
        HttpManager.getInstance().doGet(context, "customer/version/newest", paramsMap, callBack, order);
    }

    /**
     * 获取首页banner
     */
    public void homeBanner(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The banner and the home list below are separate requests, so a home screen that shows
        // both waits for two replies.
        HttpManager.getInstance().doGet(context, "customer/customerBanner/list", paramsMap, callBack, order);
    }

    /**
     * 获取首页列表数据
     */
    public void homeDataList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/goods/indexList", paramsMap, callBack, order);
    }

    /**
     * 获取首页列表中的某一个分类
     */
    public void homeClassByType(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/goods/fgTypeList", paramsMap, callBack, order);
    }

    /**
     * 提交会员客户
     */
    public void commitMember(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Its path ends in "show" under customerVip.
        HttpManager.getInstance().doGet(context, "customer/customerVip/show", paramsMap, callBack, order);
    }

    /**
     * 新增customer客户拜访数
     */
    public void addVisit(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customerVisit/save", paramsMap, callBack, order);
    }

    /**
     * 获取我的可提现佣金
     */
    public void canCashMoney(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/getBalance", paramsMap, callBack, order);
    }

    /**
     * 获取客服电话
     */
    public void getCallPhone(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/phone", paramsMap, callBack, order);
    }

    /**
     * 查看物流信息
     */
    public void lookExpress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Uses the "user/" prefix, unlike the customer order calls above.
        HttpManager.getInstance().doGet(context, "user/order/getWuliu", paramsMap, callBack, order);
    }

    /**
     * 直接请求完整地址
     */
    public void requestUrl(GetCallBack callBack, String url, HashMap<String, String> paramsMap, int order) {
        // Unlike the other instance methods, takes a full URL from the caller and uses doGetUrl,
        // so no fixed path is added here.
        HttpManager.getInstance().doGetUrl(context, url, paramsMap, callBack, order);
    }

    /**
     * 根据手机号获取验证码
     */
    public void getCode(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // RegisterActivity's order-2 branch parses a reply of this kind as GetCodeBean and keeps
        // its data when the code is non-zero.
        HttpManager.getInstance().doGet(context, "customer/code/getCode", paramsMap, callBack, order);
    }

    /**
     * 修改密码
     */
    public void modifyPwd(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Changing the password uses customer/customer/updatePassword, a different path from the
        // profile save in saveMyMsg.
        HttpManager.getInstance().doGet(context, "customer/customer/updatePassword", paramsMap, callBack, order);
    }

    /**
     * 增加减少购物车
     */
    public void addOrReduce(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Shares the customerCar prefix with the other cart calls; the map sets which item changes
        // and by how much.
        HttpManager.getInstance().doGet(context, "customer/customerCar/updateCount", paramsMap, callBack, order);
    }

    /**
     * 进入我的页面获取信息
     */
    public void myMessage(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/customer/toMyDetail", paramsMap, callBack, order);
    }

    /**
     * 获取我的累积分享
     */
    public void shareTotalMoney(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The running share total and shareList use different paths under customer/customer.
        HttpManager.getInstance().doGet(context, "customer/customer/getTotalShare", paramsMap, callBack, order);
    }

    /**
     * 获取我的优惠券列表
     */
    public void myDiscountList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(context, "customer/discount/myDiscountList", paramsMap, callBack, order);
    }

    /**
     * 获取拜访列表
     */
    public void detailList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Uses the "user/" prefix, while addVisit writes visits through
        // customer/customerVisit/save.
        HttpManager.getInstance().doGet(context, "user/customerVisit/detailList", paramsMap, callBack, order);
    }




}
