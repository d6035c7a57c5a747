/*
 * Builds the message screen: on view creation it binds the views, fills a pager adapter with four
 * list pages and links the tab bar to the pager, so selecting a tab and swiping a page stay in
 * step. The binder kept from onCreateView is released in onDestroyView, and the bound view fields
 * must not be used after that.
 */
package com.privoria.shipper.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privoria.shipper.R;
import com.privoria.shipper.adapter.MyFragmentAdapter;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.fragment.message.MessageListFragment;

/**
 * 消息：平台消息、资金消息、公告、新闻四个标签页，每页一个MessageListFragment(type "0"~"3")
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.message_tablayout)
    TabLayout messageTablayout;
    @BindView(R.id.message_viewpager)
    ViewPager messageViewpager;
    /**
     * Set in onCreateView and used by onDestroyView to unbind, so the view must be created before
     * it is destroyed for that call to work.
     */
    Unbinder unbinder;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The pages are nested in this fragment, so they go to the child fragment manager. The
        // argument is the list type: 0 platform messages, 1 fund messages, 2 notices, 3 news.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager());
        // The order of these addFragment calls sets the tab order, and the first one added, type
        // "0", is the page shown first because a pager starts at item 0.
        adapter.addFragment(MessageListFragment.newInstance("0"), "平台消息");
        adapter.addFragment(MessageListFragment.newInstance("1"), "资金消息");
        adapter.addFragment(MessageListFragment.newInstance("2"), "公告");
        adapter.addFragment(MessageListFragment.newInstance("3"), "新闻");
        messageViewpager.setAdapter(adapter);
        // Creates one tab per adapter page, titled from the adapter, which is why the adapter is
        // set first.
        messageTablayout.setupWithViewPager(messageViewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
