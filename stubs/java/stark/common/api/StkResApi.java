// Stand-in for the maker's library (stark.common): client of the resource web API (stubs/server serves it).
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

/**
 * GETs the given URL with the params as query string. When the system property
 * {@value #BASE_PROPERTY} is set (e.g. "http://127.0.0.1:8765"), it replaces the URL's scheme and
 * host. The server answers {"code":0,"msg":"ok","data":...}; code other than 0 is a failure.
 */
public class StkResApi {
    public static final String BASE_PROPERTY = "stk.api.base";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /** Result: List<StkResBean>. The boolean (cache use in the maker's library) is ignored. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          boolean cache, ResultCallback callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    /** Result: StkResSetBean with the items whose name holds keyword. */
    public static void getTagResourceSetsList(LifecycleOwner owner, String url, String keyword,
                                              Map<String, Object> params, ResultCallback callback) {
        Map<String, Object> all = new LinkedHashMap<>(params);
        all.put("keyword", keyword);
        request(owner, url, all, StkResSetBean.class, callback);
    }

    private static void request(LifecycleOwner owner, String url, Map<String, Object> params, Type type,
                                ResultCallback callback) {
        Single.fromCallable(() -> get(url, params, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (alive(owner)) callback.onResult(true, "ok", result);
                }, e -> {
                    if (alive(owner)) callback.onResult(false, String.valueOf(e.getMessage()), null);
                });
    }

    private static boolean alive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static Object get(String url, Map<String, Object> params, Type type) throws Exception {
        String base = System.getProperty(BASE_PROPERTY);
        String target = base != null ? base + new URL(url).getFile() : url;
        StringBuilder sb = new StringBuilder(target);
        char sep = target.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != 200) throw new Exception("HTTP " + conn.getResponseCode());
            try (Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                Gson gson = new Gson();
                JsonObject body = gson.fromJson(reader, JsonObject.class);
                if (body.get("code").getAsInt() != 0) throw new Exception(body.get("msg").getAsString());
                Object data = gson.fromJson(body.get("data"), type);
                if (data == null) throw new Exception("no data");
                return data;
            }
        } finally {
            conn.disconnect();
        }
    }
}
