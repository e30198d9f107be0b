/*
 * Shows a list of exhibitions that can be narrowed by exhibition type and by start time.
 * loadExhibitions fetches the list using the current exhibitionTypeId and startTime, which stay
 * null until a filter is picked, and builds a fresh adapter on success; loadFilters fetches the
 * two option lists once. Tapping a filter button opens a centered picker built from the matching
 * option list. A pick stores its index and its query value, restyles the button and calls
 * loadExhibitions again. Tapping a row opens ExhibitionDetailsActivity with that row's id and
 * name, and two other buttons open JoinActivity and VistorJoinActivity.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhListDateResp;
import com.hc360.nahuomall.data.ExhListResp;
import com.hc360.nahuomall.data.ExhListTypeResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.category.adapter.StatusTextView2;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExhListActivity extends BaseActivity {

    @BindView(R.id.act_exp_list_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_exp_list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_exp_list_stv_all_exhibition)
    StatusTextView2 stvAllExhibition;
    @BindView(R.id.act_exp_list_stv_all_time)
    StatusTextView2 stvAllTime;

    /**
     * Holds the same list handed to exhAdapter; the row click listener reads id and name from here
     * by position, and both are replaced together on each successful load.
     */
    private List<ExhListResp.List> exhibitions;
    private BaseQuickAdapter<ExhListResp.List, BaseViewHolder> exhAdapter;
    private List<ExhListDateResp.Data> dateFilters; //展会时间列表
    private List<ExhListTypeResp.Data> typeFilters; //展会类型列表
    /**
     * Null means no type filter, and the value is passed to apiExhList unchanged.
     */
    private Object exhibitionTypeId;//展会类型id
    /**
     * Null means no time filter; otherwise it holds the chosen option's start_time string.
     */
    private Object startTime; //展会时间
    /**
     * Index of the last picked type option, passed to the picker so it opens with that row marked;
     * dateFilterIndex plays the same role for the time picker.
     */
    private int exhibitionFilterIndex = 0;
    private int dateFilterIndex = 0;

    /**
     * Set in onCreate and used by the error callback to show a network error message.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_list);
        // Binding here fills the @BindView fields, which initViews and the load callbacks
        // dereference.
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list request and the two filter requests start together, so the first list load
        // always runs with null type and time.
        loadExhibitions();
        loadFilters();

    }

    private void loadExhibitions() {
        // Back can close the loading popup but a tap outside cannot; both the success and the
        // error paths dismiss it.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(false);
        BasePopupView popup = builder.asLoading(getString(R.string.data_loading));
        popup.show();

        // The filters are read when the request is built, so each call after a pick sends the
        // latest exhibitionTypeId and startTime.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhList(exhibitionTypeId, startTime)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        popup.dismiss();
                        NetworkErrorHandler.showError(context, throwable);
                    }
                }).subscribe(new io.reactivex.functions.Consumer<ExhListResp>() {
            @Override
            public void accept(ExhListResp exhListResp) throws Exception {
                // Dismissed before the check, so a null or non-ok response does not leave the
                // popup up; in that case the previous list and adapter stay in place.
                popup.dismiss();
                if (exhListResp != null && exhListResp.isOk()) {
                    exhibitions = exhListResp.getData().getList();

                    // A new adapter is built and set on every successful load, not reused from the
                    // previous one.
                    exhAdapter = new BaseQuickAdapter<ExhListResp.List, BaseViewHolder>(R.layout.item_exp_list) {
                        @Override
                        protected void convert(BaseViewHolder helper, ExhListResp.List item) {

                            GlideHelper.with(ExhListActivity.this).load(item.getTheme_image()).into(((ImageView) helper.getView(R.id.iv_exp_list)));
                            helper.setText(R.id.tv1_exp_list, item.getTime_during());
                            helper.setText(R.id.tv2_exp_list, item.getExhibition_theme());
                            // Joins name and hall with a bullet, e.g. name "A" and hall "B" give
                            // "A • B".
                            helper.setText(R.id.tv3_exp_list, item.getName() + " • " + item.getHall());

                        }
                    };

                    exhAdapter.setNewData(exhibitions);
                    exhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(ExhListActivity.this, ExhibitionDetailsActivity.class);
                            // Position indexes exhibitions, the same list given to setNewData, so
                            // it matches the tapped row.
                            intent.putExtra("id", exhibitions.get(position).getId());
                            intent.putExtra("name", exhibitions.get(position).getName());
                            startActivity(intent);
                        }
                    });

                    recyclerView.setLayoutManager(new LinearLayoutManager(ExhListActivity.this));
                    recyclerView.setAdapter(exhAdapter);
                    // Attached after setAdapter; BaseQuickAdapter shows this view while the
                    // returned list is empty.
                    exhAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());

                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shown in doOnError above.
            }
        });
    }

    /**
     * The two requests are independent, and both ignore errors here. A failure, or a code
     * other than 1, leaves its list null, and the matching filter button then ignores taps.
     */
    private void loadFilters() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhListGetDate()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<ExhListDateResp>() {
                    @Override
                    public void accept(ExhListDateResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            dateFilters = resp.getData();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the list null.
                    }
                });

        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhListGetType()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<ExhListTypeResp>() {
                    @Override
                    public void accept(ExhListTypeResp resp) throws Exception {
                        if (resp != null && resp.getCode() == 1) {
                            typeFilters = resp.getData();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the list null.
                    }
                });
    }

    /**
     * All four views route here, and the binding class wraps each in a debouncing listener.
     */
    @OnClick({R.id.act_exp_list_tv_i_want_to_join_exhibition, R.id.act_exp_list_tv_i_want_to_watch_exhibition, R.id.act_exp_list_stv_all_exhibition, R.id.act_exp_list_stv_all_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.act_exp_list_tv_i_want_to_join_exhibition:
                IntentNavigator.startActivity(ExhListActivity.this, JoinActivity.class);
                break;
            case R.id.act_exp_list_tv_i_want_to_watch_exhibition:
                IntentNavigator.startActivity(ExhListActivity.this, VistorJoinActivity.class);
                break;
            case R.id.act_exp_list_stv_all_exhibition:
                // Null until the type request succeeds, so before that, or after a failure, this
                // button does nothing.
                if (typeFilters != null) {
                    int size = typeFilters.size();

                    if (size > 0) {
                        String titlesArray[] = new String[typeFilters.size()];
                        for (int i = 0; i < size; i++) {
                            titlesArray[i] = typeFilters.get(i).getName();
                        }

                        if (titlesArray.length > 0) {
                            XPopup.Builder builder = new XPopup.Builder(this);
                            // The picker's height is capped at half the screen height, so a long
                            // option list scrolls.
                            builder.maxHeight((int) (ScreenUtils.getScreenHeight(this) * .5));
                            builder.asCenterList("请选择展会", titlesArray, null, exhibitionFilterIndex, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    exhibitionFilterIndex = position;
                                    // Example: a type with exhibition_type 3 sets exhibitionTypeId
                                    // to 3, while one with 0 sets it to null and drops the type
                                    // from the next query.
                                    exhibitionTypeId = typeFilters.get(position).getExhibition_type() != 0 ? Integer.valueOf(typeFilters.get(position).getExhibition_type()) : null;
                                    stvAllExhibition.setText(typeFilters.get(position).getName());
                                    // Row 0 gets the default text color and any other row red, so
                                    // the button color shows whether a non-first option is active.
                                    if (position == 0) {
                                        stvAllExhibition.setTextColor(ContextCompat.getColor(ExhListActivity.this, R.color.colorDefTextColor));
                                    } else {
                                        stvAllExhibition.setTextColor(ContextCompat.getColor(ExhListActivity.this, R.color.colorRed));
                                    }
                                    // Reloads with the new type and the unchanged time filter.
                                    loadExhibitions();
                                }
                            })
                                    .show();
                        }
                    }
                }

                break;
            case R.id.act_exp_list_stv_all_time:
                // Same guard as the type picker: without a loaded, non-empty date list the tap is
                // ignored.
                if (dateFilters != null) {
                    int size = dateFilters.size();
                    if (size > 0) {
                        String titlesArray[] = new String[dateFilters.size()];
                        for (int i = 0; i < size; i++) {
                            titlesArray[i] = dateFilters.get(i).getName();
                        }

                        if (titlesArray.length > 0) {
                            XPopup.Builder builder = new XPopup.Builder(this);
                            builder.maxHeight((int) (ScreenUtils.getScreenHeight(this) * .5));
                            builder.asCenterList("请选择展会时间", titlesArray, null, dateFilterIndex, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    dateFilterIndex = position;
                                    // An empty start_time becomes null, so picking that option
                                    // clears the time filter; a non-empty one is sent as the
                                    // string.
                                    startTime = !dateFilters.get(position).getStart_time().isEmpty() ? dateFilters.get(position).getStart_time() : null;
                                    stvAllTime.setText(dateFilters.get(position).getName());
                                    if (position == 0) {
                                        stvAllTime.setTextColor(ContextCompat.getColor(ExhListActivity.this, R.color.colorDefTextColor));
                                    } else {
                                        stvAllTime.setTextColor(ContextCompat.getColor(ExhListActivity.this, R.color.colorRed));
                                    }
                                    // Reloads with the new time and the unchanged type filter.
                                    loadExhibitions();
                                }
                            })
                                    .show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
