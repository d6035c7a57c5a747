// Stand-in for the PagedDragDropGrid library's
// com.andwidget.pageddragdropgrid.PagedDragDropGridAdapter: the pages and items a
// PagedDragDropGrid shows, and the edits a drag or a drop onto the delete zone makes.
package com.andwidget.pageddragdropgrid;

import android.view.View;

public interface PagedDragDropGridAdapter {

    int pageCount();

    int itemCountInPage(int page);

    View view(int page, int position);

    /** -1 leaves the count to the grid. */
    int rowCount();

    /** -1 leaves the count to the grid. */
    int columnCount();

    void printLayout();

    void swapItems(int page, int oldPosition, int newPosition);

    void moveItemToPreviousPage(int oldPage, int oldPosition);

    void moveItemToNextPage(int oldPage, int oldPosition);

    void deleteItem(int page, int position);

    boolean showRemoveDropZone();

    int deleteDropZoneLocation();
}
