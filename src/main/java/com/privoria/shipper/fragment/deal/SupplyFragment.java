/*
 * Shows two cargo-source lists on one screen, switched by a radio group: a public list narrowed by
 * search filters and the user's own list, each in a pull-to-refresh RecyclerView with paging. The
 * search rows for start city, end city, cargo type and date store their values in fields, and each
 * pick schedules an auto-refresh of the public list, which sends every filter with the page
 * number. A pull-to-refresh sets that list's page to 1 and replaces its rows, while load-more
 * raises the page and appends. Both lists write the shared isRefresh flag, so each load copies it
 * and the page when the request is sent. A user-list reply also stores a return code and, through
 * a handler, shows or hides the add button by list size.
 */
package com.privoria.shipper.fragment.deal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.deal.supply.AddMySupplyActivity;
import com.privoria.shipper.adapter.AllSupplyAdapter;
import com.privoria.shipper.adapter.MySupplyAdapter;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.supply.AllSupplyData;
import com.privoria.shipper.bean.supply.AllSupplyList;
import com.privoria.shipper.bean.supply.MySupplyData;
import com.privoria.shipper.bean.supply.MySupplyList;
import com.privoria.shipper.myinterface.OnFinishListener;
import com.privoria.shipper.myinterface.OnOpenSearchViewListener;
import com.privoria.shipper.myinterface.OnSuccessListener;
import com.privoria.shipper.utils.AddressInitTask;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the toolbar and search rows and as the area callback for city
 * picking, so both routes end in methods of this class.
 */
public class SupplyFragment extends Fragment implements View.OnClickListener, AddressInitTask.AreaCallback {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  @BindView(R.id.toolbar_back_layout)
  LinearLayout toolbarBackLayout;


