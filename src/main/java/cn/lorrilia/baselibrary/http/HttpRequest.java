/*
 * Builds one JSON POST per instance through a fluent chain (post, then params and bindLifecycle,
 * then one execute variant), sends it on a shared OkHttp client and turns the reply into
 * callbacks. enqueue posts onStart and sends the call. On the network thread it either hands the
 * answer's data to a Parser or builds an error, and finish posts that result followed by
 * onCompleted. Every callback goes through deliver, which posts to the main looper and checks the
 * bound owner when each one runs.
 */
package cn.lorrilia.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norravio.guangyin.network.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * POSTs the params as one JSON object to the path name under Api.baseUrl and reads the app's
 * answer {"code": "200", "msg": "...", "data": ...}. Code 200 is success; any other code fails with
 * the server's msg. Callbacks run on the main thread: onStart, onSuccess or onError, onCompleted.
 * Once a bound lifecycle owner is destroyed, its remaining callbacks are dropped.
 */
public class HttpRequest {

    /**
     * Compared as a string: code is read with getAsString, so a numeric 200 and a quoted "200"
     * both match.
     */
    private static final String SUCCESS_CODE = "200";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every request, so calls share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * Main-thread handler; its posts run in the order they were made, which keeps onStart before
     * the result and the result before onCompleted.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private String mName;
    /**
     * Starts empty, so a request without params sends {}.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    private LifecycleOwner mOwner;

    private HttpRequest(String name) {
        this.mName = name;
    }

    public static HttpRequest post(String name) {
        return new HttpRequest(name);
    }

    /**
     * Replaces the map rather than merging into it, and keeps the caller's map, so edits made to
     * it before execute are sent too.
     */
    public HttpRequest params(HashMap<String, String> params) {
        this.mParams = params;
        return this;
    }

    public HttpRequest bindLifecycle(LifecycleOwner owner) {
        this.mOwner = owner;
        return this;
    }

    /**
     * data is one object, parsed as cls.
     */
    public <T> void execute(final Class<T> cls, final SimpleHttpCallBack<T> callBack) {
        enqueue(callBack, new Parser() {
            @Override
            public Runnable parse(JsonElement data) {
                // Runs on the OkHttp callback thread; a missing data gives a null result, and data
                // of the wrong shape throws into onResponse's catch.
                final T result = GSON.fromJson(data, cls);
                return new Runnable() {
                    @Override
                    public void run() {
                        // Resolves to onSuccess(T) because result is statically typed T; the list
                        // and page overloads are not reached from here.
                        callBack.onSuccess(result);
                    }
                };
            }
        });
    }

    /**
     * data is a list of cls.
     */
    public <T> void executeArray(final Class<T> cls, final SimpleHttpCallBack<T> callBack) {
        enqueue(callBack, new Parser() {
            @Override
            public Runnable parse(JsonElement data) {
                // getParameterized builds ArrayList<cls> at run time, since the erased T alone
                // would leave Gson producing maps instead of cls objects.
                final ArrayList<T> result = GSON.fromJson(data, TypeToken.getParameterized(ArrayList.class, cls).getType());
                return new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(result);
                    }
                };
            }
        });
    }

    /**
     * data is a page {"data": [cls...], "pageCount": n}.
     */
    public <T> void executePage(final Class<T> cls, final SimpleHttpCallBack<T> callBack) {
        enqueue(callBack, new Parser() {
            @Override
            public Runnable parse(JsonElement data) {
                ResultPageListBean<T> page = GSON.fromJson(data, TypeToken.getParameterized(ResultPageListBean.class, cls).getType());
                // A null data is an empty page, so the callers' getList() reads null, not a crash.
                final ResultPageListBean<T> result = page != null ? page : new ResultPageListBean<T>();
                return new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(result);
                    }
                };
            }
        });
    }

    private <T> void enqueue(final SimpleHttpCallBack<T> callBack, final Parser parser) {
        deliver(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        // Trailing slashes of baseUrl and leading slashes of mName are stripped and exactly one
        // slash put between, so "base/" with "/login" and "base" with "login" both give
        // "base/login".
        Request request = new Request.Builder()
                .url(Api.baseUrl.replaceAll("/+$", "") + "/" + mName.replaceAll("^/+", ""))
                .post(RequestBody.create(JSON, GSON.toJson(mParams)))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure (no connection, timeout, cancel) becomes this one
                // message.
                finish(callBack, error(callBack, "网络连接失败,请检查你的网络"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable result;
                try (ResponseBody body = response.body()) {
                    // body.string() reads the whole body; try-with-resources closes it on every
                    // path.
                    JsonObject answer = new JsonParser().parse(body.string()).getAsJsonObject();
                    // A missing code reads as null, which fails the equals test and takes the
                    // error branch.
                    String code = answer.has("code") ? answer.get("code").getAsString() : null;
                    if (SUCCESS_CODE.equals(code)) {
                        result = parser.parse(answer.get("data"));
                    } else {
                        // A refused answer without msg falls back to the generic server message.
                        result = error(callBack, answer.has("msg") ? answer.get("msg").getAsString() : "服务器出错");
                    }
                } catch (Exception e) {
                    // Not the JSON answer above (or data of another shape than asked for).
                    result = error(callBack, "服务器出错");
                }
                // Outside the try, so exactly one of success or error is posted, always followed
                // by onCompleted.
                finish(callBack, result);
            }
        });
    }

    private <T> Runnable error(final SimpleHttpCallBack<T> callBack, final String message) {
        return new Runnable() {
            @Override
            public void run() {
                callBack.onError(new ApiException(message));
            }
        };
    }

    /**
     * Both posts are made back to back from the network thread; each is checked against the owner
     * on its own, so a destroy between them can drop onCompleted alone.
     */
    private <T> void finish(final SimpleHttpCallBack<T> callBack, Runnable result) {
        deliver(result);
        deliver(new Runnable() {
            @Override
            public void run() {
                callBack.onCompleted();
            }
        });
    }

    private void deliver(final Runnable runnable) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs on the main thread, not when it is queued, so a
                // callback queued before the owner was destroyed is still dropped.
                if (mOwner == null || mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Turns the answer's data into the success callback; runs off the main thread.
     */
    private interface Parser {
        Runnable parse(JsonElement data);
    }
}
