/*
 * Shows the publish menu of the deal screen and routes each tap: back goes to the host through an
 * OnFinishListener callback, while the two entries open the line and supply publish screens. The
 * listener is set from outside through setOnFinishListener and may be absent, in which case back
 * does nothing. Views are bound in onCreateView and released in onDestroyView.
 */
package com.privoria.shipper.fragment.deal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.line.PublishLineActivity;
import com.privoria.shipper.activity.service.supply.PublishSupplyActivity;
import com.privoria.shipper.base.BaseFragment;
import com.privoria.shipper.myinterface.OnFinishListener;

/**
 * 交易-发布：返回，以及发布专线、发布货源两个入口
 */
public class PublishFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.go_to_publish_line)
    LinearLayout goToPublishLine;
    @BindView(R.id.go_to_publish_supply)
    LinearLayout goToPublishSupply;
    Unbinder unbinder;

    /**
     * Held only as a field and not saved in arguments, so a fragment recreated by the system loses
     * it, and back then does nothing until the host sets it again.
     */
    private OnFinishListener listener;

    public PublishFragment() {
        // Required empty public constructor
    }

    public static PublishFragment newInstance() {
        return new PublishFragment();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish, container, false);
        unbinder = ButterKnife.bind(this, view);
        backLayout.setOnClickListener(this);
        goToPublishLine.setOnClickListener(this);
        goToPublishSupply.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // All three click listeners set in onCreateView land here and are told apart by view id;
        // any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.back_layout:
                // The host (DealActivity) closes itself.
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            case R.id.go_to_publish_line:
                startActivity(new Intent(getContext(), PublishLineActivity.class));
                break;
            case R.id.go_to_publish_supply:
                Intent intent = new Intent(getContext(), PublishSupplyActivity.class);
                // Only the supply entry sends this boolean extra; the line entry starts its screen
                // with no extras.
                intent.putExtra("isNewPublish", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
