package com.privoria.shipper.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.insurance.InsuranceProductActivity;
import com.privoria.shipper.activity.service.insurance.InsureCalculatorActivity2;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.activity.service.insurance.ProductDetailActivity;
import com.privoria.shipper.activity.service.insurance.blanket.BlanketInsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterBlanketActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterBlanketActivity2;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.BlanketInsureListActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity2;
import com.privoria.shipper.activity.service.insurance.rbinsure.InsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.InsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.bean.InitPayData;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Insurance: the product list and detail, a cargo policy over its two pages, the cargo and PICC
 * blanket policy lists opening their details, a blanket policy registration and the calculator,
 * each against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    private final ServiceServer server = new ServiceServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened after " + activity.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void productListOpensTheDetailAndItsCargoForm() throws Exception {
        server.answer("/m/autoServer/userInsureProduct/getInsureProduct.page", "{\"pages\":1,\"list\":[{\"id\":3,"
                + "\"productName\":\"货运险单车保\",\"productTitle\":\"按车投保\",\"memo\":\"30元起\",\"insureClass\":\"rbcx_dc\","
                + "\"ensureCrowd\":\"货主\",\"ensureTime\":\"单次运输\",\"advantage\":\"<b>快</b>\",\"ensureRange\":\"全程\","
                + "\"ensureArea\":\"全国\",\"indemnityLimit\":\"50万\",\"franchise\":\"无\"}]}");
        // as the home banner opens it
        Activity list = Robolectric.buildActivity(InsuranceProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceProductActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.product_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        assertEquals("pageNum=1", "pageNum=" + server.form("/m/autoServer/userInsureProduct/getInsureProduct.page").get("pageNum"));
        View row = recycler.getChildAt(0);
        assertEquals("货运险单车保", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        assertEquals("保费：", ((TextView) row.findViewById(R.id.product_price_title)).getText().toString());
        assertEquals("30元起", ((TextView) row.findViewById(R.id.product_low_price)).getText().toString());

        row.findViewById(R.id.product_layout).performClick();
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, next(list, ProductDetailActivity.class))
                .setup().get();
        assertEquals("货运险单车保", text(detail, R.id.product_detail_name));
        assertEquals("快", text(detail, R.id.product_detail_advantage));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_range).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.product_detail_area).getVisibility());
        detail.findViewById(R.id.area_layout).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.product_detail_range).getVisibility());
        assertEquals("全国", text(detail, R.id.product_detail_area));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_area).getVisibility());

        detail.findViewById(R.id.product_detail_add_button).performClick();
        next(detail, AddInsuranceActivity.class);
    }

    @Test
    public void cargoPolicyOverTwoPagesIsSubmittedAndPaid() throws Exception {
        server.answer("/m/autoServer/userInsureT/toAdd.page", "{\"tbm\":\"张三物流\",\"activityFlag\":true}");
        server.answer("/m/autoServer/userInsureT/queryInsure.page", "[]");
        server.answer("/m/autoServer/userInsureT/doSub.page", "\"88\"");
        server.answer("/m/autoServer/userInsureT/toPay.page", "{\"payType\":\"insure\",\"businessId\":88,\"code\":\"P88\"}");
        final AddInsuranceActivity first = Robolectric.buildActivity(AddInsuranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddInsuranceActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/autoServer/userInsureT/toAdd.page") > 0;
            }
        });
        type(first, R.id.insurance_goods_name, "钢材");
        type(first, R.id.insurance_goods_weight, "20");
        ServiceServer.pickFromPopup(first.findViewById(R.id.insurance_goods_type_layout), 0);
        assertEquals("吨", text(first, R.id.insurance_goods_unit));
        type(first, R.id.insurance_transport_money, "3000");
        ServiceServer.pickDate(first.findViewById(R.id.insurance_transport_time_layout), 2030, 6, 1);
        type(first, R.id.insurance_start_area, "上海市浦东新区");
        type(first, R.id.insurance_end_area, "江苏省南京市");
        first.findViewById(R.id.insurance_next_button).performClick();

        final AddInsuranceActivity2 second = Robolectric.buildActivity(AddInsuranceActivity2.class,
                next(first, AddInsuranceActivity2.class)).setup().get();
        assertEquals("钢材 20吨  运费3000元", text(second, R.id.add_insurance2_goods));
        assertEquals("2030-06-01  上海市浦东新区 - 江苏省南京市", text(second, R.id.add_insurance2_route));
        // the holder the server named for a new form fills both names
        assertEquals("张三物流", text(second, R.id.add_insurance2_policy_holder));
        assertEquals("张三物流", text(second, R.id.add_insurance2_benefit_man));
        type(second, R.id.add_insurance2_carrier, "沪A12345");
        type(second, R.id.add_insurance2_money, "10");
        assertEquals("10.0", text(second, R.id.add_insurance2_all_money));
        type(second, R.id.add_insurance2_phone, "13800138000");
        second.findViewById(R.id.add_insurance2_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.isFinishing();
            }
        });

        Map<String, String> query = server.form("/m/autoServer/userInsureT/queryInsure.page");
        assertEquals("沪A12345", query.get("carriagetool"));
        assertEquals("2030-06-01", query.get("startdate"));
        Map<String, String> form = server.form("/m/autoServer/userInsureT/doSub.page");
        assertEquals("true", form.get("activityFlag"));
        assertEquals("2", form.get("insureType"));
        assertEquals("钢材", form.get("userInsureDetailT.goodsname"));
        assertEquals("20", form.get("userInsureDetailT.goodsunmT"));
        assertEquals("吨", form.get("userInsureDetailT.goodsunit"));
        assertEquals("3000", form.get("freightCost"));
        assertEquals("上海市浦东新区", form.get("fromaddress"));
        assertEquals("张三物流", form.get("insurant"));
        assertEquals("10", form.get("insuerpay"));
        assertEquals("10.0", form.get("insuerpayAll"));
        assertEquals("13800138000", form.get("sendphone"));
        assertEquals("88", server.form("/m/autoServer/userInsureT/toPay.page").get("id"));
        InitPayData pay = (InitPayData) next(second, PayActivity.class).getSerializableExtra("initPay");
        assertEquals(Long.valueOf(88), pay.getBusinessId());
        // the first page closes too
        assertTrue(first.isFinishing());
    }

    @Test
    public void anInsuredCargoPolicyShowsItsOwnNumberInTheListAndTheDetail() throws Exception {
        server.answer("/m/autoServer/userInsureT/toList.page", "{\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":71,"
                + "\"status\":3,\"insuernumber\":\"PYAE203031010000000817\",\"insuerusername\":\"张三物流\","
                + "\"insurant\":\"李四\",\"insuerpay\":50000,\"insuerfee\":30}]}}");
        server.answer("/m/autoServer/userInsureT/details.page", "{\"id\":71,\"status\":3,"
                + "\"insuernumber\":\"PYAE203031010000000817\",\"carriagenum\":\"YD-71\",\"insuerusername\":\"张三物流\"}");
        // as the cargo form opens it once a policy is submitted
        Activity list = Robolectric.buildActivity(InsuranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class)).setup().get();
        final RecyclerView rows = list.findViewById(R.id.insurance_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        View row = rows.getChildAt(0);
        assertEquals("已承保", ((TextView) row.findViewById(R.id.insure_state)).getText().toString());
        assertEquals("PYAE203031010000000817", ((TextView) row.findViewById(R.id.insure_order_number)).getText().toString());

        row.findViewById(R.id.insure_layout).performClick();
        final Activity detail = Robolectric.buildActivity(InsureDetailActivity.class,
                next(list, InsureDetailActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.insure_detail_order_number).length() > 0;
            }
        });
        assertEquals("71", server.form("/m/autoServer/userInsureT/details.page").get("insureId"));
        assertEquals("YD-71", text(detail, R.id.insure_detail_order_number));
        assertEquals("PYAE203031010000000817", text(detail, R.id.insure_detail_number));
    }

    @Test
    public void blanketPolicyIsRegisteredToTheCheapestProduct() throws Exception {
        server.answer("/m/autoServer/userInsureInfo/getRegistrationFeeJSON.page", "["
                + "{\"fee\":300,\"userInsureProduct\":{\"id\":1,\"productName\":\"人保统保\",\"insureClass\":\"RSTB\"}},"
                + "{\"fee\":200,\"userInsureProduct\":{\"id\":2,\"productName\":\"中石统保\",\"insureClass\":\"ZSTB\"}}]");
        server.answer("/m/autoServer/userInsureZsBlanket/doRegisterJSON.page", "\"501\"");
        // as the insurance tab opens it
        Activity first = Robolectric.buildActivity(RegisterBlanketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterBlanketActivity.class)).setup().get();
        type(first, R.id.register_benefit_man, "张三物流");
        type(first, R.id.register_goods_name, "钢材");
        ServiceServer.pickFromPopup(first.findViewById(R.id.register_goods_type_layout), 1);
        assertEquals("方", text(first, R.id.register_goods_unit));
        type(first, R.id.register_goods_weight, "30");
        type(first, R.id.register_carry_money, "2000");
        type(first, R.id.register_goods_value, "50");
        ServiceServer.pickDate(first.findViewById(R.id.register_carry_time_layout), 2030, 7, 15);
        type(first, R.id.register_carrier, "沪B54321");
        type(first, R.id.register_start_area, "上海");
        type(first, R.id.register_end_area, "杭州");
        first.findViewById(R.id.register_submit_button).performClick();

        final Activity second = Robolectric.buildActivity(RegisterBlanketActivity2.class,
                next(first, RegisterBlanketActivity2.class)).setup().get();
        final ListView fees = second.findViewById(R.id.register_list);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fees.getAdapter().getCount() == 2;
            }
        });
        Map<String, String> feeForm = server.form("/m/autoServer/userInsureInfo/getRegistrationFeeJSON.page");
        assertEquals("50", feeForm.get("insuerpay"));
        assertEquals("2000", feeForm.get("freightCost"));
        View cheapest = fees.getAdapter().getView(0, null, fees);
        assertEquals("中石统保", ((TextView) cheapest.findViewById(R.id.register_product_name)).getText().toString());
        assertEquals("登记费用：200.00元", ((TextView) cheapest.findViewById(R.id.register_fee)).getText().toString());

        second.findViewById(R.id.go_to_register).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您是否确定登记到中石统保，请确认登记信息，提交后不能进行修改？",
                ((TextView) ServiceServer.latestAlert().findViewById(android.R.id.message)).getText().toString());
        ServiceServer.confirm();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.isFinishing();
            }
        });
        Map<String, String> form = server.form("/m/autoServer/userInsureZsBlanket/doRegisterJSON.page");
        assertEquals("2", form.get("productId"));
        assertEquals("50", form.get("insuerpay"));
        assertEquals("张三物流", form.get("insurant"));
        assertEquals("方", form.get("goodsunit"));
        assertEquals("2030-07-15", form.get("startdate"));
        assertEquals("沪B54321", form.get("carriagetool"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        next(second, InsureListActivity.class);
        assertTrue(first.isFinishing());
    }

    @Test
    public void aPiccBlanketPolicyOpensItsDetailWithItsCompanyAndType() throws Exception {
        // the company names the app loads at its start, keyed by code as the server sends them
        Map<String, Object> companies = new LinkedHashMap<>();
        companies.put("1", "中国人民财产保险");
        ShipperApplication.insureCompanyMap = (Map) companies;
        String policy = "{\"id\":81,\"status\":1,\"insureCompany\":\"1\",\"insureNumber\":\"PYDL203031010000000081\","
                + "\"insuredPerson\":\"张三物流\",\"money\":250000,\"fee\":300,"
                + "\"insureProduct\":{\"id\":3,\"productName\":\"人保统保\",\"insureClass\":\"RBTB\"}}";
        server.answer("/m/autoServer/userBlanketInsureInfo/toList.page", "{\"pages\":1,\"list\":[" + policy + "]}");
        server.answer("/m/autoServer/userBlanketInsureInfo/getBlanketInsure.page", "{\"insureInfo\":" + policy + "}");
        // as the product list opens a product already applied for
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlanketInsureListActivity.class);
        intent.putExtra("productId", 3L);
        intent.putExtra("isUpdate", true);
        Activity list = Robolectric.buildActivity(BlanketInsureListActivity.class, intent).setup().get();
        final RecyclerView rows = list.findViewById(R.id.blanket_insure_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        rows.getChildAt(0).findViewById(R.id.blanket_insure_layout).performClick();
        final Activity detail = Robolectric.buildActivity(BlanketInsureDetailActivity.class,
                next(list, BlanketInsureDetailActivity.class)).setup().get();
        assertEquals("中国人民财产保险", text(detail, R.id.blanket_insure_company));
        assertEquals("人保统保", text(detail, R.id.blanket_detail_type));
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.balnket_detail_number).length() > 0;
            }
        });
        assertEquals("81", server.form("/m/autoServer/userBlanketInsureInfo/getBlanketInsure.page").get("insureId"));
        assertEquals("PYDL203031010000000081", text(detail, R.id.balnket_detail_number));
    }

    @Test
    public void calculatorListsPremiumsAndBuysTheChosenOne() throws Exception {
        server.answer("/m/autoServer/userInsureInfo/getExecuteFeeJSON.page", "[{\"fee\":1200,\"singleFee\":25,"
                + "\"insureProduct\":{\"id\":5,\"productName\":\"中石统保\",\"insureClass\":\"ZSTB\"}}]");
        final AppCompatActivity activity = Robolectric.buildActivity(InsureCalculatorActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), InsureCalculatorActivity2.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // the first tab, by goods value (both tabs use the same ids)
        View tab = activity.getSupportFragmentManager().getFragments().get(0).getView();
        tab.findViewById(R.id.insure_calculator_button).performClick();
        assertEquals("请输入单车货值", ShadowToast.getTextOfLatestToast());
        // the buttons ignore a second tap until the main looper has run
        ShadowLooper.idleMainLooper();
        ((EditText) tab.findViewById(R.id.insure_goods_value)).setText("50");
        ((EditText) tab.findViewById(R.id.insure_year_goods_value)).setText("2000");
        tab.findViewById(R.id.insure_calculator_button).performClick();
        final ListView results = tab.findViewById(R.id.list_calculator_result);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return results.getAdapter().getCount() == 1;
            }
        });
        Map<String, String> form = server.form("/m/autoServer/userInsureInfo/getExecuteFeeJSON.page");
        assertEquals("1", form.get("type"));
        assertEquals("2000.0", form.get("insuerpay"));
        assertEquals("50.0", form.get("everyInsuerpay"));
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("预交保险费：1200.00元", ((TextView) row.findViewById(R.id.insure_fee)).getText().toString());
        assertEquals("单车保费：25.00元", ((TextView) row.findViewById(R.id.insure_single_fee)).getText().toString());

        tab.findViewById(R.id.go_to_buy_insurance).performClick();
        Intent buy = next(activity, AddZsBlanketActivity.class);
        assertEquals("2000", buy.getStringExtra("insureMoney"));
        assertEquals(5L, buy.getLongExtra("productId", 0));
    }
}