  private List<AllSupplyData> allSupplyList;// 所有货源列表
  private List<MySupplyData> mySupplyList;// 我的货源列表
  /**
   * Header/footer wrappers around the two adapters; the load methods notify these wrappers after
   * they change the backing lists.
   */
  private RecyclerAdapterWithHF allAdpter, myAdpter;

  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.left_radio_button)
  RadioButton leftRadioButton;
  @BindView(R.id.right_radio_button)
  RadioButton rightRadioButton;
  @BindView(R.id.search_layout)
  LinearLayout searchLayout;

  @BindView(R.id.my_supply_add_line_button)
  Button addMySupplyLineBtn;
  @BindView(R.id.no_data_image)
  ImageView noDataImage;
  @BindView(R.id.no_data_layout)
  LinearLayout noDataLayout;
  @BindView(R.id.no_data_content)
  TextView noDataContent;

  @BindView(R.id.all_supply_layout)
  FrameLayout allSupplyLayout;// 所有货源布局
  @BindView(R.id.supply_search_line1)
  LinearLayout supplySearchLine1;
  @BindView(R.id.supply_search_start)
  TextView supplySearchStart;
  @BindView(R.id.supply_search_line2)
  LinearLayout supplySearchLine2;
  @BindView(R.id.supply_search_end)
  TextView supplySearchEnd;
  @BindView(R.id.supply_search_line3)
  LinearLayout supplySearchLine3;
  @BindView(R.id.supply_search_type)
  TextView supplySearchType;
  @BindView(R.id.supply_search_line4)
  LinearLayout supplySearchLine4;
  @BindView(R.id.supply_search_time)
  TextView supplySearchTime;
  @BindView(R.id.no_data_image2)
  ImageView noDataImage2;
  @BindView(R.id.no_data_content2)
  TextView noDataContent2;
  @BindView(R.id.no_data_layout2)
  LinearLayout noDataLayout2;
  @BindView(R.id.supply_ptr_classic_frame)
  PtrClassicFrameLayout supplyPtrClassicFrame;
  @BindView(R.id.supply_recycler_view)
  RecyclerView supplyRecyclerView;


  @BindView(R.id.my_supply_layout)
  FrameLayout mySupplyLayout;// 我的货源布局
  @BindView(R.id.my_supply_ptr_classic_frame)
  PtrClassicFrameLayout mySupplyPtrClassicFrame;
  @BindView(R.id.my_supply_recycler_view)
  RecyclerView mySupplyRecyclerView;

  private OnOpenSearchViewListener searchListener;

  /**
   * True while the 全部 tab is shown; only the radio-group listener sets it.
   */
  private boolean isAll = true;
  /**
   * Mode of the next load: true replaces rows, false appends. Both lists set it just before each
   * load call.
   */
  private boolean isRefresh;
  /**
   * Both page counters start at 1, go back to 1 on every pull-to-refresh and never drop below 1 on
   * rollback.
   */
  private int allSupplyPage = 1;// 当前所有货源的页数
  private int mySupplyPage = 1;// 当前我的货源的页数
  /**
   * Return code of the last user-list reply that carried data. It stays 0 until such a reply
   * arrives, and 402 makes the add button show a toast instead of opening the add screen.
   */
  private int code;// 返回码

  /**
   * Side a city pick fills: 1 for the start city, any other value for the end city. onClick sets
   * it before calling selectCity.
   */
  private int tag = 1;
  /**
   * An empty string means no filter at that level. getArea fills at most one of the three codes on
   * each side.
   */
  private String strProvinceCode = "";// 开始省代码
  private String strCityCode = "";// 开始市代码
  private String strCountyCode = "";// 开始区代码
  private String endProvinceCode = "";// 结束省代码
  private String endCityCode = "";// 结束市代码
  private String endCountyCode = "";// 结束区代码
  private String type = "";//  货物类型
  /**
   * Stays empty, so no date filter is sent, until a date is picked in selectDate.
   */
  private String selectedDate = "";// 选择的时间
  /**
   * Labels for the type popup. The clicked position indexes this array, and selectType maps each
   * label to the code sent as type, with 所有 mapping to an empty string.
   */
  private String[] typeArray = {"所有", "重货", "重泡", "泡货", "不规则"};
  private OnFinishListener listener;


  private String mParam1;
  private String mParam2;

  public SupplyFragment() {
    // Required empty public constructor
  }

  /**
   * Receives onFinish when the toolbar back area is clicked. With no listener set, that click does
   * nothing.
   */
  public void setOnFinishListener(OnFinishListener listener) {
    this.listener = listener;
  }

  public void setOnOpenSearchViewListener(OnOpenSearchViewListener listener) {
    this.searchListener = listener;
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment SupplyFragment.
   */
  public static SupplyFragment newInstance() {
    SupplyFragment fragment = new SupplyFragment();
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
    // Binding has to come before the init calls, because all of them use the bound views.
    View view = inflater.inflate(R.layout.fragment_supply, container, false);
    ButterKnife.bind(this, view);
    initToolbar();
    initAllRecyclerView();
    initMyRecyclerView();
    initView();
    return view;
  }

  @Override
  public void onResume() {
    // Both lists reload from page 1 on every resume, for example on returning from
    // AddMySupplyActivity. Each reload is posted to its frame's view and runs 100 ms later.
    super.onResume();
    supplyPtrClassicFrame.postDelayed(new Runnable() {
      @Override
      public void run() {
        supplyPtrClassicFrame.autoRefresh(true);
      }
    }, 100);
    mySupplyPtrClassicFrame.postDelayed(new Runnable() {
      @Override
      public void run() {
        mySupplyPtrClassicFrame.autoRefresh(true);
      }
    }, 100);
  }

  /**
   * Creates the public list's backing list, adapter and layout, then wires pull-to-refresh to page
   * 1 in replace mode and load-more to the next page in append mode.
   */
  private void initAllRecyclerView() {
    allSupplyList = new ArrayList<>();
    AllSupplyAdapter adapter = new AllSupplyAdapter(getContext(), allSupplyList);
    allAdpter = new RecyclerAdapterWithHF(adapter);
    supplyRecyclerView.setAdapter(allAdpter);
    supplyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    supplyPtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        allSupplyPage = 1;
        isRefresh = true;
        loadAllSupplyData();
      }
    });

    supplyPtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void loadMore() {
        // The page number is raised before the request and is rolled back on failure, so a failed
        // load-more asks for that page again on the next attempt.
        allSupplyPage++;
        isRefresh = false;
        loadAllSupplyData();
        // Called as soon as the request is queued, before any reply arrives.
        supplyPtrClassicFrame.loadMoreComplete(true);
      }
    });
  }

  /**
   * Same wiring as the public list, plus a success hook from the adapter.
   */
  private void initMyRecyclerView() {
    mySupplyList = new ArrayList<>();
    MySupplyAdapter adapter = new MySupplyAdapter(getContext(), mySupplyList);
    // After the adapter reports a successful action on an entry, the user's list is refreshed from
    // page 1.
    adapter.setOnSuccessListener(new OnSuccessListener() {
      @Override
      public void onSuccess() {
        // autoRefresh triggers the onRefreshBegin below, so the list reloads from page 1 in
        // replace mode.
        mySupplyPtrClassicFrame.autoRefresh(true);
      }

      @Override
      public void onFail() {

      }
    });
    myAdpter = new RecyclerAdapterWithHF(adapter);
    mySupplyRecyclerView.setAdapter(myAdpter);
    mySupplyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    mySupplyPtrClassicFrame.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        mySupplyPage = 1;
        isRefresh = true;
        loadMySupplyData();
      }
    });
    mySupplyPtrClassicFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void loadMore() {
        mySupplyPage++;
        isRefresh = false;
        loadMySupplyData();
        mySupplyPtrClassicFrame.loadMoreComplete(true);
      }
    });
  }


  /**
   * The left button shows the user's list and the right shows the public list. Checking either
   * swaps the two text colours and which layout is visible.
   */
  private void initToolbar() {
    leftRadioButton.setText("想要的货");
    rightRadioButton.setText("全部");
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.left_radio_button) {
          // 想要的货
          isAll = false;
          leftRadioButton.setTextColor(getContext().getResources().getColor(R.color.white));
          rightRadioButton.setTextColor(getContext().getResources().getColor(R.color.baseColor));
          allSupplyLayout.setVisibility(View.GONE);
          mySupplyLayout.setVisibility(View.VISIBLE);
        } else {// 全部
          isAll = true;
          leftRadioButton.setTextColor(getContext().getResources().getColor(R.color.baseColor));
          rightRadioButton.setTextColor(getContext().getResources().getColor(R.color.white));
          allSupplyLayout.setVisibility(View.VISIBLE);
          mySupplyLayout.setVisibility(View.GONE);
        }
      }
    });

    toolbarBackLayout.setOnClickListener(this);
    // 搜索按钮
    searchLayout.setVisibility(View.INVISIBLE);
  }

  private void initView() {
    // 添加我的货源条目
    addMySupplyLineBtn.setOnClickListener(this);
    // 起始城市
    supplySearchLine1.setOnClickListener(this);
    // 目的城市
    supplySearchLine2.setOnClickListener(this);
    // 货物类型
    supplySearchLine3.setOnClickListener(this);
    // 时间
    supplySearchLine4.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.toolbar_back_layout: {
        if (listener != null) {
          listener.onFinish();
        }
        break;
      }
      case R.id.supply_search_line1: {// 起始城市
        tag = 1;
        selectCity();
        break;
      }
      case R.id.supply_search_line2: {// 目的城市
        tag = 2;
        selectCity();
        break;
      }
      case R.id.supply_search_line3: {// 货物类型
        selectType();
        break;
      }
      case R.id.supply_search_line4: {// 时间
        selectDate();
        break;
      }
      case R.id.my_supply_add_line_button: {// 新增我的货源条目
        // Uses the code from the most recent user-list reply. Before any reply it is 0, so the add
        // screen opens.
        if (code == 402) {
          ToastUtils.shortToast("已提交实名认证，请等待审核！");
        } else {
          startActivity(new Intent(getContext(), AddMySupplyActivity.class));
        }
        break;
      }
    }
  }

  /**
   * Reads the list size when the message is handled, not when it is sent. For example, 4 entries
   * show the add button and 5 hide it.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (mySupplyList.size() >= 5) {
        addMySupplyLineBtn.setVisibility(View.GONE);
      } else {
        addMySupplyLineBtn.setVisibility(View.VISIBLE);
      }
    }
  };

  /**
   * 加载我的货源列表数据
   */
  private void loadMySupplyData() {
    // Copies of the mode and the page for this request. The reply and the failure rollback use
    // these, not the shared fields.
    final boolean refresh = isRefresh;
    final int requestPage = mySupplyPage;
    RetrofitUtil.getService().getMySupply(mySupplyPage).enqueue(new MyCallBack<BaseBean<MySupplyList>>() {
      @Override
      public void onSuccess(BaseBean<MySupplyList> bean) {
        // Runs before the data check, so the refresh indicator stops even when the reply has no
        // data.
        mySupplyPtrClassicFrame.refreshComplete();
        // A reply with null data leaves the list, the code and the add button as they are.
        if (bean.getData() != null) {
          code = bean.getCode();
          // The size check is posted, not run here, so on a main-thread callback it runs after the
          // list below has been updated.
          handler.sendEmptyMessage(0);
          // isRefresh is read when the request is sent, so each reply is merged by the mode of
          // its own request, whatever the other list does meanwhile.
          if (refresh) {
            mySupplyList.clear();
          }
          if (bean.getData().getList() != null) {
            mySupplyList.addAll(bean.getData().getList());
            myAdpter.notifyDataSetChanged();
            mySupplyPtrClassicFrame.refreshComplete();
            if (mySupplyList.size() == 0) {
              noDataImage.setImageResource(R.mipmap.no_supply);
              noDataContent.setText("空空如也～还没有货源呢！");
              noDataLayout.setVisibility(View.VISIBLE);
            } else {
              noDataLayout.setVisibility(View.GONE);
            }
            // Compares the total page count with the current page field. With 3 pages, page 2
            // keeps load-more on and page 3 turns it off.
            if (bean.getData().getPages() > mySupplyPage) {
              mySupplyPtrClassicFrame.setLoadMoreEnable(true);
            } else {
              mySupplyPtrClassicFrame.setLoadMoreEnable(false);
            }
          }
        }
      }

      @Override
      public void onFail(String msg) {
        ToastUtils.shortToast(msg);
        mySupplyPtrClassicFrame.refreshComplete();
        // Rolls back only when the request was for a page above 1 and the field still holds that
        // page. A refresh that reset the page to 1 in the meantime is therefore not undone, and
        // page 1 never drops to 0.
        if (requestPage > 1 && mySupplyPage == requestPage) {
          mySupplyPage--;
        }
      }


      @Override
      public void onCertify(Response<BaseBean<MySupplyList>> response) {

      }

      // Restores this request's mode and sends the load again, using the page field as it stands
      // now.
      @Override
      public void onReloadData() {
        isRefresh = refresh;
        loadMySupplyData();
      }
    });
  }

  /**
   * 加载所有货源列表数据
   */
  private void loadAllSupplyData() {
    // Copies the mode and the page at send time, as in loadMySupplyData.
    final boolean refresh = isRefresh;
    final int requestPage = allSupplyPage;
    // Sends every filter field as it stands now. Empty strings leave the matching filter unset.
    RetrofitUtil.getService().getAllSupply(allSupplyPage, strProvinceCode, strCityCode,
            strCountyCode, endProvinceCode, endCityCode, endCountyCode, type, selectedDate)
            .enqueue(new Callback<BaseBean<AllSupplyList>>() {
              @Override
              public void onResponse(Call<BaseBean<AllSupplyList>> call, Response<BaseBean<AllSupplyList>> response) {
                if (response != null) {
                  // A response that has no body, or whose status is false, only stops the
                  // indicator and leaves the list as it is.
                  supplyPtrClassicFrame.refreshComplete();
                  if (response.body() != null && response.body().isStatus()) {
                    Logger.d("所有货源的数据 %s", response.body());
                    if (refresh) {
                      allSupplyList.clear();
                    }
                    // Appends to the list in place, so the adapter created in initAllRecyclerView
                    // sees the change after notify.
                    allSupplyList.addAll(response.body().getData().getList());
                    allAdpter.notifyDataSetChanged();
                    if (allSupplyList.size() == 0) {
                      noDataImage2.setImageResource(R.mipmap.no_supply);
                      noDataContent2.setText("空空如也～还没有货源呢！");
                      noDataLayout2.setVisibility(View.VISIBLE);
                    } else {
                      noDataLayout2.setVisibility(View.GONE);
                    }
                    // Same rule as the user list: load-more stays on only while the total page
                    // count is above the current page.
                    if (response.body().getData().getPages() > allSupplyPage) {
                      supplyPtrClassicFrame.setLoadMoreEnable(true);
                    } else {
                      supplyPtrClassicFrame.setLoadMoreEnable(false);
                    }
                  }
                }
              }

              @Override
              public void onFailure(Call<BaseBean<AllSupplyList>> call, Throwable t) {
                Logger.d("所有货源的数据 url  %s", call.request().body().toString());
                supplyPtrClassicFrame.refreshComplete();
                // Same rollback rule as the user list, based on this request's own page.
                if (requestPage > 1 && allSupplyPage == requestPage) {
                  allSupplyPage--;
                }
              }
            });
  }


  // 选择货物类型
  private void selectType() {
    // Builds a drop-down list of the type labels under the type row. A pick stores the matching
    // code in type and reloads the public list.
    ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1);
    for (int i = 0; i < typeArray.length; i++) {
      adapter.add(typeArray[i]);
    }
    int width = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).
            getDefaultDisplay().getWidth();
    ListView listView = new ListView(getContext());
    listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Converts 8 dp to pixels and rounds to nearest. At density 2.0 that is 16.5, giving 16 px; at
    // 1.5 it is 12.5, giving 12 px.
    int padding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    listView.setPadding(0, padding, 0, padding);
    listView.setDividerHeight(0);
    listView.setAdapter(adapter);
    // A quarter of the screen width. The last argument makes the popup focusable.
    final PopupWindow popWindow = new PopupWindow(listView, width / 4, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popWindow.setTouchable(true);
    popWindow.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets each touch reach the popup's normal handling.
        return false;
      }
    });
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        supplySearchType.setText(typeArray[i]);
        popWindow.dismiss();
        // Maps the label at the clicked position to the code sent as type. 所有 falls to the default
        // and clears the filter.
        switch (typeArray[i]) {
          case "重货":
            type = "PW";
            break;
          case "重泡":
            type = "HF";
            break;
          case "泡货":
            type = "LF";
            break;
          case "不规则":
            type = "I";
            break;
          default:
            type = "";// 全部
            break;
        }
        // Reloads the public list from page 1 after 100 ms, through the refresh handler from
        // initAllRecyclerView.
        supplyPtrClassicFrame.postDelayed(new Runnable() {
          @Override
          public void run() {
            supplyPtrClassicFrame.autoRefresh(true);
          }
        }, 100);
      }
    });
    popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
    popWindow.showAsDropDown(supplySearchLine3);
  }

  // 选择时间
  private void selectDate() {
    // The dialog is shown first, and its window content is then replaced with the date picker.
    final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
    dialog.show();
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar months start at 0, so March gives 2 and is passed to the picker as 3.
    int month = calendar.get(Calendar.MONTH) + 1;
    DatePicker picker = new DatePicker(getContext());
    picker.setDate(year, month);
    picker.setMode(DPMode.SINGLE);
    picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
      @Override
      public void onDatePicked(String date) {
        supplySearchTime.setText(date);
        // The label shows the picked string as returned by the picker, while the filter stores the
        // DateUtils.getDate result.
        selectedDate = DateUtils.getDate(date);
        dialog.dismiss();
        supplyPtrClassicFrame.postDelayed(new Runnable() {
          @Override
          public void run() {
            supplyPtrClassicFrame.autoRefresh(true);
          }
        }, 100);
      }
    });
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.getWindow().setContentView(picker, params);
    dialog.getWindow().setGravity(Gravity.CENTER);
  }

  // 选择城市(北京市不限)
  private void selectCity() {
    // The fragment itself is the callback, so the choice arrives in getArea, where tag decides
    // which side it fills.
    AddressInitTask task = new AddressInitTask(getActivity(), ShipperApplication.provincelist, this);
    task.execute("北京", "不限", "不限");
  }

  @Override
  public void getArea(String province, String city, String county, String code) {
    Logger.d("回调成功 Code is %s", code);
    if (tag == 1) {// 起始城市
      // The picked level decides which code is stored. 不限 as city stores a province code, and 不限
      // as county stores a city code. Codes saved earlier at other levels on that side are cleared.
      strProvinceCode = strCityCode = strCountyCode = "";
      if ("不限".equals(city)) {
        strProvinceCode = code;
        supplySearchStart.setText(province);
      } else {
        if ("不限".equals(county)) {
          strCityCode = code;
          supplySearchStart.setText(city);
        } else {
          strCountyCode = code;
          supplySearchStart.setText(county);
        }
      }
    } else {// 结束城市
      endProvinceCode = endCityCode = endCountyCode = "";
      if ("不限".equals(city)) {
        endProvinceCode = code;
        supplySearchEnd.setText(province);
      } else {
        if ("不限".equals(county)) {
          endCityCode = code;
          supplySearchEnd.setText(city);
        } else {
          endCountyCode = code;
          supplySearchEnd.setText(county);
        }
      }
    }
    // Reloads the public list from page 1 after 100 ms, using the new codes together with the
    // other side's codes that are still stored.
    supplyPtrClassicFrame.postDelayed(new Runnable() {
      @Override
      public void run() {
        supplyPtrClassicFrame.autoRefresh(true);
      }
    }, 100);
  }
}
