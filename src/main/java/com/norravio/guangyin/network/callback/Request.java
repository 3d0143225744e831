/*
 * Declares the Retrofit endpoints the app calls. Each method maps to a POST on its path, sends its
 * argument as the request body through the configured converter, and returns a Call that runs only
 * when executed or enqueued, and only once unless cloned. Replies are wrapped in ResponseBean,
 * typed as Data, a List of Data or WeChatPayBean, or left raw. Paths starting with a slash resolve
 * from the base URL's host root, while the three without one (getSystemApp, getDeduction,
 * updatePersonal) resolve relative to the base URL's path.
 */
package com.norravio.guangyin.network.callback;

import com.norravio.guangyin.bean.WeChatPayBean;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 类描述：接口请求
 */
public interface Request {


    /***********************************页面跳转模块*********************************************************/

    /**
     * 获取商家参参数
     */
    @POST("/merchant/queryListByPage")
    Call<ResponseBean<Data>> requestMerchant(@Body ParamInfo paramInfo);

    /**
     * 查询首页热门分类和肆月丶周边
     */
    @POST("/merchantType/queryList")
    Call<ResponseBean<List<Data>>> requestHomeMerchantType(@Body ParamInfo paramInfo);




    /**
     * 根据坐标 查动态
     */
    @POST("/merchantProduct/queryListByLonditude")
    Call<ResponseBean<Data>> requestListByLongitude(@Body ParamInfo paramInfo);

    /**
     * 商家详情
     */
    @POST("/merchant/queryOne")
    Call<ResponseBean<Data>> requestMerchantDetail(@Body ParamInfo paramInfo);


    /**
     * 产品列表
     */
    @POST("/merchantProduct/queryListByPage")
    Call<ResponseBean<Data>> requestProduct(@Body ParamInfo paramInfo);


    /**
     * 商家产品类别列表
     */
    @POST("/merchantProduct/queryListByType")
    Call<ResponseBean<Data>> requestMerchantTypeList(@Body ParamInfo paramInfo);



    /***************************************聊天模块*******************************************************/

    /**
     * 获取历史聊天记录
     */
    @POST("/information/queryMessageList")
    Call<ResponseBean<Data>> requestMessageList(@Body ParamInfo paramInfo);


    /**
     * 获取会话列表
     */
    @POST("/information/queryList")
    Call<ResponseBean<List<Data>>> requestChatMessage(@Body Object params);


    /**
     * 获取历史搜索记录
     */
    @POST("/searchHistory/queryList")
    Call<ResponseBean<List<Data>>> requestHistorySearch(@Body ParamInfo paramInfo);



    /**
     * 群成员
     */
    @POST("/merchant/getMemberByProduct")
    Call<ResponseBean<Data>> requestMemberByProduct(@Body Object params);

    /**************************************订单模块********************************************************/

    /**
     * 获取订单列表数据
     */
    @POST("/memberOrder/queryList")
    Call<ResponseBean<List<Data>>> requestOrderList(@Body ParamInfo paramInfo);

    /**
     * 订单详情
     */
    @POST("/memberOrder/queryOne")
    Call<ResponseBean<Data>> requestOrderDetail(@Body ParamInfo paramInfo);


    /**
     * 删除订单
     */
    @POST("/memberOrder/deleteOrder")
    Call<ResponseBean<Data>> requestDeleteOrder(@Body ParamInfo paramInfo);


    /**
     * 确认收货
     */
    @POST("/memberOrder/updateOrder")
    Call<ResponseBean<Data>> requestConfirmReceipt(@Body ParamInfo paramInfo);


    /**
     * 产品评论
     */
    @POST("/merchantProductComment/queryList")
    Call<ResponseBean<List<Data>>> requestProductComment(@Body ParamInfo paramInfo);


    /**
     * 评价
     */
    @POST("/merchantProductComment/addProductComment")
    Call<ResponseBean<Data>> requestEvaluation(@Body ParamInfo paramInfo);


    /**
     * wx支付
     */
    @POST("/WXPay/payOrder")
    Call<ResponseBean<WeChatPayBean>> requestWeChatPay(@Body ParamInfo paramInfo);


