/*
 * Loads further pages of second-leg entries when the picker list is scrolled to the bottom. The
 * bound is the total count the server returned with the first page. requestedAtSize records the
 * list size at the last request, so repeated scroll events are ignored until that page has been
 * appended.
 */
package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

    class Option_Strategy_Panzheng_Fragment$2$1$2 implements AbsListView.OnScrollListener {
        
        final Option_Strategy_Panzheng_Fragment$2$1 outer;

        private final ListSelectAdapter adapter;

        private final List lists;

        /**
         * Server-reported total number of entries; paging stops once the list holds this many.
         */
        private final int totalSize;

        // List size at the time the last page was requested; -1 before any request.
        private int requestedAtSize = -1;

        
        Option_Strategy_Panzheng_Fragment$2$1$2(final Option_Strategy_Panzheng_Fragment$2$1 parent, final List list, final int totalSize, final ListSelectAdapter listSelectAdapter) {
            super();
            this.outer = parent;
            this.lists = list;
            this.totalSize = totalSize;
            this.adapter = listSelectAdapter;
        }

        
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //滑到底部且还有未加载的数据时加载下一页
            if (this.lists.size() < this.totalSize && this.lists.size() != this.requestedAtSize && firstVisibleItem + visibleItemCount == totalItemCount) {
                // wait for the pending page to be appended before asking for the next one
                this.requestedAtSize = this.lists.size();
                // The page number lives on the fragment, so it is shared with the click handler,
                // which resets it to 1 for each new dialog.
                Option_Strategy_Panzheng_Fragment fragment = this.outer.outer.fragment;
                fragment.page += 1;
                // Requests the next page with the same fixed arguments as the first request.
                // Example with 10 rows per page and a total of 25: at the bottom, page 2 is
                // requested at size 10; once it is appended, page 3 is requested at size 20; at
                // size 25 requests stop.
                this.outer.outer.fragment.appContext.QqGetStockRightList(0xa, this.outer.outer.fragment.page, "2", this.outer.outer.fragment.code).setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$2$1$2$1(this, this.lists, this.adapter));
            }
        }

        
        /**
         * Only the scroll position matters here, so state changes are ignored.
         */
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }
    }
