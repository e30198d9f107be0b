/*
 * Shows a paged list of buyers in a RecyclerView with pull-to-refresh and load-more. initViews
 * sets up the toolbar, the refresh layout and the adapter, then fetches page 1. loadBuyerList runs
 * every fetch: a full load replaces the rows, the title and the total count, while load-more
 * appends the next page. The refresh-layout callbacks and the request callbacks share page,
 * totalQty and buyers, and load-more only requests another page while fewer buyers are held than
 * totalQty.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.BuyerListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.home.adapter.BuyerListAdapter;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BuyerListActivity extends BaseActivity {

  private Context context;

  /**
   * One-based page number sent with the next request; it is reset to 1 on every full load and
   * raised by one before each load-more.
   */
  private int page = 1;

  // 接口返回的买家数量
  private int totalQty;

  /**
   * List handed to the adapter at construction; load-more compares its size against totalQty to
   * decide whether another page exists.
   */
  private List<BuyerListResp.Trading_star> buyers = new ArrayList<>();

  private BuyerListAdapter adapter;

  /**
   * Holds each in-flight request so onDestroy can dispose it and stop its callbacks from touching
   * the views of a finished activity.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  @BindView(R.id.act_buyer_list_toolbar)
  Toolbar mToolbar;

  @BindView(R.id.act_buyer_list_tv_toolbar_title)
  TextView tvToolbarTitle;

  @BindView(R.id.act_buyer_list_recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.act_buyer_list_srl)
  SmartRefreshLayout smartRefreshLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_buyer_list);

    // Kept for the error handler, which runs inside an anonymous class where this means the
    // callback, not the activity.
    context = this;
  }

  @Override
  protected void onDestroy() {
    disposables.clear();
    super.onDestroy();
  }

  @Override
  protected void initViews() {
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
    ClassicsFooter footer = new ClassicsFooter(this);
    footer.setSpinnerStyle(com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale);
    smartRefreshLayout.setRefreshFooter(footer);
    smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
      @Override public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadBuyerList(false);
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
      @Override
      public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Example: with totalQty 45 and 20 buyers held, page goes from 1 to 2 and page 2 is
        // fetched; with 45 of 45 held, the footer switches to no-more-data and no request is made.
        // totalQty stays 0 until a full load succeeds, so load-more before that reports no more
        // data.
        if(null != buyers) {
          if(buyers.size() < totalQty) {
            ++page;
            loadBuyerList(true);
          }else{
            if (null != smartRefreshLayout) {
              smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
          }
        }else{
          if (null != smartRefreshLayout) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
        }
      }
    });

    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(createDividerDecoration(R.drawable.buyer_list_item_divider));
    adapter = new BuyerListAdapter(buyers, this);
    adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item is read from the adapter's data at the clicked position, and its biz id and
        // that position are both passed to BuyerDetailActivity.
        BuyerListResp.Trading_star trading_star = (BuyerListResp.Trading_star) baseQuickAdapter.getData().get(position);
        int id = view.getId();
        switch (id) {
          case R.id.item_buyer_list_iv_portrait:
          case R.id.item_buyer_list_layout_clickable_two:
          case R.id.item_buyer_list_layout_clickable_three:
            IntentNavigator.startActivityWithInts(BuyerListActivity.this,
                BuyerDetailActivity.class, "id", trading_star.getBiz_id(), "position", position);
          default:
            break;
        }
      }
    });
    recyclerView.setAdapter(adapter);

    // The first page loads as soon as the views are set up, through the same path as a
    // pull-to-refresh.
    loadBuyerList(false);
  }

  /**
   * 加载买家列表
   *
   * @param isLoadMore 是否是加载更多
   */
  private void loadBuyerList(final boolean isLoadMore) {
    // A full load always restarts from page 1; load-more uses the page the caller has already
    // raised.
    if(!isLoadMore) {
      page = 1;
    }
    // A loading popup is shown for every request and dismissed with dismiss() in both the error and
    // success callbacks.
    BasePopupView popup =
        new XPopup.Builder(BuyerListActivity.this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asLoading(getString(R.string.data_loading));
    popup.show();
    disposables.add(ApiManager.getInstance()
        .getService(NaHuoApiService.class)
        .apiGetBuyerList(page)
        .compose(RxSchedulers.applySchedulers())
        .doOnError(new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            popup.dismiss();
            if (isLoadMore) {
              // Undoes the increment made before a failed load-more, so page 3 goes back to 2 and
              // the next load-more asks for page 3 again.
              --page;
            }
            if (null != smartRefreshLayout) {
              if (isLoadMore) {
                // Closes the indicator that started this request: finishLoadMore() after load-more,
                // finishRefresh() after a full load.
                smartRefreshLayout.finishLoadMore();
              } else {
                smartRefreshLayout.finishRefresh();
              }
            }
            // The empty-content view is attached after failures as well as successes, so the list
            // has a placeholder for the case where no rows were loaded.
            adapter.setEmptyView(R.layout.empty_content_view,
                (ViewGroup) recyclerView.getParent());
            NetworkErrorHandler.showError(context, throwable);
          }
        })
        .subscribe(new Consumer<BuyerListResp>() {
          @Override public void accept(BuyerListResp resp) throws Exception {
            popup.dismiss();
            // Only a response with code 1 changes the list; any other code, or a null body or
            // data, leaves the current rows as they are, though the indicator is still closed
            // below.
            if (null != resp && resp.getCode() == 1) {
              BuyerListResp.Data data = resp.getData();
              if (null != data) {
                List<BuyerListResp.Trading_star> trading_stars = data.getTrading_star();
                // Load-more only appends rows; totalQty and the title are read only on a full
                // load, so later pages cannot change them.
                if(isLoadMore) {
                  if (null != trading_stars) {
                    adapter.addData(trading_stars);
                  }
                }else {
                  totalQty = data.getTotal_qty();
                  if (!TextUtils.isEmpty(data.getPage_title())) {
                    // 更新标题
                    tvToolbarTitle.setText(data.getPage_title());
                  }
                  if (null != trading_stars) {
                    // replaceData drops the old rows, so a refresh after several pages shows page
                    // 1 alone.
                    adapter.replaceData(trading_stars);
                  }
                }
              }
            }
            if (null != smartRefreshLayout) {
              if (isLoadMore) {
                smartRefreshLayout.finishLoadMore();
              } else {
                smartRefreshLayout.finishRefresh();
              }
            }
            adapter.setEmptyView(R.layout.empty_content_view,
                (ViewGroup) recyclerView.getParent());
          }
        }, new Consumer<Throwable>() {
          // Supplying this consumer, even empty, keeps RxJava from treating the error as unhandled
          // and passing it to its global error handler.
          @Override public void accept(Throwable throwable) throws Exception {
            // Errors are already handled in doOnError.
          }
        }));
  }

  /**
   * 生成买家列表item之间的divider
   */
  public RecyclerView.ItemDecoration createDividerDecoration(final int drawableId) {
    // Vertical divider drawn between rows using the given drawable resource instead of the default
    // list divider.
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    Drawable drawable = getResources().getDrawable(drawableId);
    dividerItemDecoration.setDrawable(drawable);
    return dividerItemDecoration;
  }
}
