/*
 * Binds product rows, showing each product's icon loaded with Glide and rounded, over a default
 * placeholder.
 */
package com.privoria.shipper.adapter.prod;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.bean.sys.SysAttachment;
import com.privoria.shipper.utils.GlideRoundTransform;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceProductAdapter extends BaseQuickAdapter<ProdInfo, BaseViewHolder> {
    public ServiceProductAdapter(@LayoutRes int layoutResId, @Nullable List<ProdInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Only the first attachment under the "prodIcon" key is loaded. Without it, the image view
     * shows the default placeholder icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProdInfo item) {
        ImageView iconImage = (ImageView) helper.getView(R.id.list_image);
        // Clearing the view cancels any load started by an earlier bind of this recycled view.
        // Setting the default icon then keeps a product without an icon from showing another
        // product's image.
        Glide.clear(iconImage);
        iconImage.setImageResource(R.mipmap.default_service_product_icon);

        // A null or empty attachment map leaves the default icon in place.
        if (item.getSysAttachments() != null && item.getSysAttachments().size() > 0) {
            Map<String, List<SysAttachment>> attchment = item.getSysAttachments();
            Iterator<String> keyIterator = attchment.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                if ("prodIcon".equals(key)) {
                    List<SysAttachment> list = attchment.get(key);
                    // The URL is BaseUrlApi.SERVICE followed by the first attachment's url and
                    // then its id, with no separators between them. The image is rounded with
                    // radius 5 and loaded through the application context.
                    Glide.with(ShipperApplication.mApplcationContext)
                            .load(BaseUrlApi.SERVICE + list.get(0).getUrl() + list.get(0).getId())
                            .placeholder(R.mipmap.default_service_product_icon)
                            .transform(new BitmapTransformation[]{new GlideRoundTransform(ShipperApplication.mApplcationContext, 5)})
                            .into(iconImage);
                    // Only one key can equal "prodIcon", so the search stops at the first match.
                    break;
                }
            }
        }
    }
}
