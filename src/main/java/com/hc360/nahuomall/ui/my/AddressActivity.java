/*
 * Lists the signed-in customer's saved addresses and lets the user add, edit, delete or set a
 * default address. When the screen is opened for picking, it returns the tapped address to the
 * caller. onCreate reads the launch extras and registers with EventBus. initView wires up the list
 * and starts the first fetch through loadAddresses, whose response is reordered by showAddresses
 * and handed to the adapter. AddressAdapter and its row listeners reach back into this activity's
 * package-visible fields and its deleteAddress and setDefaultAddress methods. An
 * AddressChangedEvent triggers a full reload.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.CustomerAddressResp;
import com.hc360.nahuomall.data.DeleteAddressResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.SwipeItemLayout;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.AddressChangedEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.activity_address_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_address_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_address_iv_loading_icon)
    ImageView ivLoadingIcon;
    /**
     * Set to this activity in onCreate; the network callbacks and the row listeners use it for
     * toasts, popups and error display.
     */
    Context context;
    /**
     * Backing list handed to the adapter in initView. DeleteConfirmListener removes rows from it
     * directly and then calls notifyDataSetChanged, so it has to remain the list the adapter
     * shows.
     */
    List<CustomerAddressResp.Address_list> addressList = new ArrayList<>();
    /**
     * Id of the address chosen by the caller, taken from the "addressId" extra. 0 means none, and
     * every comparison against it first rules out 0.
     */
    int addressId;
    /**
     * Taken from the "from" extra; tapping a row returns that address and closes the screen only
     * when this is true.
     */
    boolean fromSelect;
    private BaseQuickAdapter<CustomerAddressResp.Address_list, BaseViewHolder> adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Empty error consumer passed to each subscribe, so a failed request that doOnError has
     * already reported does not reach RxJava's global handler as an unhandled error.
     */
    private static final Consumer<Throwable> ERROR_HANDLED = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable t) {
            // already shown in doOnError
        }
    };

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(createDivider(R.drawable.buyer_list_item_divider));
        // Lets each row slide sideways to reveal its actions, such as delete and the default
        // label.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSlideItemTouchListener(this));
        adapter = new AddressAdapter(this, R.layout.item_address);
        // Starts empty; the loaded rows arrive later through replaceData in showAddresses.
        adapter.setNewData(addressList);
        recyclerView.setAdapter(adapter);

        loadAddresses();
    }

    @OnClick(R.id.activity_address_tv_add_address)
    public void addAddress() {
        // Adding needs a signed-in session; otherwise only a toast is shown.
        if (App.isLoggedIn) {
            IntentNavigator.startActivity(this, AddAddressActivity.class);
        } else {
            ToastUtils.showShortToastReplacing(this, getString(R.string.please_login_first));
        }
    }

    /**
     * Shows the loading animation, then fetches the address list; the success and error paths both
     * hide it again. The subscription is kept in disposables so onDestroy can drop it.
     */
    private void loadAddresses() {
        showLoading(true);

        disposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiCustomerAddress()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        showLoading(false);
                        // On failure the empty-content view is set, so the screen shows a
                        // placeholder instead of a blank area.
                        adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
                        NetworkErrorHandler.showError(context, t);
                    }
                })
                .subscribe(new Consumer<CustomerAddressResp>() {
                    @Override
                    public void accept(CustomerAddressResp resp) {
                        showLoading(false);
                        showAddresses(resp);
                    }
                }, ERROR_HANDLED));
    }

    /**
     * Only a code of 1 counts as success. Any other code shows the server message, or a generic
     * busy message when that message is empty. A null response does nothing.
     */
    private void showAddresses(CustomerAddressResp resp) {
        if (resp != null) {
            if (resp.getCode() == 1) {
                List<CustomerAddressResp.Address_list> address_list = resp.getData().getAddress_list();
                if (address_list != null) {
                    // move the currently selected address to the top of the list
                    int index = 0;
                    for (int i = 0, s = address_list.size(); i < s; i++) {
                        if (addressId != 0 && addressId == address_list.get(i).getId()) {
                            index = i;
                            break;
                        }
                    }
                    // index stays 0 both when no row matches and when the match is already first,
                    // so nothing moves in those cases. Example: for rows [A, B, C] with addressId
                    // equal to C's id, index is 2; add(0, C) gives [C, A, B, C], and remove(3)
                    // drops the old copy, leaving [C, A, B].
                    if (index != 0) {
                        address_list.add(0, address_list.get(index));
                        address_list.remove(index + 1);
                    }
                }
                // A missing list is replaced by an empty one, so the adapter is cleared rather
                // than keeping stale rows.
                adapter.replaceData(address_list != null ? address_list : new ArrayList<CustomerAddressResp.Address_list>());
                // Set after the data, so the placeholder shows whenever the replaced list is
                // empty.
                adapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
            } else {
                if (!TextUtils.isEmpty(resp.getMessage())) {
                    ToastUtils.showShortToastReplacing(context, resp.getMessage());
                } else {
                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                }
            }
        }
    }

    /**
     * The animated GIF is read from the app's assets. On hide, setting image resource 0 drops the
     * drawable before the view is made GONE.
     */
    private void showLoading(boolean isShowLoading) {
        if (isShowLoading) {
            ImageLoader.loadUriImage(this, Uri.parse("file:///android_asset/loading.gif"), ivLoadingIcon);
            ivLoadingIcon.setVisibility(View.VISIBLE);
        } else {
            ivLoadingIcon.setImageResource(0);
            ivLoadingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Vertical divider between rows, drawn with the given drawable resource.
     */
    public RecyclerView.ItemDecoration createDivider(int drawable) {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(drawable));
        return itemDecoration;
    }

    /**
     * Runs on the main thread whenever an AddressChangedEvent is posted while this activity is
     * registered, and refetches the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressChangedEvent event) {
        loadAddresses();
    }

    /**
     * Sends the delete request for the id and only reports the outcome by toast. It does not
     * refresh the list, because DeleteConfirmListener has already removed the row locally.
     */
    final void deleteAddress(int id) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiAddressDelete(id)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        NetworkErrorHandler.showError(context, t);
                    }
                })
                .subscribe(new Consumer<DeleteAddressResp>() {
                    @Override
                    public void accept(DeleteAddressResp resp) {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(context, getString(R.string.delete_success));
                            } else {
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showShortToastReplacing(context, resp.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                }
                            }
                        }
                    }
                }, ERROR_HANDLED);
    }

    /**
     * Marks the given address as default on the server. On code 1 it reloads the whole list, so
     * every row's default tag is redrawn from fresh data.
     */
    final void setDefaultAddress(CustomerAddressResp.Address_list address) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiSetDefaultAddress(address.getId())
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        NetworkErrorHandler.showError(context, t);
                    }
                })
                .subscribe(new Consumer<DeleteAddressResp>() {
                    @Override
                    public void accept(DeleteAddressResp resp) {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(context, getString(R.string.setting_success));
                                loadAddresses();
                            } else {
                                if (resp != null) {
                                    if (!TextUtils.isEmpty(resp.getMessage())) {
                                        ToastUtils.showShortToastReplacing(context, resp.getMessage());
                                    } else {
                                        ToastUtils.showShortToastReplacing(context, getString(R.string.system_is_busy_try_again_later));
                                    }
                                }
                            }
                        }
                    }
                }, ERROR_HANDLED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        // "from" and "addressId" are the extras that open the screen in picking mode with an
        // address preselected; they default to false and 0.
        Intent curIntent = getIntent();
        fromSelect = curIntent.getBooleanExtra("from", false);
        addressId = curIntent.getIntExtra("addressId", 0);

        context = this;
        // Registering here lets events reach onAddressEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes pending address fetches so their callbacks no longer touch the destroyed
        // activity's views.
        disposables.clear();
    }
}
