package com.calmevel.fragment.option.strategy;

import android.widget.AbsListView;

import com.calmevel.adapter.ListSelectAdapter;

import java.util.List;

    /**
     * Loads the next page once the picker list is scrolled to its end.
     */
    class Option_Strategy_Panzheng_Fragment$2$1$2 implements AbsListView.OnScrollListener {
        
        final Option_Strategy_Panzheng_Fragment$2$1 this$2;

        private final ListSelectAdapter val$adapter;

        private final List val$lists;

        private final int val$totalSize;

        // List size at the time the last page was requested; -1 before any request.
        private int requestedAtSize = -1;

        
        Option_Strategy_Panzheng_Fragment$2$1$2(final Option_Strategy_Panzheng_Fragment$2$1 parent, final List list, final int totalSize, final ListSelectAdapter listSelectAdapter) {
            super();
            this.this$2 = parent;
            this.val$lists = list;
            this.val$totalSize = totalSize;
            this.val$adapter = listSelectAdapter;
        }

        
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //滑到底部且还有未加载的数据时加载下一页
            if (this.val$lists.size() < this.val$totalSize && this.val$lists.size() != this.requestedAtSize && firstVisibleItem + visibleItemCount == totalItemCount) {
                // wait for the pending page to be appended before asking for the next one
                this.requestedAtSize = this.val$lists.size();
                Option_Strategy_Panzheng_Fragment fragment = this.this$2.this$1.this$0;
                // page lives on the fragment, and the button resets it to 1 for each fresh picker.
                fragment.page += 1;
                // This is the same query as the first request; only the page changes.
                this.this$2.this$1.this$0.appContext.QqGetStockRightList(0xa, this.this$2.this$1.this$0.page, "2", this.this$2.this$1.this$0.code).setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$2$1$2$1(this, this.val$lists, this.val$adapter));
            }
        }

        
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }
    }
