/*
 * Shows the detail of one introduced customer: their name, phone, requested service and the list
 * of workflow steps. initView reads the record id from the Intent, sets up the step list and
 * starts one request. The response carries the steps as its data and the customer record under the
 * "invitationIntroduce" key of its details map. The result is written straight into the bound
 * views and the shared step list. Tapping the phone icon dials whatever number is shown in the
 * phone field.
 */
package com.privoria.shipper.activity.service.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.adapter.applyservice.ProcessAdapter;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.invite.InvitationIntroduce;
import com.privoria.shipper.bean.service.applyservice.WfMatter;
import com.privoria.shipper.bean.service.applyservice.WfMatterProcess;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.CommonUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

// 介绍详情
public class IntroduceDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.introduce_name)
    TextView introduceName;
    @BindView(R.id.introduce_phone)
    TextView introducePhone;
    @BindView(R.id.introduce_event)
    TextView introduceEvent;
    @BindView(R.id.introduce_call_phone)
    ImageView introduceCallPhone;
    @BindView(R.id.introduce_detail_recycler)
    RecyclerView introduceDetailRecycler;

    private ProcessAdapter adapter;//步骤adapter
    private List<WfMatterProcess> list = new ArrayList<>();//步骤list
    /**
     * Sent to the server as the only argument of getIntroduceById, and sent again unchanged when
     * the callback asks for a reload.
     */
    private Long id;//获取上个页面传递过来的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "介绍详情", false, 0, null, null);
    }

    @Override
    public void initView() {
        // If the caller did not put "introduceId" in the Intent, id becomes 0 and a request for
        // record 0 is made.
        id = getIntent().getLongExtra("introduceId", 0);
        // The adapter must exist before initData runs, because the success callback appends to the
        // list and notifies this adapter.
        initRecycler();
        showLoadingDialog();
        initData();
    }

    private void initRecycler() {
        adapter = new ProcessAdapter(R.layout.item_service_process, list);
        introduceDetailRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        introduceDetailRecycler.setAdapter(adapter);
    }

    private void initData() {
        // The response body carries the steps in getData() and a loose map in getDetails(), so one
        // call fills both parts of the screen.
        RetrofitUtil.getService().getIntroduceById(id).enqueue(new MyCallBack<BaseBean<WfMatter>>() {
            @Override
            public void onSuccess(BaseBean<WfMatter> data) {
                hideLoadingDialog();
                WfMatter matter = data.getData();//获取步骤data
                Map<String, Object> map = data.getDetails();//获取介绍客户详情data
                // The step list is changed only when the server returns at least one step, so a
                // null matter, a null list or an empty list leaves the recycler as it was.
                if (matter != null && matter.getProcessList() != null && matter.getProcessList().size() > 0) {
                    list.addAll(matter.getProcessList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                }
                // The customer section is filled only when the details map has a non-null
                // "invitationIntroduce" entry, so otherwise the name, phone and event views keep
                // their layout text.
                if (map != null && map.get("invitationIntroduce") != null) {
                    //1.提供注册公司
                    //2.提供代理记帐
                    //3.提供税务筹划
                    //4.提供注册公司+代理记帐
                    Object invitationIntroduce = map.get("invitationIntroduce");
                    // The "invitationIntroduce" value is serialized back to JSON and parsed again
                    // with Gson.
                    Gson gson = new Gson();
                    InvitationIntroduce introduce = gson.fromJson(gson.toJson(invitationIntroduce),InvitationIntroduce.class);
                    introduceName.setText(introduce.getCustomerName());
                    introducePhone.setText(introduce.getCustomerPhone());
                    // A known code picks a fixed label; for example, serviceType 4 shows
                    // "注册公司/代理记帐". A non-null code outside 1 to 4 leaves the event text unchanged,
                    // and only a null code falls back to the server's serviceTypeName.
                    if (introduce.getServiceType()!=null){
                        if (introduce.getServiceType()==1){
                            introduceEvent.setText("注册公司");
                        }else if (introduce.getServiceType()==2){
                            introduceEvent.setText("代理记帐");
                        }else if (introduce.getServiceType()==3){
                            introduceEvent.setText("税务筹划");
                        }else if (introduce.getServiceType()==4){
                            introduceEvent.setText("注册公司/代理记帐");
                        }
                    }else {
                        introduceEvent.setText(introduce.getServiceTypeName());
                    }
                }
            }

            @Override
            public void onFail(String res) {
                // The dialog shown in initView is closed on both success and failure, and the
                // failure text from the callback is shown as a short toast.
                hideLoadingDialog();
                ToastUtils.shortToast(res);
            }

            @Override
            public void onReloadData() {
                // Sends the same request with the same id again, but does not show the loading
                // dialog again.
                initData();
            }

            @Override
            public void onCertify(Response<BaseBean<WfMatter>> response) {

            }

        });
    }

    @Override
    public void initLisener() {
        introduceCallPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.introduce_call_phone:// 联系被介绍人
                // Dials the text now shown in the phone field, so before the response arrives it
                // uses whatever text the layout gives that view.
                CommonUtils.callPhone(this, introducePhone.getText().toString());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce_detail;
    }
}
