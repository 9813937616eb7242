package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

/**
 * One call of the backend: its api path, its command (sent as JSON, or as the query of a GET), the
 * response class the answer is parsed into, and the callback that gets the result.
 */
public class RestRequestBase {

    public enum RestState {
        RUNNING, DONE, QUIT
    }

    public interface Method extends com.android.volley.Request.Method {
    }

    private final Context context;
    private final Object command;
    private String api;
    private Class<? extends RestResponseBase> responseClazz = RestResponseBase.class;
    private int method = Method.POST;
    private int id;
    private RestCallback restCallback;
    private volatile RestResponseBase restResponse;
    private String errDesc;
    private Request request;

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        this.context = context;
        this.command = command;
    }

    public Context getContext() {
        return context;
    }

    public Object getCommand() {
        return command;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public Class<? extends RestResponseBase> getResponseClazz() {
        return responseClazz;
    }

    public void setResponseClazz(Class<? extends RestResponseBase> responseClazz) {
        this.responseClazz = responseClazz;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRestCallback(RestCallback restCallback) {
        this.restCallback = restCallback;
    }

    public RestResponseBase getRestResponse() {
        return restResponse;
    }

    public void setRestResponse(RestResponseBase restResponse) {
        this.restResponse = restResponse;
    }

    public String getErrDesc() {
        return errDesc;
    }

    /**
     * The server address (a setting), the api path and, for a GET, the command as its query.
     */
    public String getUrl() {
        StringBuilder url = new StringBuilder(Preferences.getRestServer(context)).append(api);
        if (method == Method.GET && command != null) {
            char separator = '?';
            for (Map.Entry<String, JsonElement> e : commandJson().entrySet()) {
                if (e.getValue().isJsonNull()) {
                    continue;
                }
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                url.append(separator).append(e.getKey()).append('=').append(URLEncoder.encode(value));
                separator = '&';
            }
        }
        return url.toString();
    }

    public byte[] getBody() {
        return command == null ? null : GsonHelper.toJson(command).getBytes();
    }

    /**
     * The key this call's results are cached under: the api and the command, less its page anchor,
     * so that every page of one list shares a key.
     */
    public String getApiKey() {
        JsonObject json = commandJson();
        json.remove("pageAnchor");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((api + json).getBytes("UTF-8"));
            return api + "_" + String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject commandJson() {
        if (command == null) {
            return new JsonObject();
        }
        return GsonHelper.toJsonTree(command).getAsJsonObject();
    }

    /**
     * Runs on the network thread once the answer is parsed, before the callback is called.
     */
    public void onBackgroundResult() {
    }

    /**
     * Makes the request to hand to the queue; its result reaches the callback.
     */
    public Request call() {
        request = new GsonRequest<RestResponseBase>(this, response -> {
            changeState(RestState.DONE);
            if (restCallback != null) {
                restCallback.onRestComplete(this, response);
            }
        }, error -> {
            int errCode = -1;
            if (error instanceof GsonRequest.RestError) {
                errCode = ((GsonRequest.RestError) error).getErrorCode();
                errDesc = ((GsonRequest.RestError) error).getErrorDescription();
            } else {
                if (error.networkResponse != null) {
                    errCode = error.networkResponse.statusCode;
                }
                errDesc = error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
            }
            changeState(RestState.QUIT);
            // an error the callback leaves unhandled is shown to the user
            if (restCallback == null || !restCallback.onRestError(this, errCode, errDesc)) {
                Toast.makeText(context, errDesc, Toast.LENGTH_SHORT).show();
            }
        });
        changeState(RestState.RUNNING);
        return request;
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    private void changeState(RestState state) {
        if (restCallback != null) {
            restCallback.onRestStateChanged(this, state);
        }
    }
}
