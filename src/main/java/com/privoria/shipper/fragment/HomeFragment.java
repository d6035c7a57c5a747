/*
 * Builds a home screen with three parts: a two-page auto-scrolling image banner, an eight-cell
 * grid of service shortcuts, and three two-row sections (messages, notices, news) filled from one
 * network reply. onCreateView binds the views through ButterKnife, opens a loading dialog, sends
 * the home-data request and then sets up the banner, grid and click handlers. The dialog closes
 * when that request succeeds or fails. onResume restarts the banner and asks again for unread
 * counts each time. goToPage asks the server which insurance page to open and starts the matching
 * activity. Network callbacks write straight into the bound view fields, which are set only while
 * the layout is bound.
 */
package com.privoria.shipper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.privoria.shipper.Api.MyCallBack;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.deal.DealActivity;
import com.privoria.shipper.activity.message.AllTypeMessageActivity;
import com.privoria.shipper.activity.service.accounting.AccountingServiceActivity;
import com.privoria.shipper.activity.service.applyservice.ApplyServiceActivity;
import com.privoria.shipper.activity.service.applyservice.ServiceListActivity;
import com.privoria.shipper.activity.service.bill.OpenBillActivity;
import com.privoria.shipper.activity.service.insurance.InsuranceProductActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.RegisterZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsBlanketListActivity;
import com.privoria.shipper.activity.service.oilcard.OilCardActivity;
import com.privoria.shipper.activity.service.payplatform.PayToPlatformActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.adapter.LocalImageAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.message.Gnotice;
import com.privoria.shipper.bean.message.HomeData;
import com.privoria.shipper.bean.message.MessageCountData;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.bean.message.PlatformMsgList;
import com.privoria.shipper.bean.service.blanketinsure.PageIdBean;
import com.privoria.shipper.myinterface.OnScrollToListener;
import com.privoria.shipper.utils.DateUtils;
import com.privoria.shipper.utils.RetrofitUtil;
import com.privoria.shipper.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Marked deprecated, so code elsewhere that uses it gets compiler deprecation warnings. It
 * implements View.OnClickListener so one onClick method handles the four header and shortcut views
 * that initView registers.
 */
