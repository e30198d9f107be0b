/*
 * Creates or edits a level-2 shop category: a name, a parent level-1 category and an icon.
 * onCreate reads the starting values from intent extras filled by ShopCatActivity and asks the
 * server for the icon choices; the parent and icon pickers work only once their lists exist. Picks
 * are kept in parentId and iconUrl and sent with the name and categoryId in one save request,
 * after which the screen closes and ShopCatActivity reloads its list.
 */
package com.hc360.nahuomall.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.GetStoreCatLevelResp;
import com.hc360.nahuomall.data.ShopMainIconResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ShopCatLevel2SaveEditActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.et)
    EditText editText;
    @BindView(R.id.iv)
    ImageView imageView;

    /**
     * Icon picker dialog, kept in a field so a tap in its grid can dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Level-1 categories passed in as parent choices; null if the extra is missing, and then the
     * parent picker does nothing.
     */
    private ArrayList<GetStoreCatLevelResp.Goods_cate_list> levelList;
    /**
     * Null when no id extra came in, as on the add path from ShopCatActivity; otherwise the edited
     * entry's biz id.
     */
    private Integer categoryId;
    /**
     * Chosen parent's biz id; null until one is picked or when none was passed in.
     */
    private Integer parentId;
    private String iconUrl;
    private String categoryName;

    /**
     * Icon list from the server; null until that request succeeds.
     */
    private ShopMainIconResp iconResp;

    @Override
    protected void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Lets the user pick the parent level-1 category
    @OnClick(R.id.tv)
    public void click1() {
        if (levelList != null) {
            // Dialog item i is levelList entry i, so which picks the matching parent below.
            String[] arr = new String[levelList.size()];
            for (int i = 0; i < levelList.size(); i++) {
                arr[i] = levelList.get(i).getCategory_name();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择所属一级分类");
            builder.setItems(arr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, final int which) {
                    textView.setText(levelList.get(which).getCategory_name());
                    parentId = levelList.get(which).getBiz_id();
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    // Shows a grid of the available icons to choose from
    @OnClick(R.id.iv)
    public void click2() {
        if (iconResp != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ShopCatLevel2SaveEditActivity.this);
            builder.setTitle("请选择图标");
            RecyclerView recyclerView = new RecyclerView(ShopCatLevel2SaveEditActivity.this);
            // Three icons per row.
            recyclerView.setLayoutManager(new GridLayoutManager(ShopCatLevel2SaveEditActivity.this, 3));
            final BaseQuickAdapter<ShopMainIconResp.Icon_list, BaseViewHolder> iconAdapter =
                    new BaseQuickAdapter<ShopMainIconResp.Icon_list, BaseViewHolder>(R.layout.item_home2_module) {

                        @Override
                        protected void convert(BaseViewHolder helper, ShopMainIconResp.Icon_list item) {
                            helper.getView(R.id.tv_home2_module).setVisibility(View.GONE);
                            GlideHelper.with(ShopCatLevel2SaveEditActivity.this)
                                    .load(ApiManager.combineUrl(item.getIcon()))
                                    .into((ImageView) helper.getView(R.id.iv_home2_module));
                        }
                    };
            iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same icon list handed to the adapter by setNewData
                    // below.
                    iconUrl = iconResp.getData().getIcon_list().get(position).getIcon();
                    GlideHelper.with(ShopCatLevel2SaveEditActivity.this)
                            .load(ApiManager.combineUrl(iconResp.getData().getIcon_list().get(position).getIcon()))
                            .into(imageView);
                    // dialog is set by create() below before the grid can be tapped; the check
                    // skips a dialog that is already closed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            iconAdapter.setNewData(iconResp.getData().getIcon_list());
            recyclerView.setAdapter(iconAdapter);
            builder.setView(recyclerView);
            dialog = builder.create();
            dialog.show();
        }
    }

    // Saves the category; an empty name is ignored
    @OnClick(R.id.iv1)
    public void click3() {
        // Checks the untrimmed text, so only a zero-length name is stopped, and without any
        // message.
        if (editText.getText().toString().isEmpty()) {
            return;
        }
        // Sends the name with categoryId, parentId and iconUrl, any of which may be null.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiSaveEditStoreCatLevel1(editText.getText().toString(),
                        categoryId, parentId, iconUrl).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<DummyResp>() {
            @Override
            public void accept(DummyResp resp) throws Exception {
                // A reply whose code is not 1 is ignored and the screen stays open.
                if (resp == null || resp.getCode() != 1) {
                    return;
                }
                ToastUtils.showShortToastReplacing(ShopCatLevel2SaveEditActivity.this, "保存成功");
                // Closing returns to ShopCatActivity, whose onActivityResult reloads the list for
                // request code 2333.
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request is silent, and the screen stays open for another try.
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_level2_editsave);
        levelList = (ArrayList<GetStoreCatLevelResp.Goods_cate_list>) getIntent().getSerializableExtra("level");
        // -1 marks a missing extra, i.e. a new category or no parent yet
        categoryId = getIntent().getIntExtra("id", -1) == -1 ? null :
                getIntent().getIntExtra("id", -1);
        parentId = getIntent().getIntExtra("parentId", -1) == -1 ? null :
                getIntent().getIntExtra("parentId", -1);
        // Icon and name are null when absent, as on the add path, and then the views keep their
        // layout defaults.
        iconUrl = getIntent().getStringExtra("icon");
        categoryName = getIntent().getStringExtra("name");
        // Shows the current parent's name by matching its biz id against the passed level list.
        if (parentId != null) {
            for (GetStoreCatLevelResp.Goods_cate_list list : levelList) {
                if (list.getBiz_id() == parentId) {
                    textView.setText(list.getCategory_name());
                }
            }
        }
        if (categoryName != null) {
            editText.setText(categoryName);
        }
        if (iconUrl != null) {
            GlideHelper.with(ShopCatLevel2SaveEditActivity.this)
                    .load(ApiManager.combineUrl(iconUrl)).into(imageView);
        }
        // Icon choices load in the background; tapping the icon before this reply arrives does
        // nothing.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiShopMainIcon(3)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ShopMainIconResp>() {
                    @Override
                    public void accept(ShopMainIconResp resp) throws Exception {
                        if (resp == null || resp.getCode() != 1) {
                            return;
                        }
                        iconResp = resp;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // iconResp stays null, so the icon picker does nothing.
                    }
                });
    }
}
