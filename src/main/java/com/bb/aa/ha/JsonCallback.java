/*
 * Turns a raw HTTP response string into a typed result and routes it to the subclass's onSuccess
 * or onFailure. The request URL is kept before sending and the Signature-Secret header when
 * headers arrive. An encoded body is decrypted with that signature, and CryptoHelper passes the
 * plain text to handleResponse; any other body goes there directly. handleResponse reads the
 * target type from the subclass's generic argument, maps the whole JSON or only its data field,
 * and picks the outcome from the response code. Transport errors become failure 1002 and
 * unreadable data becomes failure 1001.
 */
package com.bb.aa.ha;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bb.aa.ga.CryptoHelper;
import com.bb.aa.la.StringCallback;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ErrorReporter;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.UserPrefs;
import com.alderio.common.R;
import com.evtator.common.base.BaseApp;
import com.evtator.common.event.LoginOutEvent;
import com.evtator.common.net.response.BaseResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 1. 处理失败
 * 2. 对数据进行解密，转换成实体类
 * 3. 处理成功
 */

public abstract class JsonCallback<T> extends StringCallback<String> {

    /**
     * Value of the Signature-Secret response header, used as the key input for decryption; null
     * when the header is absent.
     */
    public String signature;
    /**
     * Request URL, used only so log lines show which call they belong to.
     */
    public String url;
    public static final String TAG = "b";

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        url = request.url().toString();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        try {
            if (LogUtils.enabled) {
                LogUtils.logChunked(TAG, "========================================================================");
                LogUtils.logChunked(TAG, "url: " + url);
                LogUtils.logChunked(TAG, "onError: " + e);
                LogUtils.logChunked(TAG, "========================================================================");
            }
            ErrorReporter.report(e);
            // Network and transport errors reach subclasses as code 1002 with the localized
            // connection-error text.
            onFailure(1002, BaseApp.getInstance().getResources().getString(R.string.string_error_connect));
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    @Override
    public void onHeaders(Headers headers, int id) {
        signature = headers.get("Signature-Secret");
    }

    @Override
    public Headers extractHeaders(Response response, int id) {
        return response.headers();
    }

    @Override
    public void onResponse(String response, int id, boolean decode) {
        if (decode) {
            try {
                // Decoding depends on the signature captured in onHeaders; the decrypted text is
                // handed to handleResponse as the callback.
                CryptoHelper.getInstance().decrypt(response, signature, this::handleResponse);
            } catch (Exception e) {
                ErrorReporter.report(e);
                onFailure(1001, "Data Error");
            }
        } else {
            handleResponse(response);
        }
    }

    @Override
    public String extractBody(Response response, int id) throws IOException {
        // OkHttp lets a body be read only once, so this string is the only copy of the payload.
        return response.body().string();
    }

    public final void handleResponse(String response) {
        if (LogUtils.enabled) {
            LogUtils.logChunked(TAG, "========================================================================");
            LogUtils.logChunked(TAG, "url: " + url);
            LogUtils.logChunked(TAG, "onResponse: " + response);
            LogUtils.logChunked(TAG, "========================================================================");
        }
        // Null or empty text fails early with 1001, before any JSON parsing.
        if (DeviceUtils.isEmptyOrNull(response)) {
            onFailure(1001, "Data Error");
            return;
        }

        try {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject == null) {
                onFailure(1001, "Data Error");
                return;
            }

            // 使用泛型解析
            Type superclass = getClass().getGenericSuperclass();
            //*************** 这里是解析类上面的泛型，解析方法的泛型使用method.getGenericReturnType()
            Class<T> clazz =
                    (Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
            // The type comes from the direct generic superclass, so the instance must be a
            // subclass that names T concretely, such as new JsonCallback<User>(){}; otherwise the
            // cast throws and the catch below reports 1001.
            if (clazz == null) {
                throw new RuntimeException("T must be instantiation");
            }
            //*************** 注意，是获取父类，也就是超类
            //确定注册的数据类型
            Object data;
            // BaseResponse itself or a direct subclass is mapped from the whole object; any other
            // type, including deeper BaseResponse descendants, is mapped from the data field
            // alone.
            if (clazz == BaseResponse.class || clazz.getSuperclass() == BaseResponse.class) {
                data = JSON.toJavaObject(jsonObject, clazz);
            } else {
                String dataStr = jsonObject.getString("data");
                if (!TextUtils.isEmpty(dataStr)) {
                    data = JSON.parseObject(dataStr, clazz);
                } else {
                    data = null;
                }
            }

            // A missing or empty "data" field is a failure when the top-level code signals
            // success; other codes are handled below with the server's code and message.
            int topCode = jsonObject.getIntValue("code");
            // Example: {"code":0} with T = User gives null data and code 0, so this fails with
            // 1001, while {"code":500,"message":"x"} continues and ends in onFailure(500, "x").
            if (data == null && (200 == topCode || topCode == 0)) {
                onFailure(1001, "Data Error");
                return;
            }

            int code;
            String message;
            // For a BaseResponse, the code and message come from the mapped object, and they may
            // differ from the top-level fields.
            if (data instanceof BaseResponse) {
                code = ((BaseResponse) data).getCode();
                message = ((BaseResponse) data).getMessage();
            } else {
                code = jsonObject.getIntValue("code");
                message = jsonObject.getString("message");
            }

            // The 401 check always reads the top-level code; it posts a logout event and resets
            // the stored user status before the failure is reported.
            if (401 == jsonObject.getIntValue("code")) {
                EventBus.getDefault().post(new LoginOutEvent(401));
                UserPrefs.setUserStatus(0);
                onFailure(code, message);
            } else if (200 == code || code == 0) {
                onSuccess((T) data);
            } else {
                onFailure(code, message);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
            onFailure(1001, "Data Error");
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String message);
}
