/*
 * Sets up the app process: it opens the "shipper" preferences, starts the sharing, push, map,
 * crash-report and leak-detection libraries, records the screen size, and loads the province list
 * on a worker thread. It then sends thirteen asynchronous Retrofit requests that fill the static
 * lookup lists and maps. Those requests go out in order, but their responses can arrive in any
 * order. Until a response comes back, its collection stays empty, and the province list stays null
 * until the thread finishes. The statics, including the shared preferences editor, are set in
 * onCreate, so other code must not use them before it runs. The instance also keeps a list of open
 * activities that can be closed one at a time or all together.
 */
package com.privoria.shipper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.area.Province;
import com.privoria.shipper.bean.car.CarType;
import com.privoria.shipper.bean.search.MapBean;
import com.privoria.shipper.utils.AddressUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToListUtils;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShipperApplication extends Application {
    private static final String TAG = "56page";
    public static final String VERSION = "v4.0.2";
    public static final String PACKNAME = "com.privoria.shipper";
    private static final String SHARE_NAME = "shipper";
    /**
     * Assigned in onCreate to the running application object.
     */
    private static ShipperApplication instance;
    /**
     * Pixel size of the default display, read once in onCreate, so it does not follow later
     * rotation.
     */
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;
    public static Context mApplcationContext;
    /**
     * Each element is a one-entry map from a car type's value to its name, built in getCarType.
     */
    public static List<Map<String, Object>> carTypeList = new ArrayList<>();
    /**
     * These lists are cleared and refilled in place only after a successful response, so any code
     * holding the list sees the new content. A failed request leaves them as they were, which is
     * empty on a fresh launch.
     */
    public static List<Map<String, Object>> goodsTypeList = new ArrayList<>();
    public static List<Map<String, Object>> transportList = new ArrayList<>();
    public static List<Map<String, Object>> billStateList = new ArrayList<>();//发票状态
    public static List<Map<String, Object>> billTaxRateList = new ArrayList<>();//发票税率
    public static List<Map<String, Object>> billTypeList = new ArrayList<>();//发票类型
    public static List<Map<String, Object>> insureBillStateList = new ArrayList<>();//投保开票状态
    public static List<Map<String, Object>> businessTypeList = new ArrayList<>();//投保人经营性质
    public static List<Map<String, Object>> blanketCarTypeList = new ArrayList<>();//投保人车辆类型
    /**
     * Unlike the lists, the maps below are replaced with a new object on success, so a reference
     * copied earlier keeps pointing at the old, empty map.
     */
    public static Map<Integer, String> insureCompanyMap = new LinkedHashMap<>();//保险公司
    public static Map<String, Object> processOptionMap = new LinkedHashMap<>();//服务处理操作
    public static Map<String, Object> processStateMap = new LinkedHashMap<>();//服务处理状态
    public static Map<String, Object> serviceStateMap = new LinkedHashMap<>();//服务状态
    /**
     * Shared by every saveSharedPreferences overload, and null until onCreate has run.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences mSharedPreferences;
    /**
     * Null until the background XML load in onCreate completes, so readers must allow for null.
     */
    public static ArrayList<Province> provincelist;//省市
    private static RefWatcher refWatcher;

    /**
     * Returns the watcher that LeakCanary.install gave back in onCreate, and null before that.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return refWatcher;
    }

    /**
     * Once onCreate has run, this returns the running application object.
     */
    public static ShipperApplication getInstance() {
        if (instance == null) {
            instance = new ShipperApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the later library setup calls can already reach the instance.
        instance = this;
        mApplcationContext = getApplicationContext();
        // Must come before the push registration check and before any saveSharedPreferences call,
        // because both use these statics.
        mSharedPreferences = mApplcationContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "");
        UMShareAPI.get(this);
        Logger.init(TAG);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The registration ID is stored only while the stored value is missing or empty. For
        // example, a null ID is not saved, so the next launch asks again. An empty ID would be
        // saved, but TextUtils.isEmpty treats it as missing on the next launch.
        if (!TextUtils.isEmpty(mSharedPreferences.getString("jpushResID", null))) {
        } else {
            String registrationID = JPushInterface.getRegistrationID(this);
            Logger.d("registrationID >> %s", registrationID);
            if (registrationID != null)
                saveSharedPreferences("jpushResID", registrationID);
        }
        // Uses the application context so that the map library does not hold on to an activity.
        SDKInitializer.initialize(getApplicationContext());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        SCREEN_HEIGHT = wm.getDefaultDisplay().getHeight();
        SCREEN_WIDTH = wm.getDefaultDisplay().getWidth();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // install returns the watcher that getRefWatcher hands out.
        refWatcher = LeakCanary.install(this);


        // The XML is parsed off the main thread so that startup is not blocked. The result is only
        // published when the thread assigns provincelist.
        new Thread(new Runnable() {
            @Override
            public void run() {
                provincelist = AddressUtils.getAreaFromXML();
                Logger.d("城市地址  %s", provincelist);
            }
        }).start();
        // Each call only puts a request in the queue and returns at once. On Android, Retrofit
        // delivers the callbacks on the main thread later, in whatever order the responses arrive.
        getGoodsType();
        getTransType();
        getCarType();
        getBillType();
        getBillTaxRate();
        getBillState();
        getInsureBillState();
        getBusinessType();
        getBlanketCarType();
        getInsureCompany();
        getServiceProcessOption();
        getServiceProcessState();
        getServiceState();
    }

    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so the secondary dex files and the patch
        // loader are ready before other app classes load.
        MultiDex.install(base);
        Beta.installTinker();
    }

    // Glide
    public GlideUrl setGlideUrl(String url) {
        // Adds the session cookie saved under "shipperCookie" as a Cookie header, so image loads
        // go out with the same session as API calls.
        String cookie = mSharedPreferences.getString("shipperCookie", null);
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Cookie", cookie)
                .build());
    }

    private void getGoodsType() {
        // Asks the server for the entries of the named enum as a map. ToListUtils.toList then
        // turns that data into the list shape the spinners and lists use.
        RetrofitUtil.getService().toMap("com.privoria.plantform.enums.FreightTypeEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                // Retrofit gives a null body for a non-2xx response, so such a reply changes
                // nothing.
                if (response.body() != null) {
                    Logger.d("货物类型 %s", response.body().toString());
                    // A body whose status flag is false also leaves the list unchanged.
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        // Clearing and adding to the same list object keeps any references held
                        // elsewhere valid.
                        goodsTypeList.clear();
                        goodsTypeList.addAll(list);
                        Logger.d("货物类型 %s", goodsTypeList);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("货物类型  url   %s", call.request().body().toString());
            }
        });
    }

    private void getCarType() {
        // Unlike the enum lookups, car types come back as CarType beans and are turned into maps
        // by hand.
        RetrofitUtil.getService().getCarType("carType").enqueue(new Callback<BaseBean<List<CarType>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<CarType>>> call, Response<BaseBean<List<CarType>>> response) {
                if (response.body() != null) {
                    Logger.d("车辆类型 %s", response.body().toString());
                    if (response.body().isStatus()) {
                        List<CarType> list = response.body().getData();
                        // The list is cleared before the null check, so a successful reply with no
                        // data leaves the list empty instead of stale.
                        carTypeList.clear();
                        if (list == null) return;
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            // For example, a car type with value V and name N becomes the map
                            // {V=N}. Two items with the same value produce two separate maps,
                            // because each item gets a new HashMap.
                            map.put(list.get(i).getValue(), list.get(i).getName());
                            carTypeList.add(map);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<CarType>>> call, Throwable t) {
                Logger.d("车辆类型  url   %s", call.request().body().toString());
            }
        });
    }

    private void getTransType() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.enums.TransMethodEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    Logger.d("运输类型 %s", response.body().toString());
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        transportList.clear();
                        transportList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("货物类型  url   %s", call.request().body().toString());
            }
        });
    }

    private void getBillState() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.enums.UserInvoiceStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        billStateList.clear();
                        billStateList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
            }
        });
    }

    private void getBillTaxRate() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.enums.UserInvoiceTaxRateSelectEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        billTaxRateList.clear();
                        billTaxRateList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
            }
        });
    }

    private void getBillType() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.enums.UserInvoiceTypeEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        billTypeList.clear();
                        billTypeList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
            }
        });
    }

    private void getInsureBillState() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.autoServer.enums.InvoiceStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        insureBillStateList.clear();
                        insureBillStateList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
            }
        });
    }

    private void getBusinessType() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.autoServer.enums.InsureBusinessTypeEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        businessTypeList.clear();
                        businessTypeList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("投保人经营性质  url   %s", call.request().body().toString());
            }
        });
    }

    private void getBlanketCarType() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.autoServer.enums.InsureCarTypeEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        List<Map<String, Object>> list = ToListUtils.toList(response.body().getData());
                        blanketCarTypeList.clear();
                        blanketCarTypeList.addAll(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("投保人车辆类型  url   %s", call.request().body().toString());
            }
        });
    }

    private void getInsureCompany() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.autoServer.enums.InsureCompanyEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // The raw cast is not checked at runtime against Map<Integer, String>. The
                        // field now refers to the response's own map object, so its keys and
                        // values are whatever the converter produced.
                        insureCompanyMap = (Map) response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("保险公司  url   %s", call.request().body().toString());
            }
        });
    }

    private void getServiceProcessOption() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.wf.enums.WfMatterProcessOptionEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    Logger.d("服务处理操作 %s", response.body().toString());
                    if (response.body().isStatus()) {
                        // Replaces the map reference, as in getInsureCompany, so older references
                        // keep the previous map.
                        processOptionMap = (Map) response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("服务处理操作  url   %s", call.request().body().toString());
            }
        });
    }

    private void getServiceProcessState() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.wf.enums.WfMatterProcessStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    Logger.d("服务处理状态%s", response.body().toString());
                    if (response.body().isStatus()) {
                        // Replaces the map reference, so older references keep the previous map.
                        processStateMap = (Map) response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("服务处理状态  url   %s", call.request().body().toString());
            }
        });
    }

    private void getServiceState() {
        RetrofitUtil.getService().toMap("com.privoria.plantform.wf.enums.WfMatterStatusEnum").enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                if (response.body() != null) {
                    Logger.d("服务状态 %s", response.body().toString());
                    if (response.body().isStatus()) {
                        // Replaces the map reference, so older references keep the previous map.
                        serviceStateMap = (Map) response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                Logger.d("服务状态  url   %s", call.request().body().toString());
            }
        });
    }


    // 设置activiti集合
    private List<Activity> activityList = new LinkedList<>();

    // 添加Activity方法
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    // 移除Activity方法
    public void removeActivity(Activity activity) {
        // Removes the first element equal to the given activity and does nothing if it is absent.
        activityList.remove(activity);
    }

    // 遍历所有Activity并finish
    public void exit() {
        // finish only asks each activity to close. The list itself is not emptied here.
        for (Activity activity : activityList) {
            activity.finish();
        }
    }

    // 关闭activity
    public void closeActivity(Class clazz) {
        // Null entries are skipped, and matching is by simple class name. Two classes with the
        // same simple name in different packages would both match. Only the first match is
        // finished because of the break.
        for (Activity activity : activityList) {
            if (activity != null)
                if (activity.getClass().getSimpleName().equals(clazz.getSimpleName())) {
                    activity.finish();
                    break;
                }
        }
    }

    // 储存参数
    public static void saveSharedPreferences(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. It
        // needs the editor from onCreate.
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveSharedPreferences(String key, Boolean value) {
        // A null Boolean is unboxed here and throws NullPointerException.
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveSharedPreferences(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveSharedPreferences(String key, Long value) {
        // A null Long is unboxed here and throws NullPointerException.
        editor.putLong(key, value);
        editor.apply();
    }
}