@Deprecated
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys that onCreate reads into mParam1 and mParam2 when the fragment has arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Started in onResume with a 3000 ms page interval and stopped in onPause.
     */
    @BindView(R.id.home_convenientBanner)
    ConvenientBanner homeConvenientBanner;
    @BindView(R.id.go_to_deal)
    ImageView goToDeal;
    /*
        功能初始化,包括图标,文字
     */
    private int[] iconList = {
            R.mipmap.service_pay,
            R.mipmap.service_open_bill,
            R.mipmap.service_apply,
            R.mipmap.service_tb_insure,
            R.mipmap.service_acct,
            R.mipmap.service_repayment,
            R.mipmap.service_oil_card,
            R.mipmap.service_company
    };

    /**
     * Grid labels, matched to iconList by index and to the case numbers in the grid click switch,
     * so the three must be reordered together. initGridView loops up to iconList.length, so this
     * array needs at least that many entries or the loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] nameList = {"支付", "开发票", "服务申请", "保单登记", "会计服务", "还贷款", "申办油卡", "注册公司"};


    /**
     * Holds one map per grid cell under the keys "icon" and "image". The SimpleAdapter maps those
     * keys onto R.id.home_icon and R.id.home_title.
     */
    private List<Map<String, Object>> dataList;
    private SimpleAdapter simpleAdapter;

    @BindView(R.id.home_grid_view)
    GridView homeGridView;
    //各类信息的绑定
    @BindView(R.id.home_message_count)
    TextView homeMessageCount;
    @BindView(R.id.home_message1)
    TextView homeMessage1;
    @BindView(R.id.home_message_time1)
    TextView homeMessageTime1;
    @BindView(R.id.home_message2)
    TextView homeMessage2;
    @BindView(R.id.home_message_time2)
    TextView homeMessageTime2;
    @BindView(R.id.go_to_message)
    RelativeLayout goToMessage;
    @BindView(R.id.home_notice_count)
    TextView homeNoticeCount;
    @BindView(R.id.home_notice1)
    TextView homeNotice1;
    @BindView(R.id.home_notice_time1)
    TextView homeNoticeTime1;
    @BindView(R.id.home_notice2)
    TextView homeNotice2;
    @BindView(R.id.home_notice_time2)
    TextView homeNoticeTime2;
    @BindView(R.id.go_to_notice)
    RelativeLayout goToNotice;
    @BindView(R.id.home_news1)
    TextView homeNews1;
    @BindView(R.id.home_news_time1)
    TextView homeNewsTime1;
    @BindView(R.id.home_news2)
    TextView homeNews2;
    @BindView(R.id.home_news_time2)
    TextView homeNewsTime2;
    @BindView(R.id.go_to_news)
    RelativeLayout goToNews;

    /**
     * Drawable ids for the banner pages, built in initImages and cleared in onDestroy.
     */
    private List<Integer> localImages = null;

    private OnScrollToListener listener;
    public void setOnScrollToListener(OnScrollToListener listener) {
        this.listener = listener;
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment without an arguments bundle, so getArguments() is null in onCreate and
     * both params stay null.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    private String mParam1;
    private String mParam2;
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
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come first, because every call below touches @BindView fields that are
        // null until this runs.
        ButterKnife.bind(this, view);
        // The loadMessage callback closes this dialog in onSuccess or onFail.
        showLoadingDialog();
        loadMessage();
        initImages();
        initGridView();
        initView();
        return view;
    }

    private void loadMessage() {
        // Only the first two entries of each list are shown, because the layout has two rows per
        // section. An empty list writes a placeholder into row one only; row two keeps its layout
        // text. A list longer than two shows its first two entries, and a null list
        // inside a non-null section throws on size().
        RetrofitUtil.getService().getAllTypeList().enqueue(new MyCallBack<BaseBean<HomeData>>() {
            @Override
            public void onSuccess(BaseBean<HomeData> data) {
                hideLoadingDialog();
                // A reply with no data closes the dialog but leaves every row with its layout
                // text.
                if (data.getData() == null) {
                    return;
                }
                // Each section is handled on its own: a null section is skipped, and its rows and
                // the other sections are untouched.
                if (data.getData().getMessage() != null) {
                    List<PlatformMsgList> message = data.getData().getMessage().getList();
                    if (message.size() >= 2) {
                        homeMessage1.setText(message.get(0).getTitle());
                        homeMessageTime1.setText(DateUtils.formatDate2(message.get(0).getGmtCreate()));
                        homeMessage2.setText(message.get(1).getTitle());
                        homeMessageTime2.setText(DateUtils.formatDate2(message.get(1).getGmtCreate()));
                    } else if (message.size() == 1) {
                        homeMessage1.setText(message.get(0).getTitle());
                        homeMessageTime1.setText(DateUtils.formatDate2(message.get(0).getGmtCreate()));
                    } else {
                        homeMessage1.setText("暂无消息");
                    }
                }

                if (data.getData().getNotice() != null) {
                    List<Gnotice> notice = data.getData().getNotice().getList();
                    if (notice.size() >= 2) {
                        homeNotice1.setText(notice.get(0).getTitle());
                        homeNoticeTime1.setText(DateUtils.formatDate2(notice.get(0).getGmtCreate()));
                        homeNotice2.setText(notice.get(1).getTitle());
                        homeNoticeTime2.setText(DateUtils.formatDate2(notice.get(1).getGmtCreate()));
                    }else if (notice.size() == 1) {
                        homeNotice1.setText(notice.get(0).getTitle());
                        homeNoticeTime1.setText(DateUtils.formatDate2(notice.get(0).getGmtCreate()));
                    } else {
                        homeNotice1.setText("暂无公告");
                    }
                }

                if (data.getData().getNews() != null) {
                    List<News> news = data.getData().getNews().getList();
                    if (news.size() >= 2) {
                        homeNews1.setText(news.get(0).getTitle());
                        homeNewsTime1.setText(DateUtils.formatDate2(news.get(0).getGmtCreate()));
                        homeNews2.setText(news.get(1).getTitle());
                        homeNewsTime2.setText(DateUtils.formatDate2(news.get(1).getGmtCreate()));
                    } else if (news.size() == 1) {
                        homeNews1.setText(news.get(0).getTitle());
                        homeNewsTime1.setText(DateUtils.formatDate2(news.get(0).getGmtCreate()));
                    } else {
                        homeNews1.setText("暂无新闻");
                    }
                }

            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                // Retries by calling loadMessage again, which sends a fresh request with a new
                // callback.
                loadMessage();
            }

            @Override
            public void onCertify(Response<BaseBean<HomeData>> response) {

            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the unread badges are asked for again each time the screen
        // returns. loadMessage runs only when the view is created.
        homeConvenientBanner.startTurning(3000);
        loadData();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with startTurning in onResume so the banner does not advance while the fragment is
        // paused.
        homeConvenientBanner.stopTurning();
        super.onPause();
    }


    //功能网格
    private void initGridView() {
        // A new list is built on each onCreateView, so the adapter always gets entries matching
        // the current arrays.
        dataList = new ArrayList<>();

        // For example, at i = 7 the map holds iconList[7] under "icon" and nameList[7] under
        // "image", which becomes the last cell.
        for (int i=0; i<iconList.length; i++) {
            Map<String, Object>map = new HashMap<>();
            map.put("icon",iconList[i]);
            map.put("image", nameList[i]);
            dataList.add(map);
        }


        // SimpleAdapter sets the Integer under "icon" as the ImageView's image resource and the
        // String under "image" as the TextView's text.
        simpleAdapter = new SimpleAdapter(getContext(), dataList, R.layout.item_home_grid_view,
                new String[]{"icon","image"}, new int[]{R.id.home_icon, R.id.home_title});

        homeGridView.setAdapter(simpleAdapter);
        homeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // position is the cell index in iconList order, and a position outside 0 to 7 does
                // nothing. Case 0 starts the activity through the fragment; the other cases go
                // through getContext().
                switch (position) {
                    case 0:
                        intent = new Intent(getContext(), PayToPlatformActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getContext(), OpenBillActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getContext(), ServiceListActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getContext(), RegisterBlanketActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(getContext(), AccountingServiceActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(getContext(), RepaymentListActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(getContext(), OilCardActivity.class);
                        getContext().startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(getContext(), ApplyServiceActivity.class);
                        // Passes a boolean flag under "serviceApplyCompany" and a toolbar title
                        // equal to nameList[7].
                        intent.putExtra("serviceApplyCompany", true);
                        intent.putExtra("toolbar_title", "注册公司");
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
    }

    //请求未读消息数量
    private void loadData() {
        // Opens no loading dialog, so a failure only shows a toast.
        RetrofitUtil.getService().getMessageCount().enqueue(new MyCallBack<BaseBean<MessageCountData>>() {
            @Override
            public void onSuccess(BaseBean<MessageCountData> data) {
                MessageCountData countData = data.getData();
                if (countData == null)
                    return;
                // A null count hides the badge. A non-null count shows it, with values above 9
                // shown as "9+". For example, "12" shows as 9+ and "5" as 5. Integer.valueOf
                // throws NumberFormatException if the string is not a whole number.
                if (countData.getValue2() != null) {
                    homeNoticeCount.setVisibility(View.VISIBLE);
                    if (Integer.valueOf(countData.getValue2()) > 9){
                        homeNoticeCount.setText("9+");
                    } else {
                        homeNoticeCount.setText(countData.getValue2());
                    }
                } else {
                    homeNoticeCount.setVisibility(View.GONE);
                }

                // Same rule for the message badge. It reads getValue3, while getValue2 feeds the
                // notice badge.
                if (countData.getValue3() != null) {
                    homeMessageCount.setVisibility(View.VISIBLE);
                    if (Integer.valueOf(countData.getValue3()) > 9){
                        homeMessageCount.setText("9+");
                    } else {
                        homeMessageCount.setText(countData.getValue3());
                    }
                } else {
                    homeMessageCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
            }

            @Override
            public void onReloadData() {
                loadData();
            }

            @Override
            public void onCertify(Response<BaseBean<MessageCountData>> response) {

            }
        });
    }

    /*
        图片轮播
     */
    private void initImages() {

        // The list order sets the page positions: home_image2 is position 1, which the click
        // handler below treats as the insurance entry.
        localImages = new ArrayList<>();
        localImages.add(R.mipmap.home_image1);
        localImages.add(R.mipmap.home_image2);


        // The banner gets its page holders from the creator. The indicator array gives the
        // unselected dot image first, then the selected one.
        homeConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageAdapter();
                    }
                }, localImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});



        //设置点击监听事件
                homeConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Only the second page responds to a tap; tapping the first page does
                        // nothing.
                        if (position == 1) {
                            Intent intent = new Intent(getContext(), InsuranceProductActivity.class);
                            startActivity(intent);
                        }
                    }
                });

    }

    private void initView() {
        ShipperApplication.mSharedPreferences.getBoolean("isIntroduceRole", false);
        // All four views route to this class's onClick, which picks the action by view id.
        goToDeal.setOnClickListener(this);
        goToMessage.setOnClickListener(this);
        goToNotice.setOnClickListener(this);
        goToNews.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each section header opens AllTypeMessageActivity with messageType 1, 2 or 3 for
        // messages, notices and news, plus a matching toolbar title.
        switch (view.getId()) {
            case R.id.go_to_message:
                // intent is declared in this first case and reused by the later ones, which Java
                // allows because all cases of a switch share one scope.
                Intent intent = new Intent(getContext(), AllTypeMessageActivity.class);
                intent.putExtra("messageType", 1);
                intent.putExtra("toolbar_title", "消息");
                startActivity(intent);
                break;
            case R.id.go_to_notice:
                intent = new Intent(getContext(), AllTypeMessageActivity.class);
                intent.putExtra("messageType", 2);
                intent.putExtra("toolbar_title", "公告");
                startActivity(intent);
                break;
            case R.id.go_to_news:
                intent = new Intent(getContext(), AllTypeMessageActivity.class);
                intent.putExtra("messageType", 3);
                intent.putExtra("toolbar_title", "新闻");
                startActivity(intent);
                break;
            case R.id.go_to_deal:
                startActivity(new Intent(getContext(), DealActivity.class));
                break;
        }
    }

    //保单页面跳转
    public void goToPage() {
        // Unlike loadMessage(), this opens no dialog itself, so hideLoadingDialog() closes one
        // opened elsewhere. isAdded() guards against the reply arriving after the fragment is
        // detached, both for the dialog and for startActivity below.
        RetrofitUtil.getService().toZsAdd().enqueue(new MyCallBack<BaseBean<PageIdBean>>() {
            @Override
            public void onSuccess(BaseBean<PageIdBean> data) {
                if (isAdded()) {
                    hideLoadingDialog();
                }
                PageIdBean bean = data.getData();
                if (bean == null || !isAdded()) {
                    return;
                }
                Long productId = bean.getProductId();
                // pageId picks the screen: 0 opens AddZsBlanketActivity, 1 opens
                // RegisterZsBlanketActivity, and 2 opens ZsBlanketListActivity with isUpdate true.
                // Any other value opens nothing. Each target gets productId as a Long extra.
                if (bean.getPageId() == 0) {
                    Intent intent = new Intent(getActivity(), AddZsBlanketActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else if (bean.getPageId() == 1) {
                    Intent intent = new Intent(getActivity(), RegisterZsBlanketActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                } else if (bean.getPageId() == 2) {
                    Intent intent = new Intent(getActivity(), ZsBlanketListActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("isUpdate", true);
                    startActivity(intent);
                    // Only the list page also toasts the server's message, shown just after that
                    // activity is started.
                    ToastUtils.shortToast(data.getMessage());
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.shortToast(error);
                // The toast is shown even after the fragment is detached; only the dialog call is
                // guarded.
                if (isAdded()) {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onReloadData() {
                // Retries with a fresh toZsAdd request and the same page-selection logic.
                goToPage();
            }

            @Override
            public void onCertify(Response<BaseBean<PageIdBean>> response) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the banner image list once the fragment is destroyed.
        localImages = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
