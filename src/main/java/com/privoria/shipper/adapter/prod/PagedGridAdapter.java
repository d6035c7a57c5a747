/*
 * Supplies a two-page drag-and-drop grid of shortcut entries to PagedDragDropGrid. The constructor
 * builds the pages list from the parallel arrays iconList and nameList. The grid calls pageCount,
 * itemCountInPage and view to draw, and calls swapItems, moveItemToPreviousPage,
 * moveItemToNextPage and deleteItem to change that same list as the user drags. Because view
 * builds a fresh view from the current Item each time, those changes show on the next redraw.
 */
package com.privoria.shipper.adapter.prod;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andwidget.pageddragdropgrid.PagedDragDropGrid;
import com.andwidget.pageddragdropgrid.PagedDragDropGridAdapter;
import com.privoria.shipper.R;
import com.privoria.shipper.bean.manager.Item;
import com.privoria.shipper.bean.manager.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PagedGridAdapter implements PagedDragDropGridAdapter {

    private PagedDragDropGrid gridview;
    private Context context;
    /**
     * Parallel with nameList by index: entry i of each forms Item i. Both arrays need the same
     * length, because the second loop runs to iconList.length while reading nameList[i].
     */
    private int[] iconList = {
            R.mipmap.manager_recommend,
            R.mipmap.manager_company,
            R.mipmap.manager_bill,
            R.mipmap.manager_acct,
            R.mipmap.manager_service,
            R.mipmap.manager_contract,
            R.mipmap.manager_repayment,
            R.mipmap.manager_deal
    };
    private String[] nameList = {
            "介绍客户",
            "注册公司",
            "开发票",
            "财务查询",
            "服务申请",
            "业务合同",
            "还款",
            "网上物流"
    };

    /**
     * The single mutable model read and changed by every grid callback below.
     */
    List<Page> pages = new ArrayList<Page>();

    public PagedGridAdapter(Context context, PagedDragDropGrid gridview) {
        this.context = context;
        this.gridview = gridview;

        Page page0 = new Page();
        List<Item> items = new ArrayList<Item>();
        // The first page takes indices 0 to 4 and the second takes the rest, so with eight entries
        // the pages hold 5 and 3 items. Each Item's id is its original array index and does not
        // change when items are moved.
        for (int i = 0; i < 5; i++) {
            items.add(new Item(i, nameList[i], iconList[i]));
        }
        page0.setItems(items);
        pages.add(page0);

        Page page1 = new Page();
        List<Item> items1 = new ArrayList<Item>();
        for (int i = 5; i < iconList.length; i++) {
            items1.add(new Item(i, nameList[i], iconList[i]));
        }
        page1.setItems(items1);
        pages.add(page1);

    }

    @Override
    public int pageCount() {
        return pages.size();
    }

    /**
     * A page index past the end yields an empty list rather than throwing, so itemCountInPage
     * reports 0 for it; a negative index still throws from pages.get.
     */
    private List<Item> itemsInPage(int page) {
        return (pages.size() > page) ?
                pages.get(page).getItems() :
                Collections.<Item>emptyList();
    }

    @Override
    public View view(int page, int position) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout params are assigned explicitly below instead of
        // coming from a parent.
        View view = mInflater.inflate(R.layout.item_manager_grid_view, null);
        ImageView icon = (ImageView) view.findViewById(R.id.grid_icon);
        TextView textView = (TextView) view.findViewById(R.id.grid_text);
        TextView idView = (TextView) view.findViewById(R.id.grid_id);

        Item item = getItem(page, position);
        icon.setImageResource(item.getDrawable());
        textView.setText(item.getName());
        idView.setText(String.valueOf(item.getId()));

        //获取屏幕的宽度
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        // Each cell is a fifth of the display width, e.g. 1080 px gives 216 px, so five cells fit
        // across.
        view.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 5, LinearLayout.LayoutParams.WRAP_CONTENT));

        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(view);
        return linearLayout;
    }

    @TargetApi(16)
    private void setViewBackground(LinearLayout linearLayout) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            linearLayout.setBackground
                    (context.getResources().getDrawable(R.drawable.list_selector_holo_light));
        }
    }

    /**
     * Throws IndexOutOfBoundsException if position is beyond the items on that page.
     */
    private Item getItem(int page, int position) {
        return itemsInPage(page).get(position);
    }

    @Override
    public int itemCountInPage(int page) {
        return itemsInPage(page).size();
    }

    @Override
    public void printLayout() {
        Iterator<Page> pageIterator = pages.iterator();
        while (pageIterator.hasNext()) {
            Page page = pageIterator.next();
            for (Item item : page.getItems()) {
            }
        }
    }

    private Page getPage(int i) {
        return pages.get(i);
    }

    @Override
    public void swapItems(int page, int oldPosition, int newPosition) {
        getPage(page).swapItems(oldPosition, newPosition);
    }

    @Override
    public void moveItemToPreviousPage(int oldPage, int oldPosition) {
        // A drag left from page 0 gives target -1 and is ignored. Otherwise the item is removed
        // from its old page before being passed to the target page's addItem.
        int targetPage = oldPage - 1;
        if (targetPage >= 0) {
            Page oldPageObject = getPage(oldPage);
            Page targetPageObject = getPage(targetPage);
            Item item = oldPageObject.removeItem(oldPosition);
            targetPageObject.addItem(item);
        }
    }

    @Override
    public void moveItemToNextPage(int oldPage, int oldPosition) {
        int targetPage = oldPage + 1;
        // Bounded by pageCount, so a drag right from the last page changes nothing.
        if (targetPage < pageCount()) {
            Page oldPageObject = getPage(oldPage);
            Page newPage = getPage(targetPage);
            Item item = oldPageObject.removeItem(oldPosition);
            newPage.addItem(item);
        }
    }

    @Override
    public boolean showRemoveDropZone() {
        return true;
    }

    @Override
    public int deleteDropZoneLocation() {
        return 2;
    }

    @Override
    public void deleteItem(int page, int position) {
        getPage(page).deleteItem(position);
    }

    @Override
    public int columnCount() {
        return -1;
    }

    @Override
    public int rowCount() {
        return -1;
    }

}
