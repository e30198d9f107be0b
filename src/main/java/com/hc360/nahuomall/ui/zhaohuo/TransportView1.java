/*
 * Page view listing an exhibition's hotels, each with a name, a dialable landline, an address and
 * room rows. TransportFragment fetches page 1 and passes it to setHotelData, which sets up the
 * list and marks the view loaded. Later pages are fetched here when the list is scrolled to the
 * bottom, and they are appended to the same hotel list. Only one page request runs at a time.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.ExhHotelResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TransportView1 extends FrameLayout {
  private RecyclerView recyclerView;
  private BaseQuickAdapter<ExhHotelResp.List, BaseViewHolder> adapter;

  /**
   * Set once page 1 is shown; TransportFragment reads it to skip refetching.
   */
  private boolean loaded = false;
  /**
   * True while a next-page request is in flight, blocking further ones.
   */
  private boolean loading = false;
  /**
   * Last page requested; it starts at 1 to match the fragment's first request.
   */
  private int page = 1;

  private int exhibitionId;
  /**
   * Hotel list given to the adapter; later pages are appended to it.
   */
  private List<ExhHotelResp.List> hotels;

  public TransportView1(Context context, int exhibitionId) {
    this(context, null, exhibitionId);
  }

  private void initView(Context context) {
    inflate(context, R.layout.exh_transport_view1, this);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

  }

  public TransportView1(Context context, AttributeSet attrs, int exhibitionId) {
    super(context, attrs);
    this.exhibitionId = exhibitionId;
    initView(context);
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setHotelData(final ExhHotelResp resp) {

    hotels = resp.getData().getList();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) is false once the list cannot move further down, that is, at the
        // bottom.
        if (!recyclerView.canScrollVertically(1)) {
          // With total_page 3, pages 2 and 3 load on later bottom stops; once page is 3, no more
          // requests are made.
          if (page < resp.getData().getTotal_page() && !loading) {
            loadNextPage();

          }
        }
      }
    });

    adapter = new BaseQuickAdapter<ExhHotelResp.List, BaseViewHolder>(R.layout.item_exh_hotel) {
      @Override
      protected void convert(BaseViewHolder helper, ExhHotelResp.List list) {
        helper.setText(R.id.tv1_exh_hotel, list.getHead().getHotel_name());
        helper.setText(R.id.tv2_exh_hotel, list.getHead().getLandline());
        helper.getView(R.id.tv2_exh_hotel).setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            String landline = list.getHead().getLandline();
            // only the first of several comma-separated numbers is dialed
            int separator = landline.indexOf("，");
            ((TransportActivity) TransportView1.this.getContext()).callPhone(
                separator < 0 ? landline : landline.substring(0, separator));
          }
        });
        helper.setText(R.id.tv3_exh_hotel, list.getHead().getAddr());
        LinearLayout container = (LinearLayout) helper.getView(R.id.ll_exh_hotel);
        // Rows are reused, so old room rows are removed before this hotel's rows are added.
        container.removeAllViews();
        for (ExhHotelResp.List2 item : list.getList()) {
          View view = LayoutInflater.from(TransportView1.this.getContext()).inflate(R.layout.item_exh_hotel_sub, null);
          ((TextView) view.findViewById(R.id.tv1_exh_hotel_sub)).setText(item.getRoom());
          ((TextView) view.findViewById(R.id.tv2_exh_hotel_sub)).setText(item.getRemarks());
          ((TextView) view.findViewById(R.id.tv3_exh_hotel_sub)).setText(item.getPrice());
          container.addView(view);
        }
      }
    };
    adapter.setNewData(hotels);
    recyclerView.setAdapter(adapter);

    loaded = true;
  }

  private void loadNextPage() {
    // Page is raised before the request and lowered on any failure, so the same page is asked for
    // again on the next bottom scroll.
    page++;
    loading = true;
    ApiManager.getInstance().getService(NaHuoApiService.class).apiExhGetHotelInfo(exhibitionId, page)
        .compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<ExhHotelResp>() {
      @Override
      public void accept(ExhHotelResp resp) throws Exception {
        // A failed response code undoes the page step just as an error does.
        if (resp == null || resp.getCode() != 1) {
          page--;
          loading = false;
          return;
        }
        // Appends to the hotels list given to setNewData, then asks the adapter to redraw all
        // rows.
        hotels.addAll(resp.getData().getList());
        adapter.notifyDataSetChanged();
        loading = false;
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        loading = false;
        page--;
      }
    });
  }
}
