/*
 * Builds the insurance screen: a four-item grid of shortcuts, each of which opens an activity
 * through LoginUtils.goToActivity, and a tabbed pager holding four insurance-category child
 * fragments. onCreateView inflates the layout, binds the annotated views with ButterKnife, and
 * then fills the grid and the pager. Both init steps read the bound view fields, so they must run
 * after binding. onDestroyView releases the bindings through the stored Unbinder.
 */
package com.privoria.shipper.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.insurance.InsureCalculatorActivity2;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterBlanketActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.fragment.insurance.CarInsureFragment;
import com.privoria.shipper.fragment.insurance.GoodsInsureFragment;
import com.privoria.shipper.fragment.insurance.LifeInsureFragment;
import com.privoria.shipper.fragment.insurance.PropertyInsureFragment;
import com.privoria.shipper.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and reset to null on unbind, so it is only usable
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.insure_tablayout)
    TabLayout insureTablayout;
    @BindView(R.id.insure_viewpager)
    ViewPager insureViewpager;
    @BindView(R.id.insurance_grid_view)
    GridView insuranceGridView;

    /**
     * Holds the binding created in onCreateView. unbind clears the view fields, and calling it
     * twice throws IllegalStateException.
     */
    Unbinder unbinder;
    private List<Map<String, Object>> list;
    private SimpleAdapter adapter;
    /**
     * Icons and labels are paired by index, and the click switch in initGridView depends on the
     * same order: 0 is register, 1 calculator, 2 list and 3 repayment. The loop reads nameList[i]
     * for each icon index, so a shorter nameList would throw ArrayIndexOutOfBoundsException.
     */
    private int[] iconList = {R.mipmap.insure_register, R.mipmap.insure_calculator, R.mipmap.insure_list, R.mipmap.insure_payment};
    private String[] nameList = {"保单登记", "保险计算器", "我的保单", "还款"};

    public static InsuranceFragment newInstance() {

        return new InsuranceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insurance, container, false);
        // Binding must come before initGridView and initView, or insuranceGridView and the pager
        // fields would still be null.
        unbinder = ButterKnife.bind(this, view);
        initGridView();
        initView();
        return view;
    }

    private void initGridView() {
        // A new list is built on each onCreateView, so a recreated view never gets the grid items
        // twice.
        list = new ArrayList<>();
        for (int i = 0; i < iconList.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("icon", iconList[i]);
            map.put("name", nameList[i]);
            list.add(map);
        }
        // SimpleAdapter matches keys to view ids by array position: "icon" fills R.id.grid_icon
        // with the int resource, and "name" fills R.id.grid_text with the label.
        adapter = new SimpleAdapter(getContext(), list, R.layout.item_manager_grid_view_big, new String[]{"icon", "name"}, new int[]{R.id.grid_icon, R.id.grid_text});
        insuranceGridView.setAdapter(adapter);
        insuranceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the grid index. Any value outside 0 to 3 matches no case and does
                // nothing. Each target activity gets an empty Bundle.
                switch (position) {
                    case 0:
                        LoginUtils.goToActivity(getActivity(), RegisterBlanketActivity.class, new Bundle());
                        break;
                    case 1:
                        LoginUtils.goToActivity(getActivity(), InsureCalculatorActivity2.class, new Bundle());
                        break;
                    case 2:
                        LoginUtils.goToActivity(getActivity(), InsureListActivity.class, new Bundle());
                        break;
                    case 3:
                        LoginUtils.goToActivity(getActivity(), RepaymentListActivity.class, new Bundle());
                        break;
                }
            }
        });
    }


    private void initView() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the hosting activity.
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager());
        myFragmentAdapter.addFragment(GoodsInsureFragment.newInstance(), "货运险");
        myFragmentAdapter.addFragment(CarInsureFragment.newInstance(), "车辆险");
        myFragmentAdapter.addFragment(LifeInsureFragment.newInstance(), "人身险");
        myFragmentAdapter.addFragment(PropertyInsureFragment.newInstance(), "财产险");
        insureViewpager.setAdapter(myFragmentAdapter);
        // With four pages, a limit of 3 keeps every page alive. For example, from page 0 the
        // farthest page is index 3, which is within 3 steps, so no page is destroyed while
        // swiping.
        insureViewpager.setOffscreenPageLimit(3);
        // Creates the tabs from the pager's adapter and keeps tab selection and page position in
        // sync, so it must follow setAdapter.
        insureTablayout.setupWithViewPager(insureViewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view fields are cleared only once the view teardown has started.
        unbinder.unbind();
    }
}