    /**
     * alipay
     */
    @POST("/aliPay/payOrder")
    Call<ResponseBean<Data>> requestAliPay(@Body ParamInfo paramInfo);


    /**
     * Posts to the same path as requestPicture but returns a raw ResponseBean, so the payload type
     * is left undeclared. Choose the declaration whose response shape the caller needs.
     */
    @POST("/systemConfig/getSystemBySystemId")
    Call<ResponseBean> requestPromptText(@Body ParamInfo paramInfo);

    /**
     * Adding takes a ParamInfo, while deleting (requestDeleteFromCar) takes an Object, so the two
     * cart writes can carry differently shaped bodies.
     */
    @POST("/memberShopCart/addToCart")
    Call<ResponseBean> requestAddToShoppingCar(@Body ParamInfo paramInfo);

    /**
     * Returns ResponseBean<List<Data>>, unlike requestShopCartCount on the same cart path, which
     * returns a raw ResponseBean.
     */
    @POST("/memberShopCart/queryList")
    Call<ResponseBean<List<Data>>> requestShoppingCar(@Body ParamInfo paramInfo);

    /**
     * The body is typed as Object, so any value the converter can serialise, such as a map or a
     * list, may be sent. Nothing at compile time checks its shape.
     */
    @POST("/memberShopCart/delToCarts")
    Call<ResponseBean> requestDeleteFromCar(@Body Object params);

    /**
     * 上传文件
     */
    @POST("/uploadLarger/chunk")
    Call<ResponseBean<Data>> requestFileSerialNumber(@Body Object params);


    /**
     * 获取文件url
     */
    @POST("/uploadLarger/merge")
    Call<ResponseBean<Data>> requestFileUrl(@Body Object params);





    /***************************************钱包模块n*******************************************************/

    /**
     * wx支付
     */
    @POST("/WXPay/payWX")
    Call<ResponseBean<WeChatPayBean>> requestWeChatPayForCar(@Body ParamInfo paramInfo);


    /**
     * alipay
     */
    @POST("/aliPay/pay")
    Call<ResponseBean<Data>> requestAliPayForCar(@Body ParamInfo paramInfo);


    /**
     * 统计购物车里的产品
     */
    @POST("/memberShopCart/memberShopCartCount")
    Call<ResponseBean> requestShopCartCount(@Body ParamInfo paramInfo);

    /************************************************显示***************************************************/


    /**
     * 首页banner
     */
    @POST("/banner/queryList")
    Call<ResponseBean<List<Data>>> requestBanner(@Body ParamInfo paramInfo);


    /**
     * 更新app
     */
    @POST("systemConfig/getSystemApp")
    Call<ResponseBean<Data>> requestUpdateApp(@Body ParamInfo params);


    /**
     * 首页广告
     */
    @POST("/banner/queryOne")
    Call<ResponseBean<Data>> requestBannerDetail(@Body ParamInfo paramInfo);

    /**
     * 用户基本信息
     */
    @POST("/member/queryOne")
    Call<ResponseBean<Data>> requestUserInfo(@Body ParamInfo paramInfo);

    @POST("/upload/sendFile")
    Call<ResponseBean<Data>> requestUploadFile(@Body ParamInfo paramInfo);

    /**
     * Lists system notices with a ParamInfo body and a List<Data> reply, the same shapes as the
     * order-notice list below.
     */
    @POST("/systemNotice/queryList")
    Call<ResponseBean<List<Data>>> requestSystemNotice(@Body ParamInfo paramInfo);

    /**
     * Returns a single Data rather than a list, so the caller gets one object back from the read
     * path.
     */
    @POST("/systemNotice/read")
    Call<ResponseBean<Data>> requestSystemNoticeDetail(@Body ParamInfo paramInfo);

    /**
     * Raw ResponseBean, as with requestOrderNoticeNum and requestShopCartCount, so the payload
     * type is not declared here and the caller must read it untyped.
     */
    @POST("/systemNotice/queryCount")
    Call<ResponseBean> requestSystemNoticeNum(@Body ParamInfo paramInfo);

