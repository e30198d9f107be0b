/*
 * Collects a visitor registration, checks it, posts it and then moves to the pass screen. initData
 * starts two independent reads. loadForm supplies the exhibitions and the questions that
 * bindQuestion draws, and the area read fills provinces for the three chained area pickers.
 * Choices live in fields: exhibitionId, province, city, town, headImgUrl, and the checked flags
 * inside the question objects. Picking another exhibition reloads the form. getCode asks for an
 * SMS code and runs a 60-second countdown on tv3. submit validates the input and the required
 * questions and posts them; on code 1, showPass reads the registration back and hands it to
 * QRActivity.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.developers.imagezipper.ImageZipper;
import com.google.gson.Gson;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.ExhGetVisitorJoinResp;
import com.hc360.nahuomall.data.ExhJoinUploadPicResp;
import com.hc360.nahuomall.data.ExhVisitorAreaResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.RxSchedulers;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Visitor pre-registration for an exhibition: the exhibition (the "id" extra, or picked from the
 * list the form read returns), name, company, area, mobile with an SMS code, the survey questions
 * and a photo. A successful submit reads the registration back and shows its pass in QRActivity.
 */
public class VistorJoinActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife. tv1 shows the exhibition, tv21 to tv23 the province, city and
     * town, et1 the name, et3 the mobile, et4 the SMS code and tv3 the code button.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv1_exp_visitor_join)
    TextView tv1;
    @BindView(R.id.et1_exp_visitor_join)
    EditText et1;
    @BindView(R.id.et2_exp_visitor_join)
    EditText et2;
    @BindView(R.id.tv21_exp_visitor_join)
    TextView tv21;
    @BindView(R.id.tv22_exp_visitor_join)
    TextView tv22;
    @BindView(R.id.tv23_exp_visitor_join)
    TextView tv23;
    @BindView(R.id.et3_exp_visitor_join)
    EditText et3;
    @BindView(R.id.et4_exp_visitor_join)
    EditText et4;
    @BindView(R.id.tv3_exp_visitor_join)
    TextView tv3;
    @BindView(R.id.rv_exp_visitor_join)
    RecyclerView recyclerView;
    @BindView(R.id.iv_exp_visitor_join)
    ImageView imageView;

    /**
     * Null until an exhibition is known: ExhListActivity starts this screen without an "id".
     */
    private Integer exhibitionId;
    /**
     * Exhibitions from the latest form read; chooseExh does nothing while this is null or empty.
     */
    private List<ExhGetVisitorJoinResp.Exhibition> exhibitions;
    /**
     * Questions of the current exhibition. The adapter shows these same objects, and bindQuestion
     * sets the checked flags on their option lists, so submit serialises the answers straight from
     * this list.
     */
    private List<ExhGetVisitorJoinResp.Question> questions;
    private BaseQuickAdapter<ExhGetVisitorJoinResp.Question, BaseViewHolder> questionAdapter;

    /**
     * The whole area tree: each province holds its cities in getData, and each city holds its
     * towns.
     */
    private List<ExhVisitorAreaResp.Province> provinces;
    /**
     * The current area choices. Choosing a higher level clears the lower ones, so a town is only
     * ever set under the chosen city and a city under the chosen province.
     */
    private ExhVisitorAreaResp.Province province;
    private ExhVisitorAreaResp.City city;
    private ExhVisitorAreaResp.Town town;

    /**
     * The uploaded photo's url, sent as headimgurl.
     */
    private String headImgUrl;

    /**
     * The latest SMS countdown; it is cancelled on destroy so that its ticks stop writing to tv3.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_visitor_join);
        int id = getIntent().getIntExtra("id", -1);
        // -1 stands for an absent extra. For example, id 7 gives exhibitionId 7, while no extra
        // gives null, and the exhibition must then be picked.
        exhibitionId = id != -1 ? Integer.valueOf(id) : null;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        questionAdapter = new BaseQuickAdapter<ExhGetVisitorJoinResp.Question, BaseViewHolder>(R.layout.item_exp_visitor_question) {
            @Override
            protected void convert(BaseViewHolder helper, ExhGetVisitorJoinResp.Question item) {
                bindQuestion(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(questionAdapter);
    }

    @Override
    protected void initData() {
        // The form and the area tree are read independently, and neither waits for the other.
        loadForm();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetVisitorArea()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhVisitorAreaResp>() {
                    @Override
                    public void accept(ExhVisitorAreaResp resp) throws Exception {
                        // Any code other than 1 leaves provinces null, so the province picker
                        // stays inert.
                        if (resp != null && resp.getCode() == 1) {
                            provinces = resp.getData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(VistorJoinActivity.this, throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reads the form for the current exhibition: the exhibitions to choose from and its questions.
     */
    private void loadForm() {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetVisitorJoin(null, exhibitionId, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGetVisitorJoinResp>() {
                    @Override
                    public void accept(ExhGetVisitorJoinResp resp) throws Exception {
                        // A reply with a code other than 1, or whose data is not an object, leaves
                        // the exhibitions and questions as they were.
                        ExhGetVisitorJoinResp.Data data = resp != null && resp.getCode() == 1 ? toData(resp.getData()) : null;
                        if (data == null) {
                            return;
                        }
                        exhibitions = data.getExhibition();
                        // When an exhibition id is already known, its theme is shown as the
                        // current choice.
                        if (exhibitionId != null && exhibitions != null) {
                            for (ExhGetVisitorJoinResp.Exhibition exhibition : exhibitions) {
                                if (exhibition.getId() == exhibitionId) {
                                    tv1.setText(exhibition.getExhibition_theme());
                                }
                            }
                        }
                        questions = data.getQuestion();
                        // New question objects replace the old ones, so answers checked for a
                        // previous exhibition are dropped.
                        questionAdapter.setNewData(questions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(VistorJoinActivity.this, throwable);
                    }
                });
    }

    /**
     * The response keeps data as an Object: Gson gives a map for an object and a list for an empty
     * reply, so only a map is turned into a Data (null otherwise).
     */
    private ExhGetVisitorJoinResp.Data toData(Object raw) {
        if (!(raw instanceof Map)) {
            return null;
        }
        // The map is written back to JSON text and read again as Data, so nested maps become the
        // typed Exhibition and Question objects.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(raw), ExhGetVisitorJoinResp.Data.class);
    }

    /**
     * One question and its options as tags; a tap checks an option, which unchecks the others
     * unless the question allows several (election 1).
     */
    private void bindQuestion(BaseViewHolder helper, final ExhGetVisitorJoinResp.Question item) {
        // A leading * marks a required question; for example, required 1 and "Age?" give "*Age?".
        helper.setText(R.id.tv_exp_visitor_question, (item.getRequired() == 1 ? "*" : "") + item.getQuestion());
        // A missing option list becomes an empty one, so the tag layout can still bind and a tap
        // has nothing to change.
        final List<ExhGetVisitorJoinResp.Question_option_list> options = item.getQuestion_option_list() != null
                ? item.getQuestion_option_list() : new ArrayList<ExhGetVisitorJoinResp.Question_option_list>();
        TagFlowLayout flowLayout = helper.getView(R.id.tfl_exp_visitor_question);
        final TagAdapter<ExhGetVisitorJoinResp.Question_option_list> tagAdapter = new TagAdapter<ExhGetVisitorJoinResp.Question_option_list>(options) {
            @Override
            public View getView(FlowLayout parent, int position, ExhGetVisitorJoinResp.Question_option_list option) {
                TextView textView = new TextView(VistorJoinActivity.this);
                textView.setText(option.getName());
                textView.setPadding(15, 15, 15, 15);
                textView.setTextColor(ContextCompat.getColor(VistorJoinActivity.this,
                        Boolean.TRUE.equals(option.getChecked()) ? R.color.colorRed : R.color.colorDefTextColor));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 15;
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped option is flipped. For a single-choice question (election other than
                // 1), every option is cleared first, so afterwards either the tapped option alone
                // is checked or, if it was already checked, none is.
                boolean checked = !Boolean.TRUE.equals(options.get(position).getChecked());
                if (item.getElection() != 1) {
                    for (ExhGetVisitorJoinResp.Question_option_list option : options) {
                        option.setChecked(false);
                    }
                }
                options.get(position).setChecked(checked);
                // Rebuilds the tag views so their colours follow the new flags.
                tagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Shared by the pickers: a centred single-choice list capped at half the screen height, for
     * example 960 for a height of 1920.
     */
    private void showList(String title, String[] items, int checked, OnSelectListener listener) {
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight(this) * .5))
                .asCenterList(title, items, null, checked, listener)
                .show();
    }

    public void chooseExh() {
        if (exhibitions == null || exhibitions.isEmpty()) {
            return;
        }
        String[] names = new String[exhibitions.size()];
        // Stays -1 when no exhibition is known or the id is not in the list.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = exhibitions.get(i).getExhibition_theme();
            if (exhibitionId != null && exhibitions.get(i).getId() == exhibitionId) {
                checked = i;
            }
        }
        showList("请选择展会", names, checked, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // The new id is used both by the reload below and by submit.
                exhibitionId = exhibitions.get(position).getId();
                tv1.setText(text);
                // The questions belong to the exhibition, so they are read again.
                loadForm();
            }
        });
    }

    public void chooseArea1() {
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getNmae();
        }
        // indexOf(null) is -1, so no row is checked before the first choice.
        showList("请选择省份", names, provinces.indexOf(province), new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                province = provinces.get(position);
                tv21.setText(text);
                // The city and town belong to the old province, so both are cleared together with
                // their text.
                city = null;
                tv22.setText("");
                town = null;
                tv23.setText("");
            }
        });
    }

    public void chooseArea2() {
        // A city can only be picked within a province, so without one the user is told to choose
        // the province first.
        if (province == null) {
            ToastUtils.showShortToastReplacing(this, "请先选择省份");
            return;
        }
        final List<ExhVisitorAreaResp.City> cities = province.getData();
        // A province without cities shows nothing and leaves city null, which in turn blocks
        // chooseArea3.
        if (cities == null || cities.isEmpty()) {
            return;
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getNmae();
        }
        showList("请选择城市", names, cities.indexOf(city), new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                city = cities.get(position);
                tv22.setText(text);
                // Only the town depends on the city, so only it is cleared.
                town = null;
                tv23.setText("");
            }
        });
    }

    public void chooseArea3() {
        if (city == null) {
            ToastUtils.showShortToastReplacing(this, "请先选择城市");
            return;
        }
        final List<ExhVisitorAreaResp.Town> towns = city.getData();
        if (towns == null || towns.isEmpty()) {
            return;
        }
        String[] names = new String[towns.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = towns.get(i).getNmae();
        }
        showList("请选择区县", names, towns.indexOf(town), new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                town = towns.get(position);
                tv23.setText(text);
            }
        });
    }

    public void choosePhoto() {
        Album.image(this).singleChoice()
                .camera(true)
                .columnCount(2)
                .widget(Widget.newDarkBuilder(this)
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(getResources().getColor(R.color.colorLightGray1))
                        .title(R.string.picture_select)
                        .build())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // Only one file can be chosen; an empty result uploads nothing.
                        if (result.size() > 0) {
                            uploadPhoto(result.get(0).getPath());
                        }
                    }
                })
                .start();
    }

    /**
     * Uploads the picked photo, compressed when possible, and keeps its url for headimgurl.
     */
    private void uploadPhoto(String path) {
        File file = new File(path);
        try {
            ImageZipper imageZipper = new ImageZipper(this);
            imageZipper.setQuality(80);
            imageZipper.setMaxWidth(4096);
            imageZipper.setMaxHeight(4096);
            // file is replaced only when compression succeeds, so on an IOException the original
            // photo is uploaded.
            file = imageZipper.compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Same part as for the card picture: the form field is file, the name is the time in
        // milliseconds plus .jpg, and the type is always image/jpeg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                System.currentTimeMillis() + ".jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), file));

        final BasePopupView loading = new XPopup.Builder(this).asLoading(getString(R.string.data_loading));
        loading.show();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhJoinUploadPic(part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhJoinUploadPicResp>() {
                    @Override
                    public void accept(ExhJoinUploadPicResp resp) throws Exception {
                        loading.dismiss();
                        if (resp == null) {
                            return;
                        }
                        if (resp.getCode() == 1 && resp.getData() != null) {
                            // A later upload overwrites the url, so only the latest photo is sent;
                            // combineUrl joins it to the API host for the preview.
                            headImgUrl = resp.getData().getUrl();
                            GlideHelper.with(VistorJoinActivity.this).load(ApiManager.combineUrl(headImgUrl)).into(imageView);
                        } else {
                            ToastUtils.showShortToastReplacing(VistorJoinActivity.this, resp.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.dismiss();
                        NetworkErrorHandler.showError(VistorJoinActivity.this, throwable);
                    }
                });
    }

    /**
     * Asks for an SMS code for the mobile number, then blocks tv3 for 60 seconds.
     */
    public void getCode() {
        String mobile = et3.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToastReplacing(this, "请输入手机号");
            return;
        }
        // tv3 is disabled before the request is sent and stays disabled for the whole minute,
        // whatever the reply.
        tv3.setClickable(false);
        // The field keeps the newest timer so that onDestroy can cancel it.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division plus one rounds up to whole seconds: 59400 ms left shows 剩余60秒,
                // and 400 ms shows 剩余1秒.
                tv3.setText("剩余" + String.format(Locale.getDefault(), "%d", millisUntilFinished / 1000 + 1) + "秒");
            }

            @Override
            public void onFinish() {
                tv3.setClickable(true);
                tv3.setText(getString(R.string.get_sms_vc));
            }
        }.start();
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetCode(mobile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        // The server message is shown whatever its code, and the countdown keeps
                        // running even when sending fails.
                        if (resp != null) {
                            ToastUtils.showShortToastReplacing(VistorJoinActivity.this, resp.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(VistorJoinActivity.this, throwable);
                    }
                });
    }

    public void submit() {
        final String name = et1.getText().toString().trim();
        final String mobile = et3.getText().toString().trim();
        // The code is not compared here; it is only checked to be digits and sent with the
        // registration.
        String code = et4.getText().toString().trim();
        if (exhibitionId == null) {
            ToastUtils.showShortToastReplacing(this, "请选择展会");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToastReplacing(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToastReplacing(this, "请输入手机号");
            return;
        }
        // The endpoint takes the code as an int.
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
            // For example, "12a4" is rejected here; it would otherwise make Integer.parseInt throw
            // while the request is built.
            ToastUtils.showShortToastReplacing(this, "请输入验证码");
            return;
        }
        if (questions != null) {
            for (ExhGetVisitorJoinResp.Question question : questions) {
                // Required questions are checked in list order, and the first one with no checked
                // option is named in the toast.
                if (question.getRequired() == 1 && !isAnswered(question)) {
                    ToastUtils.showShortToastReplacing(this, "请回答：" + question.getQuestion());
                    return;
                }
            }
        }
        // The answers go back as the questions themselves, with their options' checked flags.
        String answer = questions != null ? new Gson().toJson(questions) : null;

        final BasePopupView loading = new XPopup.Builder(this).asLoading(getString(R.string.data_loading));
        loading.show();
        // Each area level that was not chosen is sent as null. et2's trimmed text is sent even
        // when empty, and headImgUrl may still be null.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhPostVisitorJoin(name, exhibitionId, mobile,
                        province != null ? Integer.valueOf(province.getId()) : null,
                        city != null ? Integer.valueOf(city.getId()) : null,
                        town != null ? Integer.valueOf(town.getId()) : null,
                        headImgUrl, answer, et2.getText().toString().trim(), Integer.parseInt(code))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        loading.dismiss();
                        if (resp == null) {
                            return;
                        }
                        ToastUtils.showShortToastReplacing(VistorJoinActivity.this, resp.getMsg());
                        // Only code 1 leads on to the pass; any other code leaves the form filled
                        // in after the toast.
                        if (resp.getCode() == 1) {
                            showPass(name, mobile);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading.dismiss();
                        NetworkErrorHandler.showError(VistorJoinActivity.this, throwable);
                    }
                });
    }

    /**
     * A question counts as answered when any of its options is checked. One without options can
     * never be answered, so a required one blocks submit.
     */
    private boolean isAnswered(ExhGetVisitorJoinResp.Question question) {
        if (question.getQuestion_option_list() != null) {
            for (ExhGetVisitorJoinResp.Question_option_list option : question.getQuestion_option_list()) {
                if (Boolean.TRUE.equals(option.getChecked())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the new registration back and opens its pass.
     */
    private void showPass(String name, String mobile) {
        // The same read as loadForm, now with name and mobile, returns the data of the new
        // registration.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetVisitorJoin(name, exhibitionId, mobile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhGetVisitorJoinResp>() {
                    @Override
                    public void accept(ExhGetVisitorJoinResp resp) throws Exception {
                        // If the read-back fails or holds no object, the screen stays open even
                        // though the registration was accepted.
                        ExhGetVisitorJoinResp.Data data = resp != null && resp.getCode() == 1 ? toData(resp.getData()) : null;
                        if (data == null) {
                            return;
                        }
                        // User, Exhibition and Question are not Serializable and the pass reads
                        // none of them, so they are left out of the extra.
                        data.setUser(null);
                        data.setExhibition(null);
                        data.setQuestion(null);
                        Intent intent = new Intent(VistorJoinActivity.this, QRActivity.class);
                        intent.putExtra("data", data);
                        startActivity(intent);
                        // Finishing after QRActivity starts means that leaving the pass does not
                        // return to the filled form.
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(VistorJoinActivity.this, throwable);
                    }
                });
    }
}
