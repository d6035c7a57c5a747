/*
 * Lists the user's insurance policies page by page, shows two summed totals above the list, and
 * turns taps on a row's buttons into copy, edit, pay, view-certificate or delete actions.
 * onCreateView binds the views, builds the adapter over insuranceList and sets up pull-to-refresh.
 * fetchData then fills that same list, clearing it when page is 1 and appending otherwise. The
 * page counter is shared state: refresh sets it to 1, load-more adds one, and a failed later page
 * takes that step back. Pay and delete go through RetrofitUtil, and their callbacks hide the
 * loading dialog that the click opened.
 */
package com.privoria.shipper.fragment.insurance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.insurance.rsinsure.AddRsInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.ZsInsureDetailActivity;
import com.privoria.shipper.adapter.insure.InsureListAdapter;
import com.privoria.shipper.base.BaseLazyFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.insurance.InsureAll;
import com.privoria.shipper.bean.service.insurance.InsureData;
import com.privoria.shipper.bean.service.insurance.UserInsureT;
import com.privoria.shipper.helper.WrapContentLinearLayoutManager;
import com.privoria.shipper.utils.DialogUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Use the {@link InsureFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InsureFragment extends BaseLazyFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String mParam1;
  private String mParam2;


    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.insure_recyclerview)
    RecyclerView insureRecyclerview;
    @BindView(R.id.insure_swiperefresh)
    SwipeRefreshLayout insureSwiperefresh;
    @BindView(R.id.insure_sum_money)
    TextView insureSumMoney;
    @BindView(R.id.insure_sum_fee)
    TextView insureSumFee;

    /**
     * One-based page number sent with each list request; fetchData treats 1 as a fresh load that
     * replaces the list.
     */
    private int page = 1;
    private String orderNum; //投保单号

    private String beginDate; //起始时间
    private String endDate;//截止时间
    private String carrier;//承运人

    private InsureListAdapter adapter;

    /**
     * Backing list for the adapter. fetchData changes it in place, and the click listeners read
     * rows from it by position.
     */
    private List<UserInsureT> insuranceList = new ArrayList<>();

    /**
     * Request code for the copy, edit and pay screens. They are started from the host activity, so
     * their results arrive in the activity's onActivityResult, not in this fragment's.
     */
    private int REQUESTCODE = 1;


  public InsureFragment() {
    // Required empty public constructor
  }

  /**
   * Creates the fragment without arguments, so onCreate finds getArguments() null and leaves
   * mParam1 and mParam2 null.
   */
  public static InsureFragment newInstance() {
    InsureFragment fragment = new InsureFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_insure, container, false);

      // Binding must come before initRecycler and the refresh setup, because both dereference the
      // bound fields.
      unbinder = ButterKnife.bind(this,view);

      initRecycler();

      // Shows the spinner at once for the first load; only fetchData's callbacks turn it off.
      insureSwiperefresh.setRefreshing(true);
      insureSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
      insureSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
              // Resetting to 1 makes the response replace the list instead of appending to it.
              page = 1;
              fetchData();
          }
      });

      return view;
  }

  @Override
  public void onResume() {
      super.onResume();
  }

  private void initRecycler() {
      // The adapter is built over insuranceList, which fetchData fills and then signals with
      // notifyDataSetChanged.
      adapter = new InsureListAdapter(R.layout.item_zs_insure,insuranceList);

      insureRecyclerview.setAdapter(adapter);
      insureRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

      adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
          @Override
          public void onLoadMoreRequested() {
              // Increments before fetching so the request asks for the next page; onFail undoes
              // the increment if that page fails.
              page++;
              fetchData();
          }
      }, insureRecyclerview);

      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              UserInsureT userInsureT = insuranceList.get(position);
              // The company name is read from the tapped row's on-screen text rather than from the
              // UserInsureT, and is passed to the detail screen under the key shown.
              String insureCom = ((TextView)view.findViewById(R.id.insure_company)).getText().toString();
              Intent toDetail = new Intent(getContext(), ZsInsureDetailActivity.class);
              toDetail.putExtra("insureId",String.valueOf(userInsureT.getId()));
              toDetail.putExtra("isHideImage", true);
              toDetail.putExtra("com.privoria.plantform.autoServer.enums.InsureCompanyEnum",insureCom);
              getContext().startActivity(toDetail);           }
      });

      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
              // Final so that the delete dialog's listener, which runs later, still sees this row
              // and position.
              final UserInsureT userInsureT = insuranceList.get(position);
              String insureCode = userInsureT.getInsurerCode(); //保险类型
              Intent toAddInsure;
              // Codes "4" and "5" pick AddZsInsureActivity or AddRsInsureActivity for copy and
              // edit, and the matching pay request. Any other code makes copy, edit and pay do
              // nothing, while view and delete work for every code.
              switch (view.getId()){
                  case R.id.insure_copy_layout:
                      if("4".equals(insureCode)){
                          toAddInsure = new Intent(getContext(), AddZsInsureActivity.class);
                      }else if ("5".equals(insureCode)){
                          toAddInsure = new Intent(getContext(), AddRsInsureActivity.class);
                      }else toAddInsure = null;
                      if (toAddInsure == null) break;
                      toAddInsure.putExtra("insureId",String.valueOf(userInsureT.getId()));
                      toAddInsure.putExtra("isCopy", true);
                      getActivity().startActivityForResult(toAddInsure,REQUESTCODE);
                      break;
                  case R.id.insure_pay_button:
                      //调用服务器接口，缴费
                      showLoadingDialog();
                      // The dialog opened above is closed by the chosen pay request's callback, or
                      // at once when no pay request fits the code.
                      if("4".equals(insureCode)){
                          initPayData(String.valueOf(userInsureT.getId()));
                      }else if ("5".equals(insureCode)){
                          initRsPayData(String.valueOf(userInsureT.getId()));
                      }else hideLoadingDialog();

                      break;
                  case R.id.insure_update_button:
                      if("4".equals(insureCode)){
                          toAddInsure = new Intent(getContext(), AddZsInsureActivity.class);
                      }else if ("5".equals(insureCode)){
                          toAddInsure = new Intent(getContext(), AddRsInsureActivity.class);
                      }else toAddInsure = null;
                      if (toAddInsure == null) break;
                      toAddInsure.putExtra("insureId",String.valueOf(userInsureT.getId()));
                      toAddInsure.putExtra("isUpdate", true);
                      getActivity().startActivityForResult(toAddInsure,REQUESTCODE);
                      break;
                  case R.id.insure_look_button:
                      goToLookCetity(userInsureT);
                      break;
                  case R.id.insure_delete_layout:
                      // The delete request is sent only from the confirm button's listener.
                      DialogUtils.showAlertDialog(getContext(), "", "确定要删除该条投保信息么？", 0, "确定", "取消",
                              new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      // The row is only removed after the server confirms.
                                      showLoadingDialog();
                                      deleteInsure(String.valueOf(userInsureT.getId()),position);
                                    }
                              }).show();
                      break;
              }

          }
      });

  }


    /**
     * Asks the server to prepare payment for a Zs policy. When data comes back and the fragment is
     * still attached, it opens PayActivity with that data and waits for a result.
     */
    private void initPayData(final String orderId) {
        RetrofitUtil.getService()
                .initZsPay(orderId)
                .enqueue(new MyCallBack<BaseBean<InitPayData>>() {
                    @Override
                    public void onSuccess(BaseBean<InitPayData> result) {
                        // Hidden first so that the dialog closes even when no data comes back.
                        hideLoadingDialog();
                        InitPayData initPayData = result.getData();
                        // getActivity() is null once the fragment has detached, so a late response
                        // opens nothing.
                        if(initPayData != null && getActivity() != null){
                            Intent toPayActivity = new Intent(getContext(),PayActivity.class);
                            toPayActivity.putExtra("initPay",initPayData);
                            getActivity().startActivityForResult(toPayActivity,REQUESTCODE);
                        }

                    }

                    @Override
                    public void onFail(String e) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(e);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<InitPayData>> response) {

                    }

                    // Reissues the same request with the same order id.
                    @Override
                    public void onReloadData() {
                        initPayData(orderId);
                    }
                });
    }

    /**
     * Same flow as initPayData but through the Rs pay endpoint; both open PayActivity with the
     * returned data under "initPay".
     */
    private void initRsPayData(final String orderId) {
        RetrofitUtil.getService()
                .initRsPay(orderId)
                .enqueue(new MyCallBack<BaseBean<InitPayData>>() {
                    @Override
                    public void onSuccess(BaseBean<InitPayData> result) {
                        hideLoadingDialog();
                        InitPayData initPayData = result.getData();
                        if(initPayData != null && getActivity() != null){
                            Intent toPayActivity = new Intent(getContext(), PayActivity.class);
                            toPayActivity.putExtra("initPay",initPayData);
                            getActivity().startActivityForResult(toPayActivity,REQUESTCODE);
                        }

                    }

                    @Override
                    public void onFail(String e) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(e);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<InitPayData>> response) {

                    }

                    @Override
                    public void onReloadData() {
                        initRsPayData(orderId);
                    }
                });
    }


    /**
     * Deletes through the Zs endpoint whatever the row's insurer code; position is only used to
     * remove that row afterwards.
     */
    private void deleteInsure(final String orderId,final int position){
        RetrofitUtil.getService()
                .deleteZsInsure(orderId)
                .enqueue(new MyCallBack<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> result) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(result.getMessage());
                        adapter.remove(position);
                    }

                    @Override
                    public void onFail(String e) {
                        hideLoadingDialog();
                        ToastUtils.shortToast(e);
                    }

                    @Override
                    public void onCertify(Response<BaseBean<Object>> response) {

                    }

                    @Override
                    public void onReloadData() {
                        // A reload retries with the same id and the same captured position.
                        deleteInsure(orderId, position);
                    }
                });
    }

    /**
     * Builds a server-relative page path from the insurer code and id and opens it in
     * WebViewActivity. Codes "4", "3" and "5" each have their own path; for any other code the
     * activity starts with only the title extra.
     */
    private void goToLookCetity(UserInsureT userInsureT){
        Intent toLookInsure = new Intent(getContext(),WebViewActivity.class);
        toLookInsure.putExtra("toolbar_title","保险证明");
        if("4".equals(userInsureT.getInsurerCode())){
            toLookInsure.putExtra("webviewUrl","/autoServer/userInsureTZS/toView.page?id="+userInsureT.getId());
        }else if("3".equals(userInsureT.getInsurerCode())){
            toLookInsure.putExtra("webviewUrl","/autoServer/userInsureT/details.page?insureId="+userInsureT.getId());
        }else if("5".equals(userInsureT.getInsurerCode())){
            toLookInsure.putExtra("webviewUrl","/m/autoServer/userInsureRsBlanket/toRegisterDetail.page?id="+userInsureT.getId());
        }

        getContext().startActivity(toLookInsure);
    }

  /**
   * Requests one page of policies using the current filters and page number and updates the
   * totals. It then merges the rows into insuranceList and sets whether more pages may load.
   */
  @Override
  public void fetchData() {
      RetrofitUtil.getService()
              .getZsInsureData(orderNum, beginDate, endDate,carrier,page)
              .enqueue(new MyCallBack<BaseBean<InsureData>>() {
                  @Override
                  public void onSuccess(BaseBean<InsureData> result) {
                      // The null check covers a response that arrives after onDestroyView has
                      // unbound the views.
                      if(insureSwiperefresh != null && insureSwiperefresh.isRefreshing()){
                          insureSwiperefresh.setRefreshing(false);
                      }
                      InsureData insureData = result.getData();
                      // With no data, the list, the totals and the load-more state are left
                      // unchanged.
                      if (insureData == null) return;

                      List<UserInsureT> pageInfoList = insureData.getPageInfo().getList();
                      InsureAll mapAll = insureData.getMapAll();
                      if(mapAll != null){
                          DecimalFormat df = new DecimalFormat("0.00");
                          // Any exception while computing or setting the totals is swallowed, and
                          // the previous text stays on screen.
                          try {
                              //四舍五入，结果单位为 '元'，需要转换为'万元'
                              insureSumMoney.setText(df.format((mapAll.getFAVOURABLEINSURANCE() + mapAll.getINSUERPAYSUM() )/10000d));
                              // The fee total is shown unscaled with two decimals; for example,
                              // 12.3 displays as "12.30".
                              insureSumFee.setText(df.format(mapAll.getINSUERFEESUM()));
                          } catch (Exception e) {
                          }
                      }

                      if(pageInfoList != null){
                          // Page 1 replaces the list; later pages are appended to it.
                          if(page ==1){
                              insuranceList.clear();
                          }
                          insuranceList.addAll(pageInfoList);

                          adapter.loadMoreComplete();
                          adapter.notifyDataSetChanged();
                      }

                      // Load-more stays on only while the server reports more pages than the one
                      // just loaded. With 3 pages, page 2 keeps it on, while page 3 turns it off
                      // and marks the end.
                      if(insureData.getPageInfo().getPages() > page)
                          adapter.setEnableLoadMore(true);
                      else{
                          adapter.setEnableLoadMore(false);
                          adapter.loadMoreEnd();
                      }
                  }

                  @Override
                  public void onFail(String e) {
                      if(insureSwiperefresh != null && insureSwiperefresh.isRefreshing()){
                          insureSwiperefresh.setRefreshing(false);
                      }
                      // A failed later page steps page back by one, so the next load-more asks for
                      // the same page again; a failed first page keeps page at 1.
                      if(page > 1){
                          page--;
                          adapter.loadMoreFail();
                      }

                      ToastUtils.shortToast(e);
                  }

                  @Override
                  public void onCertify(Response<BaseBean<InsureData>> response) {

                  }

                  @Override
                  public void onReloadData() {
                      fetchData();
                  }
              });

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields bound in onCreateView; callbacks that arrive later must null-check
    // them, as fetchData does for the refresh layout.
    unbinder.unbind();
  }
}