    /**
     * Order notices follow the system-notice pattern: a list here, then a read that returns one
     * Data, then a count.
     */
    @POST("/orderNotice/queryList")
    Call<ResponseBean<List<Data>>> requestOrderNotice(@Body ParamInfo paramInfo);


    /**
     * Same response shape as requestSystemNoticeDetail: one Data from a read path.
     */
    @POST("/orderNotice/read")
    Call<ResponseBean<Data>> requestOrderNoticeDetail(@Body ParamInfo paramInfo);

    /**
     * Grouped with the order-notice calls, but this one posts under memberOrder rather than
     * orderNotice and returns a raw ResponseBean.
     */
    @POST("/memberOrder/queryCount")
    Call<ResponseBean> requestOrderNoticeNum(@Body ParamInfo paramInfo);

    /**
     * Posts to readNews under systemNotice and returns one Data, unlike the list call for the same
     * notices.
     */
    @POST("/systemNotice/readNews")
    Call<ResponseBean<Data>> requestNewestSystemNotice(@Body ParamInfo paramInfo);

    /**
     * getSystem is separate from getSystemBySystemId and getSystemApp, the other systemConfig
     * paths, and here it returns a single Data.
     */
    @POST("/systemConfig/getSystem")
    Call<ResponseBean<Data>> requestAboutAndProtocol(@Body ParamInfo paramInfo);


    /**********************************登入注册**********************************/

    /**
     * 登入
     */
    @POST("/member/login")
    Call<ResponseBean<Data>> requestLogin(@Body ParamInfo paramInfo);

    /**
     * 验证码
     */
    @POST("/member/getcode")
    Call<ResponseBean<Data>> requestVerifyCode(@Body ParamInfo paramInfo);

    /**
     * 注册
     */
    @POST("/member/register")
    Call<ResponseBean> requestRegister(@Body ParamInfo paramInfo);

    /**
     * 重置密码
     */
    @POST("/member/retrievePwd")
    Call<ResponseBean> requestResetPassword(@Body ParamInfo paramInfo);

    /*************************************个人模块*******************************************************/

    /**
     * 获取钱包变动数据
     */
    @POST("systemConfig/getDeduction")
    Call<ResponseBean> requestWalletDeduction(@Body ParamInfo paramInfo);

    /**
     * 更改个人信息
     */
    @POST("member/updatePersonal")
    Call<ResponseBean> requestChangeInformation(@Body ParamInfo paramInfo);

    /**
     * 更改密码
     */
    @POST("/member/updatePwd")
    Call<ResponseBean> requestUpdatePwd(@Body ParamInfo paramInfo);

    /**
     * 用户反馈
     */
    @POST("/feedback/addFeedback")
    Call<ResponseBean> requestFeedback(@Body ParamInfo paramInfo);

    /**
     * 获取类名获取图片
     */
    @POST("/systemConfig/getSystemBySystemId")
    Call<ResponseBean<List<Data>>> requestPicture(@Body ParamInfo paramInfo);


    /**
     * 申请会员
     */
    @POST("/memberPacketApply/addMemberPacketApply")
    Call<ResponseBean> requestMemberPacketApply(@Body ParamInfo paramInfo);

    /**
     * 上传图片
     */
    @POST("/upload/saveImage")
    Call<ResponseBean> requestUploadImage(@Body ParamInfo paramInfo);


    /**
     * 获取地址列表
     */
    @POST("/memberLocation/queryList")
    Call<ResponseBean<List<Data>>> requestReceiverAddress(@Body ParamInfo paramInfo);

    /**
     * 添加地址
     */
    @POST("/memberLocation/updateMemberLocation")
    Call<ResponseBean> requestAddReceiverAddress(@Body ParamInfo paramInfo);

    /**
     * 申请商家
     */
    @POST("/merchant/apply")
    Call<ResponseBean<Data>> requestMerchantApply(@Body ParamInfo paramInfo);

    /**
     * 商家规格
     */
    @POST("/merchantProductSpec/queryList")
    Call<ResponseBean<List<Data>>> requestProductSpecification(@Body ParamInfo paramInfo);

    /**
     * 产品详情
     */
    @POST("/merchantProduct/queryOne")
    Call<ResponseBean<Data>> requestProductDetail(@Body ParamInfo paramInfo);




}
